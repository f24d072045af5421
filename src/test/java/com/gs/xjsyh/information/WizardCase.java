package com.gs.xjsyh.information;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.android.volley.Response;
import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.loan.SaveContactInfoBean;
import com.gs.xjsyh.bean.webhub.FaceidUploadBean;
import com.gs.xjsyh.bean.webhub.GetAuthResultBean;
import com.gs.xjsyh.bean.webhub.GetTaskChannelBean;
import com.gs.xjsyh.bean.webhub.cip.CustomerLoginBean;
import com.gs.xjsyh.ui.activity.information.InformationActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The verification wizard's tests: a logged-in customer with an open order (loanApply as
 * HomeFragment sends it), the wizard opened with HomeFragment's extras, and the step-1 rows a
 * test does not walk itself completed through the app's engines.
 */
abstract class WizardCase extends AppTestCase {
    static final String PHONE = "13812345678";
    static final String NAME = "张三";
    static final String ID = "11010519491231002X";
    static final String LICENCE_REFUSED = "获取身份认证服务失败，请稍后重试";

    CustomerLoginBean login;
    String orderId;
    ActivityController<InformationActivity> wizard;

    @Before
    public void customerWithOpenOrder() {
        login = loginAs(PHONE);
        orderId = await(new Call<ApplyLoanBean>() {
            @Override
            public void send(Response.Listener<ApplyLoanBean> listener) {
                webHubNew().loanApply("1000", "7", "1", listener);
            }
        }).getLoanOrderId();
    }

    InformationActivity openWizard(String zmAuthStatus) {
        wizard = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.getReturnIntent(app, orderId, "1000", "7", zmAuthStatus)).setup();
        waitRow(wizard.get(), R.id.information_step1_tv_idPass, "认证");
        return wizard.get();
    }

    /** Back on the wizard from another screen: step 1 reloads the customer's record. */
    void backToWizard() {
        wizard.pause().resume();
    }

    /** Waits until the text shown in the view contains the given text. */
    static void waitRow(final Activity screen, final int id, final String text) {
        waitUntil(text, new Condition() {
            @Override
            public boolean holds() {
                return text(screen, id).contains(text);
            }
        });
    }

    static void waitText(final Activity screen, final String text) {
        waitUntil(text, new Condition() {
            @Override
            public boolean holds() {
                return screenText(screen).contains(text);
            }
        });
    }

    static void waitToast(final String text) {
        waitUntil("toast " + text, new Condition() {
            @Override
            public boolean holds() {
                return text.equals(latestToast());
            }
        });
    }

    static void waitFinishing(final Activity screen) {
        waitUntil(screen.getClass().getSimpleName() + " finishing", new Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        });
    }

    /** The screen, once it has started another one (after a server answer). */
    static Activity started(final Activity screen) {
        waitUntil("a screen started by " + screen.getClass().getSimpleName(), new Condition() {
            @Override
            public boolean holds() {
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A small picture, compressed as the ID-card scan hands its image over. */
    static byte[] image() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    void verifyIdentity() {
        FaceidUploadBean face = await(new Call<FaceidUploadBean>() {
            @Override
            public void send(Response.Listener<FaceidUploadBean> listener) {
                webHub().faceidUpload("finance", "faceid", "android_faceid", "cGhvdG8=", NAME, ID, "delta", listener);
            }
        });
        assertEquals("000000", face.code);
    }

    void authPhone() {
        final GetTaskChannelBean task = await(new Call<GetTaskChannelBean>() {
            @Override
            public void send(Response.Listener<GetTaskChannelBean> listener) {
                webHub().getTaskChannel("123456", listener);
            }
        });
        GetAuthResultBean result = await(new Call<GetAuthResultBean>() {
            @Override
            public void send(Response.Listener<GetAuthResultBean> listener) {
                webHub().getAuthResult("sms", task.getModel().getRequestId(), server.lastSms(PHONE), "", listener);
            }
        });
        assertEquals("000000", result.code);
    }

    void saveContacts() {
        SaveContactInfoBean saved = await(new Call<SaveContactInfoBean>() {
            @Override
            public void send(Response.Listener<SaveContactInfoBean> listener) {
                webHubNew().saveContactInfo("1", "李四", "13900000001", "5", "王五", "13900000002", "6", "赵六",
                        "13900000003", listener);
            }
        });
        assertEquals("000000", saved.code);
    }
}
