/*
 * Drives HomeActivity under Robolectric against the LenderServer that AppTestCase starts for each
 * test. Each test sets server state first (published version, halt notice, reject switch, review
 * decision, days passed) and then reads what the home panel and dialogs show. The screen is
 * watched through waitFor, which waits until no loading dialog is up and HomeFragment's view text
 * holds a string. resume pauses and resumes one kept controller so that the screen asks for the
 * current order again. Since each such report moves a signed order one step on, the order of
 * resume, currentOrder and pay calls in a test decides which panel appears.
 */
package com.gs.xjsyh.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.android.volley.Response;
import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnea.OpenProductBusinessBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryCurrentLoanOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.MakeOrderBean;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.gs.xjsyh.ui.fragment.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: start-up checks, the loan dashboard, applying, and the panel of each order state. */
public class HomeTest extends AppTestCase {
    /**
     * Used as the login phone and, in panelsFollowTheOrderState, as the card's mobile too, so the
     * codes read back by lastSms all come from one log.
     */
    private static final String PHONE = "13800000009";

    @Test
    public void startUpShowsForcedUpdateNoticeAndRejectSwitch() {
        // Set before launch because HomeActivity reads these during its start-up requests.
        server.publishVersion("9.9.9", true);
        server.setHaltNotice("今晚22点系统维护");
        HomeActivity home = launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        // Every string contains "", so this only waits for the start-up requests to finish and
        // their loading dialogs to close.
        waitFor(home, "");
        assertTrue(dialogs().contains("[通  知][发现新版本9.9.9，请更新后使用][立即更新]"));
        assertTrue(dialogs().contains("今晚22点系统维护"));
        // dictionaryBean is null when each test starts, so these lines show that a start-up
        // request filled it.
        assertEquals(6, BaseApplication.dictionaryBean.getEducationLevel().size());
        assertEquals("未婚", BaseApplication.dictionaryBean.getMaritalSituation().get(0).getValue());
        showing("立即更新").findViewById(R.id.btn1_dialog).performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals("https://static.lender.example/download/app-9.9.9.apk", download.getDataString());
        // Back while the update notice is up finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // The reject switch shows a dialog that back does not close.
        server.publishVersion("1.0.0", true);
        server.setHaltNotice(null);
        server.setReject("服务暂停，敬请谅解");
        home = launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        waitFor(home, "");
        Dialog reject = showing("服务暂停，敬请谅解");
        // The reject dialog stays up after back, so the user cannot dismiss it.
        reject.onBackPressed();
        assertTrue(reject.isShowing());

        // Without either, back twice within 2 s leaves.
        server.setReject(null);
        home = launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        waitFor(home, "");
        home.onBackPressed();
        assertEquals("再按一次退出程序", latestToast());
        // Traced: the first press shows the toast at t=0; the press at t=2500 is outside the 2 s
        // window, so it only restarts the window; the press at t=3500 is 1000 ms later, inside the
        // window, so it finishes.
        runFor(2500);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        runFor(1000);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newCustomerSeesBorrowFormFromSettings() {
        loginAs(PHONE);
        // The login return intent, which makes the screen send its post-login requests.
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getReturnIntent(app, "loginAction"));
        String form = waitFor(home, "立即申请");
        // With the default 1000 and 14 days, the amount received is 1000 - 150 = 850; choosing 7
        // days below gives a fee of 100 and 900 received.
        assertTrue(form, form.contains("[借款金额][1000元][500元][1000元][借款期限][14天][7天][14天]"));
        assertTrue(form, form.contains("[服务费用][150.00元][到账金额][850.00元][到期还款][1040.00元]"));
        home.findViewById(R.id.home_tv_borrowLimit1).performClick();
        assertTrue(panel(home).contains("[服务费用][100.00元][到账金额][900.00元][到期还款][1020.00元]"));
        home.findViewById(R.id.home_rel_loanMoney).performClick();
        assertTrue(latestDialogText(), latestDialogText().contains("平台服务费：10.00元；"));
        home.findViewById(R.id.home_rel_loanUse).performClick();
        // Lets the purpose picker appear before its item is clicked.
        runFor(500);
        clickText(home, "医疗服务");
        assertTrue(panel(home).contains("[借款用途][医疗服务]"));

        // The posts after login reached the stand-in: the product is open already.
        waitFor(home, "");
        OpenProductBusinessBean open = await(new Call<OpenProductBusinessBean>() {
            @Override
            public void send(Response.Listener<OpenProductBusinessBean> listener) {
                webHubNew().openProductBusiness(listener);
            }
        });
        assertEquals("业务已开通", open.msg);
    }

    @Test
    public void applyingOpensOrderAndStartsWizard() {
        HomeActivity home = launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        waitFor(home, "立即申请");
        home.findViewById(R.id.home_tv_commit).performClick();
        // Logged out, both apply and the own tab lead to login, and the pager stays on its first
        // page.
        assertEquals("请先登录", latestToast());
        follow(home, LoginActivity.class);
        home.findViewById(R.id.home_rb_own).performClick();
        follow(home, LoginActivity.class);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_home)).getCurrentItem());

        loginAs(PHONE);
        // The controller is kept so that resume can pause and resume this same instance.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getReturnIntent(app, "loginAction"));
        home = c.setup().get();
        waitFor(home, "立即申请");
        // The first amount and term buttons choose 500 and 7 days, which give a fee of 50, 450
        // received and 510 due.
        home.findViewById(R.id.home_tv_borrowMoney1).performClick();
        home.findViewById(R.id.home_tv_borrowLimit1).performClick();
        String chosen = "[借款金额（元）][500][借款期限（天）][7][借款金额][500元][500元][1000元][借款期限][7天][7天][14天]";
        String fees = "[服务费用][50.00元][到账金额][450.00元][到期还款][510.00元]";
        assertTrue(panel(home), panel(home).contains(chosen) && panel(home).contains(fees));
        home.findViewById(R.id.home_tv_commit).performClick();
        waitFor(home, "");
        // peek leaves the intent queued, so follow can still take it and launch the wizard.
        Intent wizard = shadowOf(home).peekNextStartedActivity();
        QueryCurrentLoanOrderBean order = currentOrder();
        assertEquals(order.getLoanOrderId(), wizard.getStringExtra("loanOrderId"));
        assertEquals("500", wizard.getStringExtra("money"));
        assertEquals("7", wizard.getStringExtra("limit"));
        assertEquals("0", wizard.getStringExtra("zmAuthStatus"));
        assertEquals(500, order.getLoanAmount(), 0);
        assertTrue(screenText(follow(home, InformationActivity.class)).contains("[身份认证]"));
        // Back on the home screen, the form keeps the chosen amount and term and their fees.
        String form = resume(c, "立即申请");
        assertTrue(form, form.contains(chosen) && form.contains(fees));
        home.findViewById(R.id.home_rb_own).performClick();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home)).getCurrentItem());
    }

    /** No settings reply (no server answers): the amount and term buttons do nothing, apply sends the defaults. */
    @Test
    public void formWithoutTheSettings() {
        loginAs(PHONE);
        // Nothing listens on port 1 of the loopback address, so every request from here on fails;
        // the login above still needed the working server.
        System.setProperty("lender.server", "http://127.0.0.1:1");
        HomeActivity home = launch(HomeActivity.class, HomeActivity.getReturnIntent(app, "loginAction"));
        home.findViewById(R.id.home_tv_borrowMoney1).performClick();
        home.findViewById(R.id.home_tv_borrowLimit1).performClick();
        home.findViewById(R.id.home_tv_commit).performClick();
        waitForAnswers();
        // Apply still sends its request, and the failure shows the network error toast.
        assertEquals("请求失败，请检查网络连接是否通畅", latestToast());
    }

    /** The screen destroyed (e.g. rotated) within its first second: its delayed banner request is dropped. */
    @Test
    public void destroyedWithinItsFirstSecond() {
        loginAs(PHONE);
        // The screen is created and destroyed at once, before the app's clock reaches one second.
        Robolectric.buildActivity(HomeActivity.class, HomeActivity.getReturnIntent(app, "loginAction"))
                .setup().pause().stop().destroy();
        // Sent, its answers would fill the released views.
        runFor(1100);
        waitForAnswers();
    }

    @Test
    public void panelsFollowTheOrderState() {
        loginAs(PHONE);
        // The card is bound to PHONE, so pay codes and transaction ids come from the same phone's
        // records.
        passChecks(PHONE, CARD, PHONE);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getReturnIntent(app, "loginAction"));
        HomeActivity home = c.setup().get();
        waitFor(home, "立即申请");
        String id = applyAndSign("1000", "7");
        // The form drawn before the order was signed: applying again is refused.
        home.findViewById(R.id.home_tv_commit).performClick();
        waitFor(home, "");
        showing("您有一笔借款正在处理中，请勿重复申请");
        // Each resume makes one report, which moves the order on: under review, then payout, then
        // repaying.
        assertTrue(resume(c, "您的借款正在审核中，请稍候！").contains("[借款][借款金额][1000元]"));
        assertTrue(resume(c, "您的借款正在放款中，请关注短信通知！").startsWith("[放款中]"));
        // 1020.00 due matches the 7-day fee the form showed for 1000 before.
        assertTrue(resume(c, "申请续借").contains("[还款][应还金额][1020.00元]"));
        assertTrue(home.findViewById(R.id.home_lin_renew).isShown());
        // Eight days pass the 7-day term, so the next report shows the order overdue.
        server.advanceDays(8);
        assertTrue(resume(c, "申请偿贷").contains("[您已逾期，为避免您的信用严重受损请立即还款！]"));
        assertTrue(home.findViewById(R.id.home_lin_repayLoan).isShown());
        // A repayment is settled inside pay, so the next report finds no order and shows the form.
        pay(id, "02");
        resume(c, "立即申请");

        server.setReviewDecision("reject");
        server.setVersionUnderReview("1.0.0");
        applyAndSign("1000", "7");
        assertTrue(resume(c, "刷新审核状态").startsWith("[审核中]"));
        // After the refusal, the panel states a 15-day wait before a new application.
        resume(c, "您的借款未批准，请15日后再提交申请");

        // Sixteen days pass that wait, so the next application is accepted.
        server.advanceDays(16);
        server.setReviewDecision("member");
        server.setVersionUnderReview(null);
        id = applyAndSign("1000", "7");
        resume(c, "您的借款正在审核中，请稍候！");
        assertTrue(resume(c, "缴纳服务费成为会员").startsWith("[缴纳服务费]"));
        // pay does not settle a membership fee, so the review panel shows until the test settles
        // the last transaction itself.
        pay(id, "09");
        assertTrue(resume(c, "刷新审核状态").startsWith("[审核中]"));
        server.settle(server.lastTransId(PHONE), "S");
        assertTrue(resume(c, "服务费已缴纳，可提取借款额度").startsWith("[缴纳结果]"));
    }

    // ---------------------------------------------------------------- helpers

    /** Waits until no request holds a loading dialog and the home panel shows the text; the panel's text. */
    private static String waitFor(final HomeActivity home, final String text) {
        waitUntil(text, new Condition() {
            @Override
            public boolean holds() {
                // Both checks must hold together, so a panel still being filled by a pending
                // request is not read too early.
                return !loading() && panel(home).contains(text);
            }
        });
        return panel(home);
    }

    private static String resume(ActivityController<HomeActivity> c, String text) {
        c.pause().resume();
        return waitFor(c.get(), text);
    }

    /**
     * Answers "" while no HomeFragment is attached, so waitFor keeps waiting instead of failing.
     */
    private static String panel(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return text(f.getView());
            }
        }
        return "";
    }

    /** The text of every dialog showing. */
    private static String dialogs() {
        StringBuilder s = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                s.append(text(d.getWindow().getDecorView()));
            }
        }
        return s.toString();
    }

    /**
     * Throws with the text of every dialog showing, so a failed test shows what was on screen.
     */
    private static Dialog showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && text(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        throw new AssertionError("no dialog shows " + text + ": " + dialogs());
    }

    private static void clickText(Activity a, String label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<android.view.View>();
        a.getWindow().getDecorView().findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        // Clicks the last view whose text contains the label; it throws when none is found.
        found.get(found.size() - 1).performClick();
    }

    /** Pays for the order by Alipay (busType 02 repay, 09 membership fee); a repayment is settled at once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void pay(final String id, final String busType) {
        final MakeOrderBean made = await(new Call<MakeOrderBean>() {
            @Override
            public void send(Response.Listener<MakeOrderBean> listener) {
                webHub().makeOrder(id, "", "", "", "", "", busType, listener);
            }
        });
        await(new Call<Object>() {
            @Override
            public void send(Response.Listener listener) {
                // Channel "03" sends no account or code, unlike the card payment in payByCard,
                // which uses "01" with the card's last four digits and an SMS code.
                webHub().orderConfirmPay(made.getTransId(), made.getBusRecoreId(), "03", "", "", "", busType, listener);
            }
        });
        // Only a repayment is settled here; a membership fee is left unpaid for the caller to
        // settle.
        if ("02".equals(busType)) {
            server.settle(made.getTransId(), "S");
        }
    }
}
