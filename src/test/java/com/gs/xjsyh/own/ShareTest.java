package com.gs.xjsyh.own;

import android.app.Dialog;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Share from the "me" tab: the pick dialog, then the share service's report that it can't reach WeChat. */
public class ShareTest extends OwnTestCase {

    @Test
    public void shareShowsThePickDialogAndTheReportedFailure() {
        loginAs(PHONE);
        HomeActivity home = launch(HomeActivity.class, null);
        ownTab(home).getView().findViewById(R.id.own_rel_share).performClick();
        // The dialog's texts in screen order: title, then the four targets.
        assertEquals("[分享到][微信][朋友圈][QQ][QQ空间]", latestDialogText());
        Dialog pick = ShadowDialog.getLatestDialog();
        pick.findViewById(R.id.share_lin_wx).performClick();
        // The pick dialog closes at the tap, before the share service answers.
        assertFalse(pick.isShowing());
        // The failure toast comes only after the share service's answer, so time is run first.
        runFor(100);
        assertEquals("分享失败", latestToast());
    }
}
