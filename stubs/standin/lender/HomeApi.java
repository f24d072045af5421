/*
 * Stand-in of the lender's servers, for running the app here: what the home screen asks for at
 * start-up and on its dashboard (update strategy, notice, dictionary, loan settings, customer
 * group, current order, membership state, review switch, button switches), the risk data sent
 * after login, and applying for a loan.
 */
package standin.lender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeApi implements LenderServer.Area {

    static final String[][] EDUCATION = {{"1", "博士"}, {"2", "硕士"}, {"3", "本科"}, {"4", "大专"},
            {"5", "高中/中专"}, {"6", "初中及以下"}};
    static final String[][] MARITAL = {{"1", "未婚"}, {"2", "已婚"}, {"3", "离异"}, {"4", "丧偶"}};
    static final String[][] YEAR_INCOME = {{"1", "5万以下"}, {"2", "5-10万"}, {"3", "10-20万"}, {"4", "20万以上"}};

    private final LenderServer server;
    private final State state;

    HomeApi(LenderServer server) {
        this.server = server;
        this.state = server.state;
        server.route("ntfct/stgy", LenderServer.Access.APP, this);
        server.route("ntfct/gethaltnotice", LenderServer.Access.APP, this);
        server.route("lnea/queryDateDictionaryByType", LenderServer.Access.APP, this);
        server.route("lnmts/queryLoanSetting", LenderServer.Access.APP, this);
        server.route("lnea/queryVersion", LenderServer.Access.APP, this);
        server.route("lnmts/queryCustomerGroup", LenderServer.Access.CUSTOMER, this);
        server.route("lnea/queryCurrentLoanOrder", LenderServer.Access.CUSTOMER, this);
        server.route("lnea/activityLoanStatus", LenderServer.Access.CUSTOMER, this);
        server.route("lnmts/lnomsQuery/pageButtonSwitchValueQuery", LenderServer.Access.CUSTOMER, this);
        server.route("lnea/setbaiqishi", LenderServer.Access.CUSTOMER, this);
        server.route("saveTongDunBlackBox", LenderServer.Access.CUSTOMER, this);
        server.route("lnea/openProductBusiness", LenderServer.Access.CUSTOMER, this);
        server.route("loanApply", LenderServer.Access.CUSTOMER, this);
    }

    @Override
    public Object answer(String path, LenderServer.Call call) {
        if ("ntfct/stgy".equals(path)) {
            return strategy(call);
        } else if ("ntfct/gethaltnotice".equals(path)) {
            return notice();
        } else if ("lnea/queryDateDictionaryByType".equals(path)) {
            return dictionary();
        } else if ("lnmts/queryLoanSetting".equals(path)) {
            return loanSetting();
        } else if ("lnea/queryVersion".equals(path)) {
            Map<String, Object> m = LenderServer.ok("查询成功");
            m.put("status", call.get("appVersion").equals(state.versionUnderReview));
            return m;
        } else if ("lnmts/queryCustomerGroup".equals(path)) {
            return customerGroup(call.customer);
        } else if ("lnea/queryCurrentLoanOrder".equals(path)) {
            return currentOrder(call.customer);
        } else if ("lnea/activityLoanStatus".equals(path)) {
            return activityStatus(call.customer);
        } else if ("lnmts/lnomsQuery/pageButtonSwitchValueQuery".equals(path)) {
            return buttonSwitch(call);
        } else if ("lnea/setbaiqishi".equals(path)) {
            return keep(call, "tokenKey");
        } else if ("saveTongDunBlackBox".equals(path)) {
            return keep(call, "blackBox");
        } else if ("lnea/openProductBusiness".equals(path)) {
            boolean was = call.customer.productOpened;
            call.customer.productOpened = true;
            return LenderServer.ok(was ? "业务已开通" : "开通成功");
        }
        return loanApply(call);
    }

    /**
     * ntfct/stgy: an update is offered when the app's curVersion is below the version a test
     * published (forced or suggested once a day); the kill switch is on only while a test set it.
     */
    private Map<String, Object> strategy(LenderServer.Call call) {
        Map<String, Object> reject = LenderServer.obj();
        reject.put("isReject", state.rejectInfo != null ? "0" : "1");
        reject.put("rejectInfo", state.rejectInfo != null ? state.rejectInfo : "");
        reject.put("imgUrl", "");
        Map<String, Object> update = LenderServer.obj();
        boolean older = state.latestVersion != null && compareVersions(call.get("curVersion"), state.latestVersion) < 0;
        update.put("updateType", older ? (state.forcedUpdate ? "1" : "2") : "0");
        update.put("hintType", "2");
        update.put("targetVersion", state.latestVersion != null ? state.latestVersion : call.get("curVersion"));
        update.put("updateVersion", state.latestVersion != null ? state.latestVersion : call.get("curVersion"));
        update.put("updateInfo", older ? "发现新版本" + state.latestVersion + "，请更新后使用" : "");
        update.put("updateUrl", older ? "https://static.lender.example/download/app-" + state.latestVersion + ".apk" : "");
        update.put("imgUrl", "");
        Map<String, Object> model = LenderServer.obj();
        model.put("rejectStgy", reject);
        model.put("updateStgy", update);
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("model", model);
        return m;
    }

    private Map<String, Object> notice() {
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("downInfo", state.haltNotice != null ? state.haltNotice : "");
        m.put("downStatus", state.haltNotice != null ? "1" : "0");
        return m;
    }

    private Map<String, Object> dictionary() {
        Map<String, Object> result = LenderServer.obj();
        result.put("educationLevel", entries("educationLevel", EDUCATION, 100));
        result.put("maritalSituation", entries("maritalSituation", MARITAL, 200));
        result.put("yearIncome", entries("yearIncome", YEAR_INCOME, 300));
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("result", result);
        return m;
    }

    private static List<Object> entries(String type, String[][] codes, int firstId) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < codes.length; i++) {
            Map<String, Object> e = LenderServer.obj();
            e.put("id", firstId + i);
            e.put("type", type);
            e.put("code", codes[i][0]);
            e.put("value", codes[i][1]);
            e.put("remark", "");
            list.add(e);
        }
        return list;
    }

    /** The name of a dictionary code, or null when the code is not in it. */
    static String name(String[][] codes, String code) {
        for (String[] c : codes) {
            if (c[0].equals(code)) {
                return c[1];
            }
        }
        return null;
    }

    private Map<String, Object> loanSetting() {
        List<Object> list = new ArrayList<Object>();
        settings(list, "moneyLimitation", State.AMOUNTS);
        settings(list, "loanDays", State.TERMS);
        settings(list, "loanRate", State.LOAN_RATES);
        settings(list, "repayRate", State.REPAY_RATES);
        settings(list, "contractRate", State.CONTRACT_RATES);
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("loanSettingList", list);
        return m;
    }

    private static void settings(List<Object> list, String type, String[] values) {
        for (int i = 0; i < values.length; i++) {
            Map<String, Object> s = LenderServer.obj();
            s.put("settingType", type);
            s.put("settingValue", values[i]);
            s.put("settingCode", String.valueOf(i + 1));
            list.add(s);
        }
    }

    /**
     * lnmts/queryCustomerGroup: group "0" for a customer who has not yet repaid a loan, "1" after;
     * ZMSwitch "0" (the wizard asks for personal and work info) until both are on record.
     */
    private Map<String, Object> customerGroup(State.Customer c) {
        boolean repaid = false;
        for (State.Order o : c.orders) {
            repaid |= "9".equals(o.status);
        }
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("customerGroup", repaid ? "1" : "0");
        m.put("ZMSwitch", !c.address.isEmpty() && !c.companyName.isEmpty() ? "1" : "0");
        return m;
    }

    /**
     * lnea/queryCurrentLoanOrder: the current order (237102 when there is none), then moves a
     * signed order one step on (State.step).
     */
    private Map<String, Object> currentOrder(State.Customer c) {
        long now = server.now();
        State.Order o = state.currentOrder(c, now);
        Map<String, Object> m = o == null ? LenderServer.reply("237102", "暂无借款订单") : LenderServer.ok("查询成功");
        m.put("userStatus", c.userStatus);
        m.put("customerLoanLimitApplyStatus", c.limitApply != null ? c.limitApply : "");
        if (o == null) {
            return m;
        }
        double penalty = o.penalty(now);
        boolean overdue = "7".equals(o.status);
        m.put("loanOrderId", String.valueOf(o.id));
        m.put("applyTime", o.applyTime);
        m.put("loanAmount", o.amount);
        m.put("loanStatus", o.status);
        m.put("periodsTerm", o.term);
        m.put("periodsTotal", 1);
        m.put("repayTotalAmount", o.due(now));
        m.put("currentUnpaidTotalAmount", overdue ? 0 : o.due(now));
        m.put("overdueUnpaidTotalAmount", overdue ? o.due(now) : 0);
        m.put("penaltyUnpaidTotalAmount", penalty);
        m.put("loanRepayDate", o.repayDate);
        m.put("paidperiodsTotal", "9".equals(o.status) ? 1 : 0);
        m.put("overduePaidPeriodsTotal", 0);
        m.put("overdueUnpaidPeriodsTotal", overdue ? 1 : 0);
        if (c.card != null) {
            m.put("accNo", c.card.masked());
            m.put("bankName", c.card.bankName);
            m.put("logUrl", VerifyApi.bankLogo(c.card.bankCode));
        }
        List<Object> plans = new ArrayList<Object>();
        if (o.planId != 0) {
            boolean paid = "9".equals(o.status);
            Map<String, Object> p = LenderServer.obj();
            p.put("repayPlanId", o.planId);
            p.put("repayPlanStatus", paid ? "1001002" : overdue ? "1001003" : "1001001");
            p.put("periodsNum", 1);
            p.put("currentPaidLoanAmount", paid ? o.amount : 0);
            p.put("currentPaidPenaltyAmount", 0);
            p.put("currentPaidServiceAmount", paid ? LenderServer.money(o.repaidAmount - o.amount) : 0);
            p.put("currentUnpaidInterestAmount", paid ? 0 : LenderServer.money(o.repayAmount - o.amount));
            p.put("currentUnpaidLoanAmount", paid ? 0 : o.amount);
            p.put("currentUnpaidPenaltyAmount", penalty);
            p.put("currentUnpaidServiceAmount", 0);
            p.put("currentUnpaidTotalAmount", o.due(now));
            p.put("currentRepayDate", o.repayDate);
            plans.add(p);
        }
        m.put("repayPlanList", plans);
        state.step(c, o, now);
        return m;
    }

    /**
     * lnea/activityLoanStatus: while the membership fee is due ("I"), "01" when a fee payment is
     * pending, else "00"; once a member ("S"), "00" while the waiting order can still be raised
     * (loanLimitExtract), "02" after; "99" for a customer outside the membership.
     */
    private Map<String, Object> activityStatus(State.Customer c) {
        String status = "99";
        if ("I".equals(c.limitApply)) {
            status = "00";
            for (State.Payment p : state.payments.values()) {
                if (p.customer == c && "09".equals(p.busType) && "P".equals(p.status)) {
                    status = "01";
                }
            }
        } else if ("S".equals(c.limitApply)) {
            State.Order o = c.latestOrder();
            status = o != null && "".equals(o.status) ? "00" : "02";
        }
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("status", status);
        return m;
    }

    /**
     * lnmts/lnomsQuery/pageButtonSwitchValueQuery: "1" when the current order can take the
     * extension of the busType now (01 renewal while repaying, 06 overdue extension while
     * overdue, each up to State.MAX_EXTENSIONS), else "0".
     */
    private Map<String, Object> buttonSwitch(LenderServer.Call call) {
        State.Order o = state.currentOrder(call.customer, server.now());
        String busType = call.get("busType");
        boolean can = o != null && o.extensions() < State.MAX_EXTENSIONS
                && (("01".equals(busType) && "6".equals(o.status)) || ("06".equals(busType) && "7".equals(o.status)));
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("value", can ? "1" : "0");
        return m;
    }

    private Map<String, Object> keep(LenderServer.Call call, String field) {
        String value = call.get(field);
        if (value.isEmpty()) {
            return LenderServer.reply(LenderServer.BAD_FIELD, field + "不能为空");
        }
        if ("tokenKey".equals(field)) {
            call.customer.baiqishiTokenKey = value;
        } else {
            call.customer.blackBox = value;
        }
        return LenderServer.ok("保存成功");
    }

    /**
     * loanApply: opens an order for an amount and term of the settings. An order not yet signed
     * is reused with the new amount and term; 040000 while another order is open, or within 15
     * days of a refusal at review.
     */
    private Map<String, Object> loanApply(LenderServer.Call call) {
        State.Customer c = call.customer;
        String amount = call.get("loanAmount");
        int term = State.termIndex(parseInt(call.get("loanTerm"))) < 0 ? -1 : parseInt(call.get("loanTerm"));
        if (term < 0 || !java.util.Arrays.asList(State.AMOUNTS).contains(amount)) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "借款金额或期限不在可选范围内");
        }
        long now = server.now();
        State.Order o = state.currentOrder(c, now);
        if (o != null && "1".equals(o.status)) {
            o.amount = Double.parseDouble(amount);
            o.term = term;
        } else if (o != null && o.open()) {
            return LenderServer.reply("040000", "您有一笔借款正在处理中，请勿重复申请");
        } else if (o != null && "12".equals(o.status) && "2".equals(c.userStatus)) {
            return LenderServer.reply("040000", "您的借款未批准，请15日后再提交申请");
        } else {
            o = new State.Order(state.nextOrderId++, now, Double.parseDouble(amount), term);
            c.orders.add(o);
        }
        Map<String, Object> m = LenderServer.ok("申请成功");
        m.put("loanOrderId", String.valueOf(o.id));
        return m;
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Compares dotted version numbers part by part ("1.2.10" is above "1.2.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Math.max(parseInt(x[i]), 0) : 0;
            int q = i < y.length ? Math.max(parseInt(y[i]), 0) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
