/*
 * Logs in, quits from settings and checks the result on the device and on the server. Locally the
 * login state and token are cleared, and home is restarted with "loginOutAction". The "me" tab
 * then sends the user to login. On the server, the saved old token is no longer accepted.
 */
package com.gs.xjsyh.own;

import android.content.Intent;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.gs.xjsyh.ui.activity.own.MoreSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings' quit: the server ends the session, the app forgets the user and goes home logged out. */
public class LogoutTest extends OwnTestCase {

    @Test
    public void quitLeavesTheAppLoggedOut() {
        // The token is kept before quitting so that the server can be asked about it afterwards.
        String token = loginAs(PHONE).getAccessToken();
        HomeActivity home = launch(HomeActivity.class, null);
        final MoreSettingActivity settings = openRow(home, R.id.own_rel_setting, MoreSettingActivity.class);
        settings.findViewById(R.id.own_setting_tv_quit).performClick();
        assertEquals("[确定退出登录吗？][取消][确定]", latestDialogText());
        // The second button is "确定", which confirms the quit.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2_dialog).performClick();
        waitUntil("the home screen", new Condition() {
            public boolean holds() {
                // peek leaves the intent in place, so follow below can still take it.
                return shadowOf(settings).peekNextStartedActivity() != null;
            }
        });
        assertFalse(BaseApplication.mLoginState);
        assertNull(BaseApplication.token);
        HomeActivity after = follow(settings, HomeActivity.class);
        assertEquals("loginOutAction", after.getIntent().getAction());

        // the "me" tab now asks for a login
        after.findViewById(R.id.home_rb_own).performClick();
        // Logged out, the "me" tab shows a toast and starts LoginActivity instead of opening.
        assertEquals("请先登录", latestToast());
        Intent next = shadowOf(after).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // and the server no longer knows the old session
        BaseApplication.token = token;
        GetUserBean reply = await(new Call<GetUserBean>() {
            public void send(Response.Listener<GetUserBean> l) {
                webHubNew().getUserInfo(l);
            }
        });
        // "100002" means the server no longer accepts the ended session.
        assertEquals("100002", reply.code);
    }
}
