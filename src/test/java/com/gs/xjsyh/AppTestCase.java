package com.gs.xjsyh;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.gs.xjsyh.bean.base.BaseResponseBean;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.loan.SaveContactInfoBean;
import com.gs.xjsyh.bean.webhub.FaceidUploadBean;
import com.gs.xjsyh.bean.webhub.GetAuthResultBean;
import com.gs.xjsyh.bean.webhub.GetTaskChannelBean;
import com.gs.xjsyh.bean.webhub.GetTokenBean;
import com.gs.xjsyh.bean.webhub.LoansignBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardApplyBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardConfirmBean;
import com.gs.xjsyh.bean.webhub.cip.CustomerLoginBean;
import com.gs.xjsyh.bean.webhub.cip.QueryBankCardBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryCurrentLoanOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.MakeOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.OrderConfirmPayBean;
import com.gs.xjsyh.bean.webhub.lnmts.SendVrfCodeBean;
import com.gs.xjsyh.control.ActivityCollector;
import com.gs.xjsyh.control.UserStatusController;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.nonobank.common.utils.VolleyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.lender.LenderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app under Robolectric, pointed (system property lender.server) at a
 * fresh lender stand-in on 127.0.0.1 for each test, starting logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    /**
     * The app id and secret that loginAs passes to getToken.
     */
    protected static final String APP_ID = "01011";
    protected static final String APP_SECRET = "Android_XJSYHUA_18_0717";
    /** The customer's name and ID number (valid by GB 11643), as the ID check sends them. */
    protected static final String NAME = "张三";
    protected static final String ID_NO = "11010519491231002X";
    /** An ICBC card number that passes the Luhn check. */
    protected static final String CARD = "6222020200112233446";

    protected LenderServer server;
    protected Application app;

    /** Requests queued and not yet finished (answered, failed or cancelled). */
    private static final AtomicInteger inFlight = new AtomicInteger();
    /** Requests queued since the test began. */
    private static final AtomicInteger sent = new AtomicInteger();
    /** The controller of each screen that launch started, to take it through its lifecycle. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /**
     * Added to the app's shared queue in startLender and removed in stopLender, so a listener from
     * an earlier test never counts.
     */
    private final RequestQueue.RequestEventListener requestCounter = new RequestQueue.RequestEventListener() {
        @Override
        public void onRequestEvent(Request<?> request, int event) {
            // Queuing raises both counters; finishing lowers only inFlight, so sent only grows
            // during a test.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                inFlight.incrementAndGet();
                sent.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                inFlight.decrementAndGet();
            }
        }
    };

    @Before
    public void startLender() throws Exception {
        // A new server for each test, so what it holds (codes, orders, days) never carries over.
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
        // Reset before the listener is added, so each test starts at 0 in flight and 0 sent.
        inFlight.set(0);
        sent.set(0);
        controllers.clear();
        VolleyUtils.getRequestQueue(app).addRequestEventListener(requestCounter);
    }

    @After
    public void stopLender() {
        // Removed before the server stops; requests still in flight after this point are no longer
        // counted.
        VolleyUtils.getRequestQueue(app).removeRequestEventListener(requestCounter);
        System.clearProperty("lender.server");
        server.stop();
    }

    /** Runs the main looper (and lets Volley's threads answer) until the condition holds. */
    protected static void waitUntil(String what, Condition condition) {
        // A real-time limit of 30 s; past it the assertion below fails the test.
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            // idle() runs only what is due now and does not move the clock on; delayed posts need
            // runFor.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            assertTrue("timed out waiting for: " + what, System.currentTimeMillis() < deadline);
            // Real time for Volley's network and delivery threads, which post their answers to the
            // main looper.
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
            // An interruption becomes a test failure.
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
        // Arrays, because the anonymous listener can only capture final locals. done is kept apart
        // from answer so that a null response still ends the wait.
        final Object[] answer = new Object[1];
        final boolean[] done = new boolean[1];
        // Only the success listener is given: a failed request never sets done, and the wait times
        // out after 30 s.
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

    /**
     * One bare Activity for each test instance (JUnit makes a new instance per test); it is never
     * destroyed.
     */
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
        // Stored before the code request and the login are sent, in the order the login goes here.
        BaseApplication.TOKEN_STRING = token.getWebhubToken();
        await(new Call<Object>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener listener) {
                webHub().getLoginVerificationCode(phone, "", listener);
            }
        });
        // Read only after the code request has been answered, so this is the code just sent.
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

    /** Fails unless the reply is a success ("000000"). */
    protected static void ok(BaseResponseBean reply) {
        assertNotNull(reply);
        // A reply carries either code or respCode; code wins when both are set.
        String code = reply.code != null ? reply.code : reply.respCode;
        // On failure the message shows msg followed by memo.
        assertEquals(reply.msg + reply.memo, "000000", code);
    }

    /** loanApply as HomeFragment sends it; answers the order's id. */
    protected String applyForLoan(final String money, final String days) {
        return await(new Call<ApplyLoanBean>() {
            @Override
            public void send(Response.Listener<ApplyLoanBean> listener) {
                webHubNew().loanApply(money, days, "1", listener);
            }
        }).getLoanOrderId();
    }

    /** The ID check as ResultActivity sends it after the scans: NAME with ID_NO. */
    protected void verifyIdentity() {
        ok(await(new Call<FaceidUploadBean>() {
            @Override
            public void send(Response.Listener<FaceidUploadBean> listener) {
                webHub().faceidUpload("finance", "faceid", "android_faceid", "cGhvdG8=", NAME, ID_NO, "delta", listener);
            }
        }));
    }

    /** The phone operator check: the service password, then the code the stand-in sent to the phone. */
    protected void authPhone(final String phone) {
        final GetTaskChannelBean task = await(new Call<GetTaskChannelBean>() {
            @Override
            public void send(Response.Listener<GetTaskChannelBean> listener) {
                webHub().getTaskChannel("123456", listener);
            }
        });
        ok(await(new Call<GetAuthResultBean>() {
            @Override
            public void send(Response.Listener<GetAuthResultBean> listener) {
                // The SMS code is read when this request is sent, after the task channel reply has
                // arrived.
                webHub().getAuthResult("sms", task.getModel().getRequestId(), server.lastSms(phone), "", listener);
            }
        }));
    }

    /** Three contacts: a parent (relation 1), a friend (5) and a third (6). */
    protected void saveContacts() {
        ok(await(new Call<SaveContactInfoBean>() {
            @Override
            public void send(Response.Listener<SaveContactInfoBean> listener) {
                webHubNew().saveContactInfo("1", "张父", "13800000001", "5", "李友", "13800000002", "6", "王同",
                        "13800000003", listener);
            }
        }));
    }

    /**
     * Binds an ICBC card as step 3 does: the code sent to the card's mobile, then the binding
     * queried until bound (in progress at the first query, bound "N" at the second).
     */
    protected void bindCard(final String cardNo, final String mobile) {
        final String applyId = await(new Call<BindCardApplyBean>() {
            @Override
            public void send(Response.Listener<BindCardApplyBean> listener) {
                webHubNew().bindCardApply("", "", "", cardNo, "", "ICBC", "中国工商银行", mobile, listener);
            }
        }).getOrderId();
        final String transId = await(new Call<BindCardConfirmBean>() {
            @Override
            public void send(Response.Listener<BindCardConfirmBean> listener) {
                webHubNew().bindCardConfirm(applyId, server.lastSms(mobile), listener);
            }
        }).getTransId();
        // The same call is sent twice: the first answer is only checked for success, the second
        // must show status "N".
        Call<QueryBankCardBean> query = new Call<QueryBankCardBean>() {
            @Override
            public void send(Response.Listener<QueryBankCardBean> listener) {
                webHubNew().queryBankCard(transId, listener);
            }
        };
        ok(await(query));
        QueryBankCardBean bound = await(query);
        ok(bound);
        assertEquals("N", bound.getStatus());
    }

    /** Every check that signing needs: ID, phone operator, contacts and a bank card. */
    protected void passChecks(String phone, String cardNo, String cardMobile) {
        verifyIdentity();
        authPhone(phone);
        saveContacts();
        bindCard(cardNo, cardMobile);
    }

    /** Applies for the amount and term and signs the order as step 4 does (it goes to review, 2); its id. */
    protected String applyAndSign(final String money, final String days) {
        final String id = applyForLoan(money, days);
        ok(await(new Call<LoansignBean>() {
            @Override
            public void send(Response.Listener<LoansignBean> listener) {
                webHub().loansign(id, money, "", "", days, "1", "", "", "", "01011", listener);
            }
        }));
        return id;
    }

    /** Logs in, passes every check and signs an order for the amount and term; answers its id. */
    protected String signedLoan(String phone, String cardNo, String cardMobile, String money, String days) {
        loginAs(phone);
        passChecks(phone, cardNo, cardMobile);
        return applyAndSign(money, days);
    }

    /** The current order, as the home screen asks for it; each such report moves a signed order one step on. */
    protected QueryCurrentLoanOrderBean currentOrder() {
        return await(new Call<QueryCurrentLoanOrderBean>() {
            @Override
            public void send(Response.Listener<QueryCurrentLoanOrderBean> listener) {
                webHubNew().queryCurrentLoanOrder(listener);
            }
        });
    }

    /**
     * Two reports of a signed order: the review decides (approved: payout, 5; see
     * LenderServer.setReviewDecision), then payout to repaying (6).
     */
    protected void reviewAndPayOut() {
        ok(currentOrder());
        ok(currentOrder());
    }

    /**
     * Pays for the order by the bound card (busType 01 renewal, 06 overdue extension, 09 membership
     * fee) with the code sent to the card's mobile; the test settles the payment as paid.
     */
    protected void payByCard(final String orderId, final String busType, String cardNo, String mobile) {
        // The card's last four digits: for CARD, "3446". A card number shorter than 4 characters
        // would throw.
        final String accNo = cardNo.substring(cardNo.length() - 4);
        final MakeOrderBean order = await(new Call<MakeOrderBean>() {
            @Override
            public void send(Response.Listener<MakeOrderBean> listener) {
                webHub().makeOrder(orderId, "", "", "", "", "", busType, listener);
            }
        });
        ok(order);
        ok(await(new Call<SendVrfCodeBean>() {
            @Override
            public void send(Response.Listener<SendVrfCodeBean> listener) {
                webHub().sendVrfCode(orderId, "", accNo, busType, listener);
            }
        }));
        // Read after sendVrfCode has been answered, so this is that request's code.
        final String code = server.lastSms(mobile);
        ok(await(new Call<OrderConfirmPayBean>() {
            @Override
            public void send(Response.Listener<OrderConfirmPayBean> listener) {
                webHub().orderConfirmPay(order.getTransId(), order.getBusRecoreId(), "01", accNo, code, "", busType, listener);
            }
        }));
        server.settle(order.getTransId(), "S");
    }

    /**
     * Starts an activity the way the system does (create, start, resume, visible), and waits until
     * the stand-in has answered the requests it sent on opening.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept so that leave can take this screen through pause, stop and destroy.
        controllers.put(controller.get(), controller);
        // Waits for the requests the screen sent in create and resume.
        waitForAnswers();
        return controller.get();
    }

    /** Lets the app's clock run on a second, and finds that the app sent no request meanwhile. */
    protected static void sendsNothingMore() {
        // Counts sent, not inFlight, so a request that is sent and answered within the second
        // still fails the check.
        int before = sent.get();
        runFor(1000);
        // Lets any request sent during that second finish before the counts are compared.
        waitForAnswers();
        assertEquals(before, sent.get());
    }

    /** The user leaves a launched screen with back; the system then destroys it. */
    protected static void leave(Activity screen) {
        // Only screens started through launch have a controller; for any other screen the lookup
        // gives null and this throws.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        controllers.get(screen).pause().stop().destroy();
    }

    /** Waits until every request the app has sent is answered (and its listener has run). */
    protected static void waitForAnswers() {
        waitUntil("the stand-in's answers", new Condition() {
            @Override
            public boolean holds() {
                // "<= 0" rather than "== 0": requests queued before the reset can still finish
                // afterwards and push the count below zero.
                return inFlight.get() <= 0;
            }
        });
    }

    /** The next activity that the given one started, of the expected class, launched. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue; next only peeks, so follow can
        // still take it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", intent);
        assertTrue("started " + intent.getComponent() + " instead of " + type.getSimpleName(),
                intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    /** The next activity that the given one starts, once it has (after a server answer), launched. */
    protected static <T extends Activity> T next(final Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), new Condition() {
            @Override
            public boolean holds() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return follow(from, type);
    }

    /** A page in the web view asks for the device's location; [0] is what the app answers, null until then. */
    protected static Boolean[] pageAsksForLocation(WebView page) {
        final Boolean[] answer = new Boolean[1];
        // The web chrome client is called directly; answer[0] stays null until it invokes the
        // callback, which may happen later.
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://page.example",
                new GeolocationPermissions.Callback() {
                    @Override
                    public void invoke(String origin, boolean allow, boolean retain) {
                        answer[0] = allow;
                    }
                });
        return answer;
    }

    /** Waits until the screen shows the text; answers the screen. */
    protected static <T extends Activity> T showing(final T screen, final String text) {
        waitUntil(text, new Condition() {
            @Override
            public boolean holds() {
                return screenText(screen).contains(text);
            }
        });
        return screen;
    }

    protected static void waitToast(final String text) {
        waitUntil("toast " + text, new Condition() {
            @Override
            public boolean holds() {
                // Only the latest toast counts; an earlier one with the same text does not end the
                // wait.
                return text.equals(latestToast());
            }
        });
    }

    protected static void waitFinishing(final Activity screen) {
        waitUntil(screen.getClass().getSimpleName() + " finishing", new Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        });
    }

    /** Lets the app's clock run on (delayed posts, polls) until the condition holds. */
    protected static void runUntil(String what, final Condition condition) {
        waitUntil(what, new Condition() {
            @Override
            public boolean holds() {
                // Every check moves the app clock on by 100 ms, so the 30 s real-time limit covers
                // far more app time.
                runFor(100);
                return condition.holds();
            }
        });
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** True while a request holds its loading dialog up. */
    protected static boolean loading() {
        // getShownDialogs also lists dismissed dialogs, so isShowing is checked.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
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
            // Brackets with no space between them, e.g. "[借款金额][1000元]"; the tests match
            // substrings of this form.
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
