/*
 * Drives repayment end to end against the test server that PaymentTestCase provides. Each test
 * starts from a disbursed loan, reads the amount due on the home screen and goes through the
 * repay-type screen. The card test confirms with a validation code, then checks the toast, the
 * order's loan status and the home screen. The Alipay test checks the cashier URL and the pending
 * transaction result, then exercises the page's location prompt and its link to my loans.
 */
package com.gs.xjsyh.repayment;

import android.webkit.WebView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnmts.TransResultQueryBean;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.own.MyLoanActivity;
import com.gs.xjsyh.ui.activity.repayment.RepayActivity;
import com.gs.xjsyh.ui.activity.repayment.RepayTypeActivity;
import com.gs.xjsyh.ui.activity.webview.AlipayWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repaying from the home panel, by card (busType 02) and through the Alipay page. */
public class RepayTest extends PaymentTestCase {

    @Test
    public void repayByCardClosesTheLoan() {
        disbursedLoan();
        HomeActivity home = home("1040.00元");
        tap(home, R.id.home_tv_repayCommit);
        // The repay-type screen must name the card ending 3446, the same card the repay screen's
        // summary lists below.
        RepayTypeActivity type = showing(next(home, RepayTypeActivity.class), "尾号3446");
        tap(type, R.id.repay_type_rel_bankCard);
        tap(type, R.id.repay_type_tv_commit);
        RepayActivity repay = next(type, RepayActivity.class);
        // The summary joins amount, method and card, so a change to any of them shows up here.
        assertTrue(screenText(repay).contains("[1040.00元][银行卡][中国工商银行（3446）]"));
        code(repay, R.id.repay_tv_getValidateCode, R.id.repay_et_validateCode);
        confirm(repay, R.id.repay_tv_commit);
        settleAndPoll(repay, "S");
        assertEquals("还款成功", latestToast());
        // A successful repayment must move the stored order to loan status "9".
        assertEquals("9", currentOrder().getLoanStatus());
        home("立即申请");
    }

    @Test
    public void alipayPageStaysPending() {
        disbursedLoan();
        HomeActivity home = home("1040.00元");
        tap(home, R.id.home_tv_repayCommit);
        RepayTypeActivity type = showing(next(home, RepayTypeActivity.class), "尾号3446");
        tap(type, R.id.repay_type_lin_morePayType);
        tap(type, R.id.repay_type_rel_zfb);
        tap(type, R.id.repay_type_tv_commit);
        AlipayWebViewActivity alipay = next(type, AlipayWebViewActivity.class);
        // The transaction id comes from the server after the commit, so the URL check and the
        // result query both use the transaction that commit created.
        final String transId = server.lastTransId(PHONE);
        WebView page = (WebView) alipay.findViewById(R.id.alipay_webView);
        assertEquals(server.baseUrl() + "/webhub/alipay/cashier?transId=" + transId, shadowOf(page).getLastLoadedUrl());
        // The web hub call answers through a listener; await hands its bean back to the test.
        TransResultQueryBean result = await(new Call<TransResultQueryBean>() {
            public void send(Response.Listener<TransResultQueryBean> l) {
                webHub().transResultQuery(transId, l);
            }
        });
        // The test name calls this status pending, since nothing on the page completes a payment.
        assertEquals("P", result.getStatus());
        // A page asking for the location gets it only once the user allows it.
        Boolean[] location = pageAsksForLocation(page);
        // Before the user answers the dialog, the page has no answer.
        assertNull(location[0]);
        assertTrue(latestDialogText().contains("请求获取您的位置信息"));
        // The dialog's second button grants the location.
        tap(ShadowDialog.getLatestDialog(), R.id.btn2_dialog);
        assertTrue(location[0]);
        // The page's "查看借款" link leads to my loans.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.baseUrl() + "/webhub/alipay/cashier?kunpuPayDetail");
        next(alipay, MyLoanActivity.class);
    }
}
