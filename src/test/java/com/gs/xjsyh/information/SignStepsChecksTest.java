/*
 * Drives wizard steps 2 to 4 through their checks in the order the screens apply them, asserting
 * the exact message each failed tap produces. Each test first completes the earlier steps with
 * afterStep1, afterStep2 or afterStep3, then opens the wizard at the step under test. A run of
 * expect calls encodes the check order: a field is filled only after the message for it has
 * appeared, so the next tap must report the next missing item. The step 3 test also covers a wrong
 * SMS code, a card the bank refuses and a corrected second try. The step 4 test covers an expired
 * phone authentication.
 */
package com.gs.xjsyh.information;

import android.app.Activity;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.information.ReAuthMobileActivity;
import com.gs.xjsyh.ui.activity.information.WorkInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The checks of steps 2 to 4 in the code's order, and their error paths. */
public class SignStepsChecksTest extends SignFlowCase {

    /**
     * Taps the view and compares the latest toast exactly. A check that answers with a dialog
     * instead cannot pass here, so such checks are asserted through latestDialogText.
     */
    private static void expect(Activity screen, int button, String toast) {
        tap(screen, button);
        assertEquals(toast, latestToast());
    }

    @Test
    public void eachMissingFieldOfStep2AndWorkInfoInOrder() {
        afterStep1();
        InformationActivity info = openAtStep2();
        int next = R.id.information_step2_tv_next;
        // With all of step 2 empty, work info is the first thing "next" asks for, ahead of email
        // and QQ.
        expect(info, next, "请添加您的工作信息");

        tap(info, R.id.information_step2_rel_work);
        // follow returns the WorkInfoActivity that the row tap started, so the save checks run on
        // that screen.
        WorkInfoActivity work = follow(info, WorkInfoActivity.class);
        int save = R.id.word_info_tv_commit;
        expect(work, save, "请填写您的公司名称");
        type(work, R.id.work_info_et_companyName, "星河科技有限公司");
        expect(work, save, "请选择您的年均收入");
        tap(work, R.id.work_info_rel_money);
        // Choosing the first income option satisfies the income check.
        pick(0);
        type(work, R.id.word_info_et_areaCode, "021");
        // Only the area code has been typed, so the phone check still fails; it needs the number
        // as well.
        expect(work, save, "请填写正确的公司电话");
        type(work, R.id.word_info_et_phoneNumber, "66668888");
        expect(work, save, "请选择您的工作地区");
        tap(work, R.id.work_info_rel_workArea);
        pickArea(0);
        expect(work, save, "请填写您的公司地址");
        type(work, R.id.work_info_et_companyAddress, "世纪大道100号");
        tap(work, save);
        // The work screen closes once the save succeeds, and the test waits for that before going
        // on.
        waitFinishing(work);
        // Pausing and resuming the wizard makes step 2 show the saved work info; the row then
        // reads "已填写".
        wizard.pause().resume();
        waitRow(info, R.id.information_step2_tv_work, "已填写");

        expect(info, next, "请填写您的电子邮箱");
        type(info, R.id.information_step2_et_mail, "zhang.san");
        // "zhang.san" has no "@" or domain, so it passes the empty check but fails the format
        // check.
        expect(info, next, "请填写正确的邮箱地址");
        type(info, R.id.information_step2_et_mail, "zhang.san@example.com");
        expect(info, next, "请填写您的QQ号码");
        type(info, R.id.information_step2_et_qq, "12345678");
        expect(info, next, "请选择您的教育程度");
        tap(info, R.id.information_step2_rel_edu);
        pick(0);
        expect(info, next, "请选择您的婚姻状况");
        tap(info, R.id.information_step2_rel_marry);
        pick(0);
        expect(info, next, "请选择您的居住地区");
        tap(info, R.id.information_step2_rel_live_in);
        pickArea(0);
        // The chain stops at the detailed address, the last check before step 2 would submit.
        expect(info, next, "请填写您的详细居住地址");
    }

    @Test
    public void cardChecksWrongCodeAndASecondTryAfterAFailedBinding() {
        afterStep2();
        InformationActivity info = openAtStep3();
        int getCode = R.id.information_step3_tv_getValidateCode, confirm = R.id.information_step3_tv_next;
        tap(info, getCode);
        // An empty phone number gets a dialog rather than a toast, and it must be dismissed before
        // the next tap.
        assertTrue(latestDialogText().contains("请输入正确的手机号码"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn1_dialog);
        // The number is typed with spaces, the same way the login screen formats it.
        type(info, R.id.information_step3_et_phoneNumber, "138 1234 5678");
        expect(info, getCode, "请添加您的收款卡号");
        // A number whose check digit is wrong: the bank refuses to bind it.
        type(info, R.id.information_step3_et_cardNumber, "6222 0202 0011 2233 445");
        expect(info, getCode, "请选择您的开户银行");
        // Confirm checks the code field on its own, before it checks whether a code was ever
        // requested.
        expect(info, confirm, "请填写验证码");
        type(info, R.id.information_step3_et_validateCode, "123456");
        // A code typed without a successful code request leaves no order id, so confirm stops with
        // this message.
        expect(info, confirm, "未获取到orderId");
        tap(info, R.id.information_step3_rel_bank);
        // The bank is chosen only now, because getCode refused to send anything while the bank was
        // missing.
        pick(0);
        tap(info, getCode);
        waitToast("验证码发送成功，请留意短信提醒");
        String code = server.lastSms(PHONE);
        // The code is always different from the real one: if the real code is "111111", "222222"
        // is typed, otherwise "111111".
        type(info, R.id.information_step3_et_validateCode, code.equals("111111") ? "222222" : "111111");
        tap(info, confirm);
        waitToast("验证码错误，请重新输入");
        type(info, R.id.information_step3_et_validateCode, code);
        // The right code goes through, but the card's wrong check digit makes the binding fail
        // asynchronously, so the test runs until the refusal toast appears.
        tap(info, confirm);
        runUntil("binding refused", new Condition() {
            public boolean holds() {
                return "银行卡校验未通过，请核对卡号后重新绑定".equals(latestToast());
            }
        });

        // The customer corrects the number after the first try's 5 s poll window and tries again.
        sleep(5500);
        // Advances the clock a further minute before the second code request, as the login tests
        // do between requests.
        runFor(60000);
        // Only the last digit changes (445 to 446), which gives the number that binds in the other
        // step 3 test.
        type(info, R.id.information_step3_et_cardNumber, "6222 0202 0011 2233 446");
        tap(info, getCode);
        waitToast("验证码发送成功，请留意短信提醒");
        type(info, R.id.information_step3_et_validateCode, server.lastSms(PHONE));
        tap(info, confirm);
        // A successful binding moves the wizard to step 4, whose title is "确认签约".
        runUntil("step 4", title(info, "确认签约"));
        assertEquals("绑卡成功", latestToast());
    }

    @Test
    public void expiredPhoneAuthLeadsToReAuthMobile() {
        afterStep3();
        // The phone authentication is expired on the server only after step 3, so the expiry is
        // first seen at step 4's commit.
        server.expirePhoneAuth(PHONE);
        InformationActivity info = openAtStep4();
        tap(info, R.id.information_step4_tv_commit);
        waitUntil("re-auth dialog", new Condition() {
            public boolean holds() {
                return latestDialogText().contains("您的手机认证已过期，必须重新认证才可进行借款。");
            }
        });
        // The dialog's second button leads to re-authentication, which opens ReAuthMobileActivity.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn2_dialog);
        follow(info, ReAuthMobileActivity.class);
    }
}
