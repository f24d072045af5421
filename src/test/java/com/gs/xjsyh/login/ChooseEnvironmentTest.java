/*
 * Opens the environment screen once for each of its three buttons in turn, and checks that the
 * i-th button stores "i+1" in TextUtil's static environment field. It also checks that the screen
 * closes itself and opens login with the close icon hidden.
 */
package com.gs.xjsyh.login;

import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.gs.xjsyh.ui.activity.test.ChooseEnvironmentActivity;
import com.nonobank.common.text.TextUtil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The developer's screen: each button stores its environment code and opens the login screen. */
public class ChooseEnvironmentTest extends AppTestCase {

    @Test
    public void eachButtonStoresItsCodeAndOpensLogin() {
        int[] buttons = {R.id.test, R.id.yufabu, R.id.formal};
        for (int i = 0; i < buttons.length; i++) {
            ChooseEnvironmentActivity choose = launch(ChooseEnvironmentActivity.class, null);
            choose.findViewById(buttons[i]).performClick();
            // Read through reflection, because the field is static and set by the click; "1", "2"
            // and "3" follow the button order.
            assertEquals(String.valueOf(i + 1), ReflectionHelpers.getStaticField(TextUtil.class, "environment"));
            LoginActivity login = follow(choose, LoginActivity.class);
            assertTrue(choose.isFinishing());
            // The login screen opened from here cannot be closed.
            assertFalse(login.findViewById(R.id.iv_finish).isShown());
        }
    }
}
