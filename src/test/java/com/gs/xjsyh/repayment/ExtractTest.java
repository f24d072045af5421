package com.gs.xjsyh.repayment;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnmts.MakeOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.OrderConfirmPayBean;
import com.gs.xjsyh.bean.webhub.lnmts.SendVrfCodeBean;
import com.gs.xjsyh.ui.activity.home.ExtractActivity;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Raising the limit: a member takes up the loan that waited for the membership. */
public class ExtractTest extends PaymentTestCase {

    @Test
    public void memberRaisesTheLimitAndTheLoanGoesToReview() {
        memberFeeDue();
        payMemberFee();
        HomeActivity home = home("服务费已缴纳，可提取借款额度");
        tap(home, R.id.home_member_paid_tv_extract);
        ExtractActivity extract = next(home, ExtractActivity.class);
        assertTrue(screenText(extract).contains("[借款金额][1000.00元][借款期限][14天]"));
        tap(extract, R.id.extract_tv_platformProtocol);
        WebViewBaseActivity agreement = next(extract, WebViewBaseActivity.class);
        assertTrue(agreement.getIntent().getStringExtra("url").contains("/xjsyh/h5/loan.html?loanOrderId=" + loanOrderId));
        tap(extract, R.id.extract_tv_commit);
        waitUntil("the loan taken up", new Condition() {
            public boolean holds() {
                return extract.isFinishing();
            }
        });
        home("您的借款正在审核中，请稍候！");
        assertEquals("5", currentOrder().getLoanStatus());
    }

    /** Pays the membership fee by card through the app's engines, settled by the test. */
    private void payMemberFee() {
        final MakeOrderBean order = await(new Call<MakeOrderBean>() {
            public void send(Response.Listener<MakeOrderBean> l) {
                webHub().makeOrder(loanOrderId, "", "14", "", "150.00", "10.0.2.15", "09", l);
            }
        });
        await(new Call<SendVrfCodeBean>() {
            public void send(Response.Listener<SendVrfCodeBean> l) {
                webHub().sendVrfCode(loanOrderId, "10.0.2.15", "3446", "09", l);
            }
        });
        await(new Call<OrderConfirmPayBean>() {
            public void send(Response.Listener<OrderConfirmPayBean> l) {
                webHub().orderConfirmPay(order.getTransId(), order.getBusRecoreId(), "01", "3446", server.lastSms(CARD_MOBILE), "10.0.2.15", "09", l);
            }
        });
        server.settle(order.getTransId(), "S");
    }
}
