package com.gs.xjsyh.information;

import android.view.View;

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

    /** Taps the button and expects the toast. */
    private static void expect(View root, int button, String toast) {
        tap(root, button);
        assertEquals(toast, latestToast());
    }

    @Test
    public void eachMissingFieldOfStep2AndWorkInfoInOrder() {
        customerAfterStep1();
        InformationActivity info = openWizard();
        View root = info.getWindow().getDecorView();
        tap(root, R.id.information_step1_tv_next);
        int next = R.id.information_step2_tv_next;
        expect(root, next, "请添加您的工作信息");

        tap(root, R.id.information_step2_rel_work);
        final WorkInfoActivity work = follow(info, WorkInfoActivity.class);
        View w = work.getWindow().getDecorView();
        int save = R.id.word_info_tv_commit;
        expect(w, save, "请填写您的公司名称");
        type(w, R.id.work_info_et_companyName, "星河科技有限公司");
        expect(w, save, "请选择您的年均收入");
        tap(w, R.id.work_info_rel_money);
        pick(0);
        type(w, R.id.word_info_et_areaCode, "021");
        expect(w, save, "请填写正确的公司电话");
        type(w, R.id.word_info_et_phoneNumber, "66668888");
        expect(w, save, "请选择您的工作地区");
        tap(w, R.id.work_info_rel_workArea);
        pickArea(0);
        expect(w, save, "请填写您的公司地址");
        type(w, R.id.work_info_et_companyAddress, "世纪大道100号");
        tap(w, save);
        waitUntil("work info saved", new Condition() {
            public boolean holds() {
                return work.isFinishing();
            }
        });
        wizard.pause().resume();
        waitUntil("work row done", new Condition() {
            public boolean holds() {
                return "已填写".equals(text(wizard.get().getWindow().getDecorView(), R.id.information_step2_tv_work));
            }
        });

        expect(root, next, "请填写您的电子邮箱");
        type(root, R.id.information_step2_et_mail, "zhang.san");
        expect(root, next, "请填写正确的邮箱地址");
        type(root, R.id.information_step2_et_mail, "zhang.san@example.com");
        expect(root, next, "请填写您的QQ号码");
        type(root, R.id.information_step2_et_qq, "12345678");
        expect(root, next, "请选择您的教育程度");
        tap(root, R.id.information_step2_rel_edu);
        pick(0);
        expect(root, next, "请选择您的婚姻状况");
        tap(root, R.id.information_step2_rel_marry);
        pick(0);
        expect(root, next, "请选择您的居住地区");
        tap(root, R.id.information_step2_rel_live_in);
        pickArea(0);
        expect(root, next, "请填写您的详细居住地址");
    }

    @Test
    public void cardChecksWrongCodeAndASecondTryAfterAFailedBinding() {
        customerAfterStep2();
        final InformationActivity info = openAtStep3();
        View root = info.getWindow().getDecorView();
        int getCode = R.id.information_step3_tv_getValidateCode, confirm = R.id.information_step3_tv_next;
        tap(root, getCode);
        assertTrue(latestDialogText().contains("请输入正确的手机号码"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn1_dialog);
        type(root, R.id.information_step3_et_phoneNumber, "139 0000 1111");
        expect(root, getCode, "请添加您的收款卡号");
        // A number that fails the card check digit: the bank refuses the binding.
        type(root, R.id.information_step3_et_cardNumber, "6222 0202 0011 2233 445");
        expect(root, getCode, "请选择您的开户银行");
        expect(root, confirm, "请填写验证码");
        type(root, R.id.information_step3_et_validateCode, "123456");
        expect(root, confirm, "未获取到orderId");
        tap(root, R.id.information_step3_rel_bank);
        pick(0);
        tap(root, getCode);
        waitUntil("code sent", toast("验证码发送成功，请留意短信提醒"));
        String code = server.lastSms(PHONE);
        type(root, R.id.information_step3_et_validateCode, code.equals("111111") ? "222222" : "111111");
        tap(root, confirm);
        waitUntil("wrong code refused", toast("验证码错误，请重新输入"));
        type(root, R.id.information_step3_et_validateCode, code);
        tap(root, confirm);
        runUntil("binding refused", toast("银行卡校验未通过，请核对卡号后重新绑定"));

        // The customer corrects the number a few seconds later and tries again.
        sleep(5500);
        runFor(60000);
        type(root, R.id.information_step3_et_cardNumber, "6222 0202 0011 2233 446");
        tap(root, getCode);
        waitUntil("second code sent", toast("验证码发送成功，请留意短信提醒"));
        type(root, R.id.information_step3_et_validateCode, server.lastSms(PHONE));
        tap(root, confirm);
        runUntil("step 4", title(info, "确认签约"));
        assertEquals("绑卡成功", latestToast());
    }

    @Test
    public void expiredPhoneAuthLeadsToReAuthMobile() {
        customerAfterStep3();
        server.expirePhoneAuth(PHONE);
        InformationActivity info = openAtStep4();
        tap(info.getWindow().getDecorView(), R.id.information_step4_tv_commit);
        waitUntil("re-auth dialog", new Condition() {
            public boolean holds() {
                return latestDialogText().contains("您的手机认证已过期，必须重新认证才可进行借款。");
            }
        });
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn2_dialog);
        follow(info, ReAuthMobileActivity.class);
    }

    private static Condition toast(final String text) {
        return new Condition() {
            public boolean holds() {
                return text.equals(latestToast());
            }
        };
    }
}
