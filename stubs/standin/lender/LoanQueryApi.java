/*
 * Stand-in of the lender's servers, for running the app here: the customer's loans as "my loans"
 * lists them, one loan's detail with its repayments, and the extensions made on it.
 */
package standin.lender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LoanQueryApi implements LenderServer.Area {

    private final LenderServer server;

    LoanQueryApi(LenderServer server) {
        this.server = server;
        server.route("lnea/queryLoanOrder", LenderServer.Access.CUSTOMER, this);
        server.route("lnea/loanDetailQuery", LenderServer.Access.CUSTOMER, this);
        server.route("lnmts/acingQuery/loanNormalExtensionListQuery", LenderServer.Access.CUSTOMER, this);
        server.route("lnmts/acingQuery/loanOverdueExtensionListQuery", LenderServer.Access.CUSTOMER, this);
    }

    @Override
    public Object answer(String path, LenderServer.Call call) {
        long now = server.now();
        if ("lnea/queryLoanOrder".equals(path)) {
            List<Object> list = new ArrayList<Object>();
            for (int i = call.customer.orders.size() - 1; i >= 0; i--) {
                State.Order o = call.customer.orders.get(i);
                o.refresh(now);
                Map<String, Object> row = LenderServer.obj();
                row.put("loanOrderId", o.id);
                row.put("loanAmount", o.amount);
                row.put("loanStatus", o.contractStatus());
                row.put("loanOrderStatus", o.status);
                row.put("periodsTerm", o.term);
                row.put("periodsTotal", 1);
                row.put("termType", "1");
                row.put("applyDate", o.applyTime);
                list.add(row);
            }
            Map<String, Object> m = LenderServer.ok(list.isEmpty() ? "暂无借款记录" : "查询成功");
            m.put("loanBaseInfo", list);
            return m;
        }
        State.Order o = call.customer.order(call.get("loanOrderId"));
        if (o == null) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "借款订单不存在");
        }
        o.refresh(now);
        if ("lnea/loanDetailQuery".equals(path)) {
            return detail(o, now);
        }
        boolean normal = "lnmts/acingQuery/loanNormalExtensionListQuery".equals(path);
        List<Object> list = new ArrayList<Object>();
        for (State.Extension e : normal ? o.normalExtensions : o.overdueExtensions) {
            Map<String, Object> row = LenderServer.obj();
            row.put("extensionTime", e.paidAt);
            row.put("extensionTerm", e.term);
            row.put("extensionServiceAmount", e.serviceAmount);
            row.put("extensionRepayDate", e.newRepayDate);
            row.put("extensionRepayAmount", e.newRepayAmount);
            row.put("oldRepayDate", e.oldRepayDate);
            if (!normal) {
                row.put("penaltyAmount", e.penalty);
            }
            list.add(row);
        }
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("detailList", list);
        return m;
    }

    /**
     * lnea/loanDetailQuery: the order's amounts and dates (0 before payout) and contract state;
     * repayinfo holds its one installment once paid out: the due date and amount, or, once
     * repaid, the repayment's date, amount and pay type (01 card, 03 Alipay).
     */
    private Map<String, Object> detail(State.Order o, long now) {
        boolean overdue = "7".equals(o.status);
        boolean repaid = "9".equals(o.status);
        List<Object> plan = new ArrayList<Object>();
        List<Object> info = new ArrayList<Object>();
        if (o.repayDate != 0) {
            Map<String, Object> p = LenderServer.obj();
            p.put("repayTime", o.repayDate);
            p.put("repayType", repaid ? "1001002" : overdue ? "1001003" : "1001001");
            p.put("repayAmount", repaid ? o.repaidAmount : o.due(now));
            plan.add(p);
            Map<String, Object> r = LenderServer.obj();
            r.put("repayPlanId", o.planId);
            r.put("repayTime", repaid ? o.repaidAt : o.repayDate);
            r.put("repayAmount", repaid ? o.repaidAmount : o.due(now));
            r.put("repayType", repaid ? o.repaidPayType : "");
            info.add(r);
        }
        Map<String, Object> m = LenderServer.ok(info.isEmpty() ? "暂无还款计划" : "查询成功");
        m.put("loanAmount", o.amount);
        m.put("loanCost", LenderServer.money(o.amount * (State.loanRate(o.term) + State.repayRate(o.term))));
        m.put("periodsTerm", o.term);
        m.put("termType", "1");
        m.put("applyTime", o.applyTime);
        m.put("loanTime", o.loanTime);
        m.put("loanRepayDate", o.repayDate);
        m.put("currentUnpaidTotalAmount", overdue ? 0 : o.due(now));
        m.put("overdueUnpaidTotalAmount", overdue ? o.due(now) : 0);
        m.put("loanStatus", o.contractStatus());
        m.put("loanOrderStatus", o.status);
        m.put("repayPlanList", plan);
        m.put("repayinfo", info);
        return m;
    }
}
