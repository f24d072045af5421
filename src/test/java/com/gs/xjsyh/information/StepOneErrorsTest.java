/*
 * Covers step 1's refusals on their own screens: a service password too short to submit, the
 * data-collection agreement left unticked, a wrong SMS code, and an identity result that refuses
 * the loan. Each screen is launched directly through its getReturnIntent, so the test does not
 * walk the whole wizard.
 */
package com.gs.xjsyh.information;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.face.ResultActivity;
import com.gs.xjsyh.ui.activity.information.PhonePassActivity;
import com.gs.xjsyh.ui.activity.information.PhonePassValidateActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The error paths of step 1's screens: service password, agreement, SMS code, ID number. */
public class StepOneErrorsTest extends WizardCase {

    @Test
    public void shortPasswordWrongSmsCodeAndWrongIdNumberAreTurnedDown() {
        verifyIdentity();
        PhonePassActivity pass = launch(PhonePassActivity.class, PhonePassActivity.getReturnIntent(app, "138****5678"));
        type(pass, R.id.phone_pass_et_servicePwd, "12 34 5");
        // The commit button stays disabled while the password is too short.
        assertFalse(pass.findViewById(R.id.phone_pass_tv_commit).isEnabled());
        type(pass, R.id.phone_pass_et_servicePwd, "123456");
        // This first click unticks the agreement box, so commit answers with the agreement dialog;
        // the second click ticks it again.
        pass.findViewById(R.id.phone_pass_cb).performClick();
        pass.findViewById(R.id.phone_pass_tv_commit).performClick();
        assertTrue(latestDialogText().contains("请同意《数据采集服务协议》"));
        pass.findViewById(R.id.phone_pass_cb).performClick();
        pass.findViewById(R.id.phone_pass_tv_commit).performClick();
        PhonePassValidateActivity validate = next(pass, PhonePassValidateActivity.class);
        String code = server.lastSms(PHONE);
        // Changes only the first digit, so the code has the right length but is certainly wrong.
        type(validate, R.id.phone_pass_validate_et_validateCode, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        validate.findViewById(R.id.phone_pass_validate_tv_commit).performClick();
        waitToast("验证码错误，请重新输入");
        // After a wrong code the screen stays open for another try.
        assertFalse(validate.isFinishing());

        ResultActivity result = launch(ResultActivity.class,
                ResultActivity.getReturnIntent(app, "cGhvdG8=", "delta", NAME, "110105194912310021"));
        showing(result, "身份认证未通过，本次借款已拒绝");
        // For this refusal the result screen hides the re-auth button, so the customer cannot
        // retry.
        assertFalse(result.findViewById(R.id.tv_reAuth).isShown());
    }
}
