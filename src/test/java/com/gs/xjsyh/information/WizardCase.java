package com.gs.xjsyh.information;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.cip.CustomerLoginBean;
import com.gs.xjsyh.ui.activity.information.InformationActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;

/**
 * The verification wizard's tests: a logged-in customer with an open order (loanApply as
 * HomeFragment sends it), the wizard opened with HomeFragment's extras, and the step-1 rows a
 * test does not walk itself completed through the app's engines.
 */
abstract class WizardCase extends AppTestCase {
    /**
     * One number for login and for reading the SMS codes the server sent to it.
     */
    static final String PHONE = "13812345678";
    static final String LICENCE_REFUSED = "获取身份认证服务失败，请稍后重试";

    CustomerLoginBean login;
    String orderId;
    ActivityController<InformationActivity> wizard;

    @Before
    public void customerWithOpenOrder() {
        login = loginAs(PHONE);
        // Amount and term that openWizard passes to the wizard again.
        orderId = applyForLoan("1000", "7");
    }

    /**
     * zmAuthStatus is handed to the wizard as it stands.
     */
    InformationActivity openWizard(String zmAuthStatus) {
        wizard = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.getReturnIntent(app, orderId, "1000", "7", zmAuthStatus)).setup();
        // Step 1's rows load after the wizard opens; "认证" is contained in every loaded status, so
        // this waits for any status.
        waitRow(wizard.get(), R.id.information_step1_tv_idPass, "认证");
        return wizard.get();
    }

    /** Back on the wizard from another screen: step 1 reloads the customer's record. */
    void backToWizard() {
        wizard.pause().resume();
    }

    /** Waits until the text shown in the view contains the given text. */
    static void waitRow(final Activity screen, final int id, final String text) {
        // Passes on contains, not equals, so a row may add text around the expected one.
        waitUntil(text, new Condition() {
            @Override
            public boolean holds() {
                return text(screen, id).contains(text);
            }
        });
    }

    static String text(Activity screen, int id) {
        // The view must exist and be a TextView; otherwise this throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A small picture, compressed as the ID-card scan hands its image over. */
    static byte[] image() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 40 × 25 picture compressed to JPEG at quality 80.
        Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
