package com.gs.xjsyh.information;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.information.PhonePassActivity;
import com.gs.xjsyh.ui.activity.information.PhonePassValidateActivity;
import com.gs.xjsyh.ui.activity.information.ReAuthMobileActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Step 1's phone row: operator service password, the SMS challenge with a resent code, re-auth. */
public class PhoneAuthTest extends WizardCase {

    @Test
    public void phoneOperatorAuthThroughTheSmsChallenge() {
        verifyIdentity();
        InformationActivity info = openWizard("1");
        PhonePassValidateActivity validate = challenge(info);
        // The phone is shown with its first three and last four digits, as 138****5678.
        assertTrue(screenText(validate).contains("请输入手机138****5678收到的短信验证码"));
        resend(validate);
        // The resend restarts the countdown, so the button reads 59 seconds right after the click.
        assertEquals("59秒后重发", text(validate, R.id.phone_pass_validate_tv_getValidateCode));
        submit(validate);
        backToWizard();
        waitRow(info, R.id.information_step1_tv_phonePass, "已认证");
        // Once done, the row offers a new check, which asks getChannel again.
        info.findViewById(R.id.information_step1_rel_phonePass).performClick();
        ReAuthMobileActivity reAuth = follow(info, ReAuthMobileActivity.class);
        reAuth.findViewById(R.id.re_auth_mobile_tv_reAuth).performClick();
        next(reAuth, PhonePassActivity.class);
        // The re-auth screen closes once it hands on to the password form.
        assertTrue(reAuth.isFinishing());
    }

    /** An image challenge that the server switches to an SMS one: the code goes in as the SMS code. */
    @Test
    public void codeOfTheSwitchedChallengeTypeIsAccepted() {
        verifyIdentity();
        // The requestId of a real challenge is reused, so the server has a session to switch.
        String requestId = challenge(openWizard("1")).getIntent().getStringExtra("requestId");
        PhonePassValidateActivity validate = launch(PhonePassValidateActivity.class,
                PhonePassValidateActivity.getReturnIntent(app, requestId, PHONE, "img", ""));
        resend(validate);
        // After the resend, the prompt asks for the SMS code; the switch from the image challenge
        // has taken effect.
        assertTrue(screenText(validate).contains("请输入手机138****5678收到的短信验证码"));
        submit(validate);
    }

    /** Step 1's phone row with the service password: the challenge's screen. */
    private PhonePassValidateActivity challenge(InformationActivity info) {
        info.findViewById(R.id.information_step1_rel_phonePass).performClick();
        PhonePassActivity pass = next(info, PhonePassActivity.class);
        assertEquals("138****5678", text(pass, R.id.phone_pass_et_phoneNumber));
        type(pass, R.id.phone_pass_et_servicePwd, "123456");
        pass.findViewById(R.id.phone_pass_tv_commit).performClick();
        PhonePassValidateActivity validate = next(pass, PhonePassValidateActivity.class);
        // The password form closes as the challenge opens, so back does not return to it.
        assertTrue(pass.isFinishing());
        return validate;
    }

    /** Once the first code's minute is over, asks for a new one. */
    private void resend(PhonePassValidateActivity validate) {
        // The resend button works only after the 60 s countdown, so the clock is run 60000 ms
        // first.
        runFor(60000);
        validate.findViewById(R.id.phone_pass_validate_tv_getValidateCode).performClick();
        waitToast("验证码已重新发送");
    }

    /** Submits the code sent to the phone: the check passes and the screen closes. */
    private void submit(PhonePassValidateActivity validate) {
        // The code typed is the one the server last sent to this phone; after a resend, that is
        // the new code.
        type(validate, R.id.phone_pass_validate_et_validateCode, server.lastSms(PHONE));
        validate.findViewById(R.id.phone_pass_validate_tv_commit).performClick();
        waitFinishing(validate);
        assertEquals("手机认证成功", latestToast());
    }
}
