/*
 * Opens the four-step wizard with step 1 already done through helpers. Clicking the raise-limit
 * row starts WebViewBaseActivity without running it. The test checks the intent's URL, which
 * carries the loan order id, the login access token and hidden_navbar=true. "Next" then shows the
 * "芝麻认证" step with its email field, and iv_finish goes back to "用户认证".
 */
package com.gs.xjsyh.information;

import android.content.Intent;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Step 1's raise-limit row, and the four-step wizard of a customer asked for personal info. */
public class RaiseLimitTest extends WizardCase {

    @Test
    public void raiseLimitPageGetsOrderAndLoginTokenAndFourStepsLeadOn() {
        verifyIdentity();
        authPhone(PHONE);
        saveContacts();
        InformationActivity info = openWizard("0");
        // The row status arrives asynchronously, so the test waits for it before clicking.
        waitRow(info, R.id.information_step1_tv_contactsPass, "已认证");
        info.findViewById(R.id.information_step1_user_info).performClick();
        // The started intent is only read from the shadow, so the web page never loads.
        Intent page = shadowOf(info).getNextStartedActivity();
        assertEquals(WebViewBaseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.lender.example/xjsyh/h5/authenticate/promotionAmount/?loanOrderId=" + orderId
                + "&token=" + login.getAccessToken() + "&hidden_navbar=true", page.getStringExtra("url"));
        info.findViewById(R.id.information_step1_tv_next).performClick();
        assertEquals("芝麻认证", text(info, R.id.tv_title));
        showing(info, "电子邮箱");
        // Here iv_finish steps back to step 1 rather than closing the wizard.
        info.findViewById(R.id.iv_finish).performClick();
        assertEquals("用户认证", text(info, R.id.tv_title));
    }
}
