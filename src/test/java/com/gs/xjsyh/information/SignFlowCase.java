package com.gs.xjsyh.information;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.loan.SaveBaseInfoBean;
import com.gs.xjsyh.bean.loan.SaveJobInfoBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryDateDictionaryByTypeBean;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.view.city.ScrollerNumberPicker;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Steps 2 to 4 of the 4-step wizard: the dictionary as HomeActivity loads it, step 1 (and, for
 * later steps, steps 2 and 3) done through the engines their screens call, the wizard opened with
 * zmAuthStatus "0" and walked on to the step under test.
 */
abstract class SignFlowCase extends WizardCase {
    /** The dictionary, ID and face, phone operator and contacts. */
    void afterStep1() {
        // The dictionary is set before any wizard opens, because the app would otherwise load it
        // in HomeActivity.
        BaseApplication.dictionaryBean = await(new Call<QueryDateDictionaryByTypeBean>() {
            public void send(Response.Listener<QueryDateDictionaryByTypeBean> l) {
                webHubNew().queryDateDictionaryByType(l);
            }
        }).getResult();
        verifyIdentity();
        authPhone(PHONE);
        saveContacts();
    }

    /** ... and the work and personal info of step 2. */
    void afterStep2() {
        afterStep1();
        // Steps 2's saves go through the engines, not the screens; "000000" means the server
        // accepted them.
        assertEquals("000000", await(new Call<SaveJobInfoBean>() {
            public void send(Response.Listener<SaveJobInfoBean> l) {
                // The company phone is three comma-separated parts, and the last part is empty
                // here.
                webHubNew().saveCompanyInfo(orderId, "星河科技有限公司", "2", "021,66668888,", "上海市 上海市 黄浦区", "世纪大道100号", l);
            }
        }).code);
        assertEquals("000000", await(new Call<SaveBaseInfoBean>() {
            public void send(Response.Listener<SaveBaseInfoBean> l) {
                webHubNew().saveUserBaseCompanyInfo(orderId, "zs@example.com", "12345678", "3", "1", "北京市 北京市 东城区", "长安街1号", l);
            }
        }).code);
    }

    /** ... and a card bound with the SMS code, polled until bound. */
    void afterStep3() {
        afterStep2();
        bindCard(CARD, PHONE);
    }

    /** The 4-step wizard (HomeFragment's zmAuthStatus "0") on step 2. */
    InformationActivity openAtStep2() {
        final InformationActivity info = openWizard("0");
        waitUntil("step 1 done", new Condition() {
            public boolean holds() {
                // Next can enable before the model arrives, and tapping too early would walk on
                // without it. The wait needs both.
                return info.findViewById(R.id.information_step1_tv_next).isEnabled() && info.getModel() != null;
            }
        });
        tap(info, R.id.information_step1_tv_next);
        return info;
    }

    /** On through step 2, saved again as shown, to the card step. */
    InformationActivity openAtStep3() {
        InformationActivity info = openAtStep2();
        tap(info, R.id.information_step2_tv_next);
        final Condition step3 = title(info, "绑卡收钱");
        // Step 3 asks for its bank list as it opens; the loading dialog is up until it arrives.
        waitUntil("step 3 and its bank list", new Condition() {
            public boolean holds() {
                return step3.holds() && !loading();
            }
        });
        return info;
    }

    /** On through the bound card's "next" to the signing step, filled in. */
    InformationActivity openAtStep4() {
        InformationActivity info = openAtStep3();
        tap(info, R.id.information_step3_tv_bindNext);
        // Both fragments appear only once step 4's text has been filled in.
        showing(info, "元]");
        showing(info, "（");
        return info;
    }

    static Condition title(final Activity screen, final String title) {
        return new Condition() {
            public boolean holds() {
                return title.equals(text(screen, R.id.tv_title));
            }
        };
    }

    static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // runFor(0) runs what is due now, so the click's effects land before the next check.
        runFor(0);
    }

    /** The bottom picker showing: the wheel dragged up by rows (as a finger would), then OK. */
    static void pick(int rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        spin((ScrollerNumberPicker) picker.findViewById(R.id.loop_picker), rows);
        tap(picker, R.id.scroll_pick_tv_ok);
    }

    /** The area picker showing: the province wheel dragged up by rows, then OK. */
    static void pickArea(int rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The province wheel is the first child of the city picker.
        spin((ScrollerNumberPicker) ((ViewGroup) picker.findViewById(R.id.city_picker)).getChildAt(0), rows);
        tap(picker, R.id.city_tv_ok);
    }

    private static void spin(ScrollerNumberPicker wheel, int rows) {
        // Each row is taken as a fifth of the wheel's height. For example, a 500 px wheel with
        // rows 2 drags from y 250 to 250 − 2 × 100 = 50.
        float y = wheel.getHeight() / 2f, to = y - rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up, 50 ms apart at x 10, drag the wheel the way a finger would.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
    }
}
