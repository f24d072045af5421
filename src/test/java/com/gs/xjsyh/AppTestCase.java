package com.gs.xjsyh;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.gs.xjsyh.bean.webhub.GetTokenBean;
import com.gs.xjsyh.bean.webhub.cip.CustomerLoginBean;
import com.gs.xjsyh.control.ActivityCollector;
import com.gs.xjsyh.control.UserStatusController;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.lender.LenderServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app under Robolectric, pointed (system property lender.server) at a
 * fresh lender stand-in on 127.0.0.1 for each test, starting logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected static final String APP_ID = "01011";
    protected static final String APP_SECRET = "Android_XJSYHUA_18_0717";

    protected LenderServer server;
    protected Application app;

    @Before
    public void startLender() throws Exception {
        server = LenderServer.start(0);
        System.setProperty("lender.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // BaseApplication keeps the session in static fields, which outlive a test.
        ActivityCollector.finishAll();
        UserStatusController.loginOut(app);
        BaseApplication.TOKEN_STRING = null;
        BaseApplication.dictionaryBean = null;
        // The device's sticky battery broadcast, which Android always holds and Robolectric lacks
        // (DeviceInfo reads the battery level from it for the device info of requests).
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @After
    public void stopLender() {
        System.clearProperty("lender.server");
        server.stop();
    }

    /** Runs the main looper (and lets Volley's threads answer) until the condition holds. */
    protected static void waitUntil(String what, Condition condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            assertTrue("timed out waiting for: " + what, System.currentTimeMillis() < deadline);
            sleep(10);
        }
    }

    /** Lets the app's clock run on by the given time (delayed posts, countdowns). */
    protected static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            fail("interrupted");
        }
    }

    protected interface Condition {
        boolean holds();
    }

    protected interface Call<T> {
        void send(Response.Listener<T> listener);
    }

    /** Sends a request through the app's engine and waits for its listener. */
    protected static <T> T await(Call<T> call) {
        final Object[] answer = new Object[1];
        final boolean[] done = new boolean[1];
        call.send(new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                answer[0] = response;
                done[0] = true;
            }
        });
        waitUntil("an answer", new Condition() {
            @Override
            public boolean holds() {
                return done[0];
            }
        });
        @SuppressWarnings("unchecked")
        T result = (T) answer[0];
        return result;
    }

    /** The engines as a screen gets them (DeviceInfo, which some calls send, needs an Activity). */
    protected WebHubEngin webHub() {
        return BeanFactory.getImpl(WebHubEngin.class, screen());
    }

    protected WebHubNewEngin webHubNew() {
        return BeanFactory.getImpl(WebHubNewEngin.class, screen());
    }

    private Activity screen;

    private Activity screen() {
        if (screen == null) {
            screen = Robolectric.buildActivity(Activity.class).setup().get();
        }
        return screen;
    }

    /**
     * Logs in through the app's own calls, as LoginActivity does: the webhub token, the SMS code
     * (read from the stand-in's log), customerLogin and UserStatusController.saveUserInfo.
     */
    protected CustomerLoginBean loginAs(final String phone) {
        GetTokenBean token = await(new Call<GetTokenBean>() {
            @Override
            public void send(Response.Listener<GetTokenBean> listener) {
                webHub().getToken(APP_ID, APP_SECRET, listener);
            }
        });
        BaseApplication.TOKEN_STRING = token.getWebhubToken();
        await(new Call<Object>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener listener) {
                webHub().getLoginVerificationCode(phone, "", listener);
            }
        });
        final String code = server.lastSms(phone);
        CustomerLoginBean login = await(new Call<CustomerLoginBean>() {
            @Override
            public void send(Response.Listener<CustomerLoginBean> listener) {
                webHubNew().customerLogin(phone, code, listener);
            }
        });
        assertNotNull(login);
        UserStatusController.saveUserInfo(app, login);
        return login;
    }

    /** Starts an activity the way the system does (create, start, resume, visible). */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that the given one started, of the expected class, launched. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", intent);
        assertTrue("started " + intent.getComponent() + " instead of " + type.getSimpleName(),
                intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible text of the dialog shown last, or "" when none is showing. */
    protected static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        return text(dialog.getWindow().getDecorView());
    }

    /** The visible text of a screen, each TextView's text in brackets. */
    protected static String screenText(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    protected static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
