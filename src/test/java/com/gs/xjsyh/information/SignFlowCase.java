package com.gs.xjsyh.information;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.loan.SaveBaseInfoBean;
import com.gs.xjsyh.bean.loan.SaveContactInfoBean;
import com.gs.xjsyh.bean.loan.SaveJobInfoBean;
import com.gs.xjsyh.bean.webhub.FaceidUploadBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardApplyBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardConfirmBean;
import com.gs.xjsyh.bean.webhub.cip.QueryBankCardBean;
import com.gs.xjsyh.bean.webhub.GetAuthResultBean;
import com.gs.xjsyh.bean.webhub.GetTaskChannelBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryDateDictionaryByTypeBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.view.city.ScrollerNumberPicker;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Setup of the steps-2-to-4 tests: a logged-in customer with the dictionary loaded, an open order
 * and step 1 done through the engines the step-1 screens call, then the wizard opened as
 * HomeFragment opens it.
 */
public abstract class SignFlowCase extends AppTestCase {
    static final String PHONE = "13900001111";
    /** An 18-character ID number with a right check digit. */
    static final String ID_NO = "11010519491231002X";

    protected String loanOrderId;
    private Activity host;
    protected ActivityController<InformationActivity> wizard;

    /** Engines on an Activity, as the screens hold them (DeviceInfo.getSize casts its context). */
    @Override
    protected WebHubEngin webHub() {
        if (host == null) {
            host = Robolectric.buildActivity(Activity.class).setup().get();
        }
        return BeanFactory.getImpl(WebHubEngin.class, host);
    }

    /** Login, dictionary, an order of 1000 for 7 days, ID and face, phone operator, contacts. */
    protected void customerAfterStep1() {
        // A device always holds this sticky broadcast; DeviceInfo reads the battery from it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        loginAs(PHONE);
        BaseApplication.dictionaryBean = await(new Call<QueryDateDictionaryByTypeBean>() {
            public void send(Response.Listener<QueryDateDictionaryByTypeBean> l) {
                webHubNew().queryDateDictionaryByType(l);
            }
        }).getResult();
        loanOrderId = await(new Call<ApplyLoanBean>() {
            public void send(Response.Listener<ApplyLoanBean> l) {
                webHubNew().loanApply("1000", "7", "1", l);
            }
        }).getLoanOrderId();
        assertEquals("000000", await(new Call<FaceidUploadBean>() {
            public void send(Response.Listener<FaceidUploadBean> l) {
                webHub().faceidUpload("finance", "faceid", "android_faceid", "aW1n", "张三", ID_NO, "ZGVsdGE=", l);
            }
        }).code);
        final String requestId = await(new Call<GetTaskChannelBean>() {
            public void send(Response.Listener<GetTaskChannelBean> l) {
                webHub().getTaskChannel("123456", l);
            }
        }).getModel().getRequestId();
        assertEquals("000000", await(new Call<GetAuthResultBean>() {
            public void send(Response.Listener<GetAuthResultBean> l) {
                webHub().getAuthResult("sms", requestId, server.lastSms(PHONE), "", l);
            }
        }).code);
        assertEquals("000000", await(new Call<SaveContactInfoBean>() {
            public void send(Response.Listener<SaveContactInfoBean> l) {
                webHubNew().saveContactInfo("1", "李四", "13800000001", "5", "王五", "13800000002",
                        "6", "赵六", "13800000003", l);
            }
        }).code);
    }

    /** Step 1 and the personal and work info of step 2 on record, through the engines. */
    protected void customerAfterStep2() {
        customerAfterStep1();
        assertEquals("000000", await(new Call<SaveJobInfoBean>() {
            public void send(Response.Listener<SaveJobInfoBean> l) {
                webHubNew().saveCompanyInfo(loanOrderId, "星河科技有限公司", "2", "021,66668888,", "上海市 上海市 黄浦区", "世纪大道100号", l);
            }
        }).code);
        assertEquals("000000", await(new Call<SaveBaseInfoBean>() {
            public void send(Response.Listener<SaveBaseInfoBean> l) {
                webHubNew().saveUserBaseCompanyInfo(loanOrderId, "zs@example.com", "12345678", "3", "1", "北京市 北京市 东城区", "长安街1号", l);
            }
        }).code);
    }

    /** Steps 1 to 3 on record: a card bound through the engines the card step calls. */
    protected void customerAfterStep3() {
        customerAfterStep2();
        final String orderId = await(new Call<BindCardApplyBean>() {
            public void send(Response.Listener<BindCardApplyBean> l) {
                webHubNew().bindCardApply("", "", "", "6222020200112233446", "", "ICBC", "中国工商银行", PHONE, l);
            }
        }).getOrderId();
        final String transId = await(new Call<BindCardConfirmBean>() {
            public void send(Response.Listener<BindCardConfirmBean> l) {
                webHubNew().bindCardConfirm(orderId, server.lastSms(PHONE), l);
            }
        }).getTransId();
        Call<QueryBankCardBean> query = new Call<QueryBankCardBean>() {
            public void send(Response.Listener<QueryBankCardBean> l) {
                webHubNew().queryBankCard(transId, l);
            }
        };
        await(query);
        assertEquals("N", await(query).getStatus());
    }

    /** The wizard opened and walked on to the signing step, the card step's "next" included. */
    protected InformationActivity openAtStep4() {
        InformationActivity info = openAtStep3();
        tap(info.getWindow().getDecorView(), R.id.information_step3_tv_bindNext);
        final View root = info.getWindow().getDecorView();
        waitUntil("step 4 filled", new Condition() {
            public boolean holds() {
                return text(root, R.id.information_step4_tv_cardNumber).length() > 0
                        && text(root, R.id.information_step4_tv_loanMoney2).length() > 0;
            }
        });
        return info;
    }

    /** The wizard opened, on through steps 1 and 2 (saved again as shown) to the card step. */
    protected InformationActivity openAtStep3() {
        final InformationActivity info = openWizard();
        tap(info.getWindow().getDecorView(), R.id.information_step1_tv_next);
        tap(info.getWindow().getDecorView(), R.id.information_step2_tv_next);
        waitUntil("step 3", new Condition() {
            public boolean holds() {
                return "绑卡收钱".equals(text(info.getWindow().getDecorView(), R.id.tv_title));
            }
        });
        return info;
    }

    /** Lets the app's clock run (the card poll's delayed posts) until the condition holds. */
    protected static void runUntil(String what, final Condition condition) {
        waitUntil(what, new Condition() {
            public boolean holds() {
                runFor(100);
                return condition.holds();
            }
        });
    }

    protected static Condition title(final InformationActivity info, final String title) {
        return new Condition() {
            public boolean holds() {
                return title.equals(text(info.getWindow().getDecorView(), R.id.tv_title));
            }
        };
    }

    /** The wizard as HomeFragment opens it for customer group 0 with ZMSwitch "0" (4 steps). */
    protected InformationActivity openWizard() {
        wizard = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.getReturnIntent(app, loanOrderId, "1000", "7", "0")).setup();
        final InformationActivity info = wizard.get();
        waitUntil("step 1 ready", new Condition() {
            public boolean holds() {
                return info.findViewById(R.id.information_step1_tv_next).isEnabled()
                        && info.getModel() != null;
            }
        });
        return info;
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        runFor(0);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drags the wheel up by rows (a user's swipe), then lets go. */
    protected static void spin(ScrollerNumberPicker wheel, int rows) {
        float h = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - rows * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - rows * h, 0));
    }

    /** In the bottom picker now showing: rows down from the first, then OK. */
    protected static void pick(int rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        spin((ScrollerNumberPicker) picker.findViewById(R.id.loop_picker), rows);
        tap(picker, R.id.scroll_pick_tv_ok);
    }

    /** In the area picker now showing: the province rows down from the first, then OK. */
    protected static void pickArea(int rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        spin((ScrollerNumberPicker) ((ViewGroup) picker.findViewById(R.id.city_picker)).getChildAt(0), rows);
        tap(picker, R.id.city_tv_ok);
    }

    /** follow(...) once the activity has started the next one (after a server answer). */
    protected static <T extends Activity> T followLater(final Activity from, Class<T> type) {
        final Intent[] next = new Intent[1];
        waitUntil(type.getSimpleName() + " started", new Condition() {
            public boolean holds() {
                next[0] = shadowOf(from).peekNextStartedActivity();
                return next[0] != null;
            }
        });
        return follow(from, type);
    }
}
