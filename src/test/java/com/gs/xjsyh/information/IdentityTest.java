/*
 * Covers step 1's ID row in two tests. In the first, the scan licence is refused both when the
 * wizard opens and when the row is clicked. No screen starts, the row stays "未认证", and the phone
 * row asks for identity first. In the second, CheckInfoActivity is launched directly with an ID
 * image and the name and number are typed by hand. ResultActivity then confirms the check, and
 * back on the wizard the ID row reads "已认证". Last, IdPassActivity shows a separate badge for the
 * card check and the face check.
 */
package com.gs.xjsyh.information;

import android.Manifest;
import android.content.Intent;
import android.util.Base64;
import android.widget.ImageView;

import com.google.gson.Gson;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.ui.activity.face.CheckInfoActivity;
import com.gs.xjsyh.ui.activity.face.ResultActivity;
import com.gs.xjsyh.ui.activity.information.IdPassActivity;
import com.gs.xjsyh.ui.activity.information.InformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Step 1's ID row: the scan licence refuses; behind it, the ID check from CheckInfoActivity on. */
public class IdentityTest extends WizardCase {

    @Test
    public void licenceRefusalKeepsTheScanFromStarting() {
        // With the camera permission granted, only the licence refusal is left to stop the scan.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        InformationActivity info = openWizard("1");
        // Opening the wizard already produces one refusal toast. Resetting the toasts means the
        // next wait must see a fresh toast, caused by the click.
        waitToast(LICENCE_REFUSED);
        ShadowToast.reset();
        info.findViewById(R.id.information_step1_rel_idPass).performClick();
        waitToast(LICENCE_REFUSED);
        // Null means the click started no activity at all.
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals("未认证", text(info, R.id.information_step1_tv_idPass));
        info.findViewById(R.id.information_step1_rel_phonePass).performClick();
        assertTrue(latestDialogText().contains("请先进行身份认证"));
    }

    @Test
    public void faceCheckFromCheckInfoVerifiesTheId() {
        InformationActivity info = openWizard("1");
        // Launched directly with the ID image bytes as "idcardImg", without going through the
        // scan.
        CheckInfoActivity check = launch(CheckInfoActivity.class,
                new Intent(app, CheckInfoActivity.class).putExtra("idcardImg", image()));
        // The liveness licence refuses too, which closes the screen; the upload still answers.
        waitToast(LICENCE_REFUSED);
        assertTrue(check.isFinishing());
        // The loading dialog closing marks the end of the upload's answer.
        waitUntil("idcard/upload's answer", new Condition() {
            @Override
            public boolean holds() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Both fields are still empty after the upload, so the test types them itself.
        assertEquals("", text(check, R.id.edit_name) + text(check, R.id.edit_idcard));
        type(check, R.id.edit_name, NAME);
        type(check, R.id.edit_idcard, ID_NO);
        // ResultActivity gets the same image as unwrapped Base64, "delta", and the name and number
        // read back from the fields.
        ResultActivity result = launch(ResultActivity.class, ResultActivity.getReturnIntent(app,
                Base64.encodeToString(image(), Base64.NO_WRAP), "delta", text(check, R.id.edit_name),
                text(check, R.id.edit_idcard)));
        showing(result, "身份认证已通过，请继续完成借款！");
        result.findViewById(R.id.tv_finish).performClick();
        backToWizard();
        waitRow(info, R.id.information_step1_tv_idPass, "已认证");

        // Each badge of the ID screen shows its own check: here the ID card passed, the face not.
        GetUserBean.Model.Identity idOnly = new Gson().fromJson("{\"model\":{\"identity\":{\"realName\":\"张三\","
                + "\"idCardAuth\":\"success\",\"idFaceAuth\":\"fail\"}}}", GetUserBean.class).getModel().getIdentity();
        // The identity parsed from JSON has idCardAuth "success" and idFaceAuth "fail", so the two
        // badges should differ.
        IdPassActivity pass = launch(IdPassActivity.class, IdPassActivity.getReturnIntent(app, idOnly));
        assertEquals(R.mipmap.icon_id_passed, badge(pass, R.id.id_pass_iv_idPass));
        assertEquals(R.mipmap.icon_face_no_pass, badge(pass, R.id.id_pass_iv_facePass));
    }

    /**
     * Resource id that the ImageView's drawable was created from, read through Robolectric's
     * shadow.
     */
    private static int badge(IdPassActivity pass, int id) {
        return shadowOf(((ImageView) pass.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
