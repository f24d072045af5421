/*
 * Stand-in of the lender's servers, for running the app here: signing the loan, the costs of
 * repaying, extending and the membership fee, and the payment chain (make order, pay types, SMS
 * code, confirm, result). A confirmed payment stays pending ("P"): only a test's call of
 * LenderServer.settle marks it paid or failed, and a paid one then changes the order.
 */
package standin.lender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class PaymentApi implements LenderServer.Area {

    static final String REPAY = "02", RENEW = "01", OVERDUE_EXTENSION = "06", MEMBER_FEE = "09";
    static final String CARD = "01", ALIPAY = "03";
    /** The order is in no state for what was asked. */
    static final String WRONG_STATE = "237105";
    /** A normal extension (renewal) is not available for the order. */
    static final String NO_RENEWAL = "237104";
    static final String NO_SUCH_TRANSACTION = "237201";
    static final String WRONG_CODE = "237202";

    private final LenderServer server;
    private final State state;

    PaymentApi(LenderServer server) {
        this.server = server;
        this.state = server.state;
        String[] paths = {"lnea/loansign", "lnmts/acing/makeOrder", "lnmts/acingQuery/payTypeQuery",
                "lnmts/acing/sendVrfCode", "lnmts/acing/orderConfirmPay", "lnmts/acingQuery/transResultQuery",
                "lnmts/acing/normalExtensionCostCalculation", "lnmts/acing/overdueExtensionCostCalculation",
                "lnmts/customerOrderPayCostCalculation", "lnmts/loanLimitExtract"};
        for (String path : paths) {
            server.route(path, LenderServer.Access.CUSTOMER, this);
        }
        server.route("alipay/cashier", LenderServer.Access.OPEN, this);
    }

    @Override
    public Object answer(String path, LenderServer.Call call) {
        if ("lnea/loansign".equals(path)) {
            return sign(call);
        } else if ("lnmts/acing/makeOrder".equals(path)) {
            return makeOrder(call);
        } else if ("lnmts/acingQuery/payTypeQuery".equals(path)) {
            return payTypes(call);
        } else if ("lnmts/acing/sendVrfCode".equals(path)) {
            return sendCode(call);
        } else if ("lnmts/acing/orderConfirmPay".equals(path)) {
            return confirm(call);
        } else if ("lnmts/acingQuery/transResultQuery".equals(path)) {
            State.Payment p = state.payments.get(call.get("transId"));
            if (p == null || p.customer != call.customer) {
                return LenderServer.reply(NO_SUCH_TRANSACTION, "交易不存在");
            }
            return withStatus(p);
        } else if ("lnmts/acing/normalExtensionCostCalculation".equals(path)) {
            return renewalCost(call);
        } else if ("lnmts/acing/overdueExtensionCostCalculation".equals(path)) {
            return overdueExtensionCost(call);
        } else if ("lnmts/customerOrderPayCostCalculation".equals(path)) {
            State.Order o = call.customer.order(call.get("loanOrderId"));
            String busType = call.get("busType");
            String refused = refusal(call.customer, o, busType);
            if (refused != null) {
                return LenderServer.reply(WRONG_STATE, refused);
            }
            Map<String, Object> m = LenderServer.ok("查询成功");
            m.put("payAmount", amount(o, busType));
            return m;
        } else if ("lnmts/loanLimitExtract".equals(path)) {
            return extract(call);
        }
        return cashier(call);
    }

    /**
     * lnea/loansign: the customer's unsigned order, with every check done and an amount and term
     * of the settings, is signed and goes to review (2); 223211 when the phone check is older
     * than State.MOBILE_AUTH_LIFETIME.
     */
    private Map<String, Object> sign(LenderServer.Call call) {
        State.Customer c = call.customer;
        State.Order o = c.order(call.get("loanOrderId"));
        long now = server.now();
        if (o == null) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "借款订单不存在");
        }
        if (!"1".equals(o.status)) {
            return LenderServer.reply(WRONG_STATE, "该笔借款已签约，请勿重复提交");
        }
        if (!"success".equals(c.idAuth) || !"success".equals(c.contactAuth) || c.card == null) {
            return LenderServer.reply(WRONG_STATE, "请先完成身份认证、联系人认证和绑卡");
        }
        if (!"success".equals(c.mobileAuth)) {
            return LenderServer.reply(WRONG_STATE, "请先完成手机认证");
        }
        if (now - c.mobileAuthAt > State.MOBILE_AUTH_LIFETIME) {
            return LenderServer.reply("223211", "您的手机认证已过期，请重新认证");
        }
        double amount = parse(call.get("loanAmount"));
        int term = HomeApi.parseInt(call.get("eachTerm"));
        boolean known = false;
        for (String a : State.AMOUNTS) {
            known |= Double.parseDouble(a) == amount;
        }
        if (!known || State.termIndex(term) < 0) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "借款金额或期限不在可选范围内");
        }
        o.amount = amount;
        o.term = term;
        o.repayAmount = LenderServer.money(amount * (1 + State.repayRate(term)));
        o.planId = state.nextPlanId++;
        o.signedAt = now;
        o.status = "2";
        return LenderServer.ok("签约成功");
    }

    /** Why a payment of the busType cannot be made on the order now, or null when it can. */
    private String refusal(State.Customer c, State.Order o, String busType) {
        if (o == null) {
            return "借款订单不存在";
        }
        o.refresh(server.now());
        if (REPAY.equals(busType)) {
            return "6".equals(o.status) || "7".equals(o.status) ? null : "该笔借款当前无需还款";
        } else if (RENEW.equals(busType)) {
            return "6".equals(o.status) && o.extensions() < State.MAX_EXTENSIONS ? null : "该笔借款暂不支持续借";
        } else if (OVERDUE_EXTENSION.equals(busType)) {
            return "7".equals(o.status) && o.extensions() < State.MAX_EXTENSIONS ? null : "该笔借款暂不支持偿贷";
        } else if (MEMBER_FEE.equals(busType)) {
            return "I".equals(c.limitApply) && "".equals(o.status) ? null : "当前无需缴纳会员服务费";
        }
        return "业务类型有误";
    }

    /** What a payment of the busType costs now; refusal(...) must be null. */
    private double amount(State.Order o, String busType) {
        long now = server.now();
        if (REPAY.equals(busType)) {
            return o.due(now);
        } else if (RENEW.equals(busType)) {
            return LenderServer.money(o.repayAmount - o.amount + o.amount * State.loanRate(o.term));
        } else if (OVERDUE_EXTENSION.equals(busType)) {
            return LenderServer.money(o.penalty(now) + o.repayAmount - o.amount + o.amount * State.loanRate(o.term));
        }
        return LenderServer.money(o.amount * State.MEMBER_FEE_RATE);
    }

    /**
     * lnmts/acing/normalExtensionCostCalculation: the fee (this term's interest and the next
     * term's service fee), the repay date a term later and the amount then due; 237104 when the
     * order cannot be renewed.
     */
    private Map<String, Object> renewalCost(LenderServer.Call call) {
        State.Order o = call.customer.order(call.get("loanOrderId"));
        String refused = refusal(call.customer, o, RENEW);
        if (refused != null) {
            return LenderServer.reply(NO_RENEWAL, refused);
        }
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("normalExtensionRepayDate", date(o.repayDate + o.term * State.DAY));
        m.put("normalExtensionRepayAmount", LenderServer.money(o.amount * (1 + State.repayRate(o.term))));
        m.put("normalExtensionServiceAmount", amount(o, RENEW));
        return m;
    }

    /**
     * lnmts/acing/overdueExtensionCostCalculation: the penalty so far, this term's interest, the
     * next term's service fee and their total; the new repay date a term from today.
     */
    private Map<String, Object> overdueExtensionCost(LenderServer.Call call) {
        State.Order o = call.customer.order(call.get("loanOrderId"));
        String refused = refusal(call.customer, o, OVERDUE_EXTENSION);
        if (refused != null) {
            return LenderServer.reply(WRONG_STATE, refused);
        }
        long now = server.now();
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("preLoanPenaltyAmount", o.penalty(now));
        m.put("overdueExtensionServiceAmount", LenderServer.money(o.repayAmount - o.amount));
        m.put("newLoanServiceAmount", LenderServer.money(o.amount * State.loanRate(o.term)));
        m.put("overdueExtensionRepayDate", date(now + o.term * State.DAY));
        m.put("overdueExtensionRepayAmount", LenderServer.money(o.amount * (1 + State.repayRate(o.term))));
        m.put("totalAmount", amount(o, OVERDUE_EXTENSION));
        return m;
    }

    /** lnmts/acing/makeOrder: a transaction for the order and busType, at the amount worked out here. */
    private Map<String, Object> makeOrder(LenderServer.Call call) {
        State.Customer c = call.customer;
        State.Order o = c.order(call.get("loanOrderId"));
        String busType = call.get("busType");
        String refused = refusal(c, o, busType);
        if (refused != null) {
            return LenderServer.reply(WRONG_STATE, refused);
        }
        for (State.Payment p : state.payments.values()) {
            if (p.order == o && p.busType.equals(busType) && "P".equals(p.status)) {
                return LenderServer.reply(WRONG_STATE, "您有一笔支付正在处理中，请稍后再试");
            }
        }
        State.Payment p = new State.Payment("P" + server.newId(19), "R" + server.newId(15), busType, c, o, amount(o, busType));
        state.payments.put(p.transId, p);
        Map<String, Object> m = LenderServer.ok("下单成功");
        m.put("status", "S");
        m.put("transId", p.transId);
        m.put("busRecoreId", p.busRecoreId);
        return m;
    }

    /** lnmts/acingQuery/payTypeQuery: the bound card (01), and Alipay (03) for a repayment or the fee. */
    private Map<String, Object> payTypes(LenderServer.Call call) {
        State.Customer c = call.customer;
        String busType = call.get("busType");
        List<Object> list = new ArrayList<Object>();
        if (c.card != null) {
            Map<String, Object> card = LenderServer.obj();
            card.put("payType", CARD);
            card.put("accName", c.card.bankName);
            card.put("accNo", c.card.last4());
            card.put("bindMobile", c.card.mobile.substring(0, 3) + "****" + c.card.mobile.substring(7));
            card.put("idNo", VerifyApi.maskId(c.idCardNo));
            card.put("owner", c.realName);
            card.put("logUrl", VerifyApi.bankLogo(c.card.bankCode));
            list.add(card);
        }
        if (REPAY.equals(busType) || MEMBER_FEE.equals(busType)) {
            Map<String, Object> alipay = LenderServer.obj();
            alipay.put("payType", ALIPAY);
            alipay.put("accName", "支付宝");
            alipay.put("accNo", "");
            alipay.put("bindMobile", "");
            alipay.put("idNo", "");
            alipay.put("owner", "");
            alipay.put("logUrl", "https://static.lender.example/pay/alipay.png");
            list.add(alipay);
        }
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("paytypeList", list);
        return m;
    }

    private static boolean sameCard(State.CardBinding card, String accNo) {
        return card != null && !accNo.isEmpty() && (accNo.equals(card.last4()) || accNo.equals(card.cardNo));
    }

    /** lnmts/acing/sendVrfCode: a code for the busType, sent to the mobile the card was bound with. */
    private Map<String, Object> sendCode(LenderServer.Call call) {
        State.Customer c = call.customer;
        if (c.order(call.get("loanOrderId")) == null) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "借款订单不存在");
        }
        if (!sameCard(c.card, call.get("accNo"))) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "银行卡信息有误");
        }
        server.sendSms(c.card.mobile, "pay|" + call.get("busType"),
                "您正在使用尾号" + c.card.last4() + "的银行卡支付，验证码{code}，5分钟内有效。");
        return LenderServer.ok("验证码已发送");
    }

    /**
     * lnmts/acing/orderConfirmPay: a card payment needs the right code; Alipay answers the page
     * to pay on. Either way the transaction is then pending ("P") until a test settles it.
     */
    private Map<String, Object> confirm(LenderServer.Call call) {
        State.Customer c = call.customer;
        State.Payment p = state.payments.get(call.get("transId"));
        if (p == null || p.customer != c || !p.busRecoreId.equals(call.get("busRecoreId"))
                || !p.busType.equals(call.get("busType"))) {
            return LenderServer.reply(NO_SUCH_TRANSACTION, "交易不存在");
        }
        if (!"I".equals(p.status)) {
            return withStatus(p);
        }
        String payType = call.get("payType");
        if (CARD.equals(payType)) {
            if (!sameCard(c.card, call.get("accNo"))) {
                return LenderServer.reply(LenderServer.BAD_FIELD, "银行卡信息有误");
            }
            String wrong = server.checkSms(c.card.mobile, "pay|" + p.busType, call.get("vrfCode"));
            if (wrong != null) {
                return LenderServer.reply(WRONG_CODE, wrong);
            }
        } else if (!ALIPAY.equals(payType) || !(REPAY.equals(p.busType) || MEMBER_FEE.equals(p.busType))) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "不支持该支付方式");
        }
        p.payType = payType;
        p.status = "P";
        System.out.println("[lender stand-in] payment " + p.transId + " of " + p.amount + " (busType " + p.busType
                + ") is pending; a test settles it with settle(\"" + p.transId + "\", \"S\"|\"F\")");
        Map<String, Object> m = withStatus(p);
        if (ALIPAY.equals(payType)) {
            m.put("redirectUrl", server.baseUrl() + "/webhub/alipay/cashier?transId=" + p.transId);
        }
        return m;
    }

    private static Map<String, Object> withStatus(State.Payment p) {
        Map<String, Object> m = LenderServer.ok("P".equals(p.status) ? "支付处理中" : "S".equals(p.status) ? "支付成功"
                : "F".equals(p.status) ? "支付失败" : "待支付");
        m.put("status", p.status);
        m.put("transId", p.transId);
        return m;
    }

    /** GET alipay/cashier?transId=: the page the Alipay redirect opens; it only shows the payment pending. */
    private Object cashier(LenderServer.Call call) {
        State.Payment p = state.payments.get(call.get("transId"));
        String body = p == null ? "<h3>交易不存在</h3>"
                : "<h3>支付宝支付</h3><p>金额：" + String.format("%.2f", p.amount) + "元</p><p>"
                + ("P".equals(p.status) ? "支付处理中" : "S".equals(p.status) ? "支付成功" : "支付失败") + "</p>"
                + "<p><a href=\"" + server.baseUrl() + "/webhub/alipay/cashier?kunpuPayDetail\">查看借款</a></p>"
                + "<p><a href=\"" + server.baseUrl() + "/webhub/alipay/cashier?kunpuPayHome\">返回首页</a></p>";
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>支付宝</title></head><body>" + body + "</body></html>";
    }

    /**
     * Settles a pending payment as paid ("S") or failed ("F"). A paid one changes the order: a
     * repayment closes it (9); a renewal moves the repay date a term on; an overdue extension
     * makes it repaying again from today; the membership fee makes the customer a member ("S").
     */
    void settle(String transId, String status) {
        State.Payment p = state.payments.get(transId);
        if (p == null || !"P".equals(p.status)) {
            throw new IllegalStateException("no pending payment " + transId);
        }
        if (!"S".equals(status) && !"F".equals(status)) {
            throw new IllegalArgumentException("status must be S or F: " + status);
        }
        p.status = status;
        if ("F".equals(status)) {
            return;
        }
        State.Order o = p.order;
        long now = server.now();
        double newRepay = LenderServer.money(o.amount * (1 + State.repayRate(o.term)));
        if (REPAY.equals(p.busType)) {
            o.status = "9";
            o.repaidAt = now;
            o.repaidAmount = p.amount;
            o.repaidPayType = p.payType;
        } else if (RENEW.equals(p.busType)) {
            long next = o.repayDate + o.term * State.DAY;
            o.normalExtensions.add(new State.Extension(now, o.repayDate, next, o.term, 0, p.amount, newRepay));
            o.repayDate = next;
            o.repayAmount = newRepay;
        } else if (OVERDUE_EXTENSION.equals(p.busType)) {
            long next = now + o.term * State.DAY;
            double penalty = o.penalty(now);
            o.overdueExtensions.add(new State.Extension(now, o.repayDate, next, o.term, penalty,
                    LenderServer.money(p.amount - penalty), newRepay));
            o.repayDate = next;
            o.repayAmount = newRepay;
            o.status = "6";
        } else {
            p.customer.limitApply = "S";
        }
    }

    /**
     * lnmts/loanLimitExtract: a member takes up the loan of the order that waited for the
     * membership; it goes to review (2), where a member's order is approved.
     */
    private Map<String, Object> extract(LenderServer.Call call) {
        State.Customer c = call.customer;
        State.Order o = c.order(call.get("loanOrderId"));
        if (o == null || !"S".equals(c.limitApply) || !"".equals(o.status)) {
            return LenderServer.reply(WRONG_STATE, "暂无可提取的额度");
        }
        o.member = true;
        o.status = "2";
        return LenderServer.ok("提额成功");
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
