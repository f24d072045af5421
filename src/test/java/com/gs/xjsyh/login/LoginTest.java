/*
 * Tests the SMS login screen with local helpers that drive the one LoginActivity opened by
 * openLogin. Typing inserts one key at a time at the cursor, so any per-key formatting, such as
 * the spaced phone number, runs as it would on a device. The tests cover a new user's login
 * through the phone-state permission request, then bad input, a wrong code and a stopped server,
 * then the image code that the third code request needs.
 */
package com.gs.xjsyh.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnea.QueryCurrentLoanOrderBean;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.nonobank.common.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with a phone number and the SMS code on the login screen. */
public class LoginTest extends AppTestCase {
    private static final String PHONE = "13812345678";

    /**
     * Set by openLogin; every helper below uses it, so openLogin must run first.
     */
    private LoginActivity login;

    /** Opens the login screen as the guide does and waits for its webhub token. */
    private void openLogin() {
        login = launch(LoginActivity.class, LoginActivity.getReturnIntent(app, true));
        waitUntil("the webhub token", new Condition() {
            @Override
            public boolean holds() {
                // Code requests need this webhub token, so nothing is typed until it is non-null.
                return BaseApplication.TOKEN_STRING != null;
            }
        });
    }

    /** Types into a field one key at a time at the cursor, as the keyboard does. */
    private EditText type(int field, String keys) {
        EditText edit = (EditText) login.findViewById(field);
        for (char c : keys.toCharArray()) {
            // getSelectionEnd is -1 when there is no cursor, so it is clamped to 0 and insertion
            // starts at the front.
            edit.getText().insert(Math.max(edit.getSelectionEnd(), 0), String.valueOf(c));
        }
        return edit;
    }

    private View tap(int view) {
        View v = login.findViewById(view);
        v.performClick();
        return v;
    }

    /** Taps "get code" and waits for the countdown, which starts when the SMS is sent. */
    private String getCode() {
        final View button = tap(R.id.login_tv_getValidateCode);
        waitUntil("the countdown", new Condition() {
            @Override
            public boolean holds() {
                // The button is disabled while the countdown runs, and the countdown starts only
                // once the SMS is sent, so the code read next is the new one.
                return !button.isEnabled();
            }
        });
        return server.lastSms(PHONE);
    }

    private void waitForToast(final String text) {
        waitUntil("toast " + text, new Condition() {
            @Override
            public boolean holds() {
                return text.equals(latestToast());
            }
        });
    }

    @Test
    public void newUserLogsInWithSmsCode() {
        openLogin();
        // The webhub token is also saved in preferences under "webHubToken".
        assertEquals(BaseApplication.TOKEN_STRING, PreferencesUtils.getString(app, "webHubToken"));
        View getCode = login.findViewById(R.id.login_tv_getValidateCode);
        View submit = login.findViewById(R.id.login_tv_commit);
        assertFalse(getCode.isEnabled());
        EditText phone = type(R.id.login_et_phoneNumber, "1381234567");
        // Ten digits are shown in 3-4-3 groups, yet getCode stays disabled until the eleventh
        // digit, which gives "138 1234 5678".
        assertEquals("138 1234 567", phone.getText().toString());
        assertFalse(getCode.isEnabled());
        type(R.id.login_et_phoneNumber, "8");
        assertEquals("138 1234 5678", phone.getText().toString());
        assertTrue(getCode.isEnabled());

        String code = getCode();
        // While the countdown runs, the button shows the seconds left followed by "s".
        assertTrue(((TextView) getCode).getText().toString().matches("\\d+s"));
        // The device data sent with the code request stays out of the system log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Checks every log line, so the "imei" key must not appear in any message.
            assertFalse(item.msg, item.msg.contains("\"imei\""));
        }
        type(R.id.login_et_validateCode, code.substring(0, 5));
        // A partial code (its first five characters) keeps submit disabled; the rest of the code
        // completes it.
        assertFalse(submit.isEnabled());
        type(R.id.login_et_validateCode, code.substring(5));
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(R.id.login_tv_commit);
        // Android asks for the phone-state permission; the user allows it.
        ShadowActivity.PermissionsRequest ask = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, ask.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The grant is fed back by hand, because the requested permission result is not delivered
        // without it.
        login.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        waitUntil("login", new Condition() {
            @Override
            public boolean holds() {
                return login.isFinishing();
            }
        });
        assertTrue(BaseApplication.mLoginState);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is started with the action "loginAction".
        assertEquals("loginAction", home.getAction());
        // The token kept is a session the stand-in issued: a customer-only call is answered.
        QueryCurrentLoanOrderBean order = currentOrder();
        // "100002" is the reply code that LogoutTest gets for a session the server no longer
        // knows.
        assertNotEquals("100002", order.code);
    }

    @Test
    public void invalidNumberWrongCodeAndNoServer() {
        // The permission is granted up front, so commit goes straight to the server.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        openLogin();
        // A number of 11 digits that is no mobile number: the code's dialog, nothing sent.
        type(R.id.login_et_phoneNumber, "12345678901");
        tap(R.id.login_tv_getValidateCode);
        // Eleven digits are not enough: a number starting with "12" gets the dialog, the code
        // field stays disabled and no SMS is sent.
        assertEquals("[请输入正确的手机号码][知道了]", latestDialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1_dialog).performClick();
        assertFalse(login.findViewById(R.id.login_et_validateCode).isEnabled());
        assertNull(server.lastSms("12345678901"));

        ((EditText) login.findViewById(R.id.login_et_phoneNumber)).setText("");
        type(R.id.login_et_phoneNumber, PHONE);
        String code = getCode();
        // A wrong code: the server's memo, still logged out.
        type(R.id.login_et_validateCode, code.charAt(0) == '9' ? "0" + code.substring(1) : "9" + code.substring(1));
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(false);
        tap(R.id.login_tv_commit);
        // An unticked agreement is checked before the code, so the wrong code is not sent yet.
        assertEquals("[请同意《速米用户协议》][知道了]", latestDialogText());
        ShadowDialog.getLatestDialog().dismiss();
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(R.id.login_tv_commit);
        // With the box ticked the wrong code reaches the server, and the user stays logged out
        // with the screen open.
        waitForToast("验证码错误，请重新输入");
        assertFalse(BaseApplication.mLoginState);
        assertFalse(login.isFinishing());

        // No server answering: the code's network message.
        server.stop();
        tap(R.id.login_tv_commit);
        // When the server cannot be reached, the screen shows its network message and the user
        // stays logged out.
        waitForToast("访问失败，请检查网络连接是否通畅");
        assertFalse(BaseApplication.mLoginState);
    }

    @Test
    public void thirdCodeRequestNeedsTheImageCode() {
        openLogin();
        type(R.id.login_et_phoneNumber, PHONE);
        getCode();
        // Each 61 s run goes past the countdown so that getCode can be tapped again.
        runFor(61000);
        getCode();
        runFor(61000);
        // The third request does not send a code but shows the image-code row.
        tap(R.id.login_tv_getValidateCode);
        final View row = login.findViewById(R.id.login_rel_imageValidateCode);
        waitUntil("the image-code row", new Condition() {
            @Override
            public boolean holds() {
                return row.isShown();
            }
        });
        type(R.id.login_et_imageValidateCode, "0000");
        tap(R.id.login_tv_getValidateCode);
        // A wrong image code is refused with its own toast.
        waitForToast("图形验证码错误，请重新输入");
        ((EditText) login.findViewById(R.id.login_et_imageValidateCode)).setText(server.captchaText(PHONE));
        // With the server's captcha text in place, the third request sends a code.
        getCode();
    }
}
