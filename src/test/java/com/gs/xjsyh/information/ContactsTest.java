/*
 * Walks step 1's contacts row once the ID and phone rows are already done through WizardCase
 * helpers. Three contacts are filled in, each taking the relation picker's default, and then
 * committed. The test waits for the screen to close and the "保存成功" toast, then goes back to the
 * wizard. There the row reads "已认证", the model holds the first name, and "next" is enabled. It
 * leads to the card step and the back key returns to step 1.
 */
package com.gs.xjsyh.information;

import android.view.KeyEvent;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.information.ContactsPassActivity;
import com.gs.xjsyh.ui.activity.information.InformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Step 1's contacts row, the last required one: saved, shown as done, and step 1 leads on. */
public class ContactsTest extends WizardCase {

    @Test
    public void contactsSavedShownAsDoneAndStepOneLeadsOn() {
        verifyIdentity();
        authPhone(PHONE);
        InformationActivity info = openWizard("1");
        // Still disabled here, because contacts is the one required row not yet done.
        assertFalse(info.findViewById(R.id.information_step1_tv_next).isEnabled());
        info.findViewById(R.id.information_step1_rel_contactsPass).performClick();
        ContactsPassActivity contacts = follow(info, ContactsPassActivity.class);
        // Per contact: the relation row that opens the picker, then the name field and the phone
        // field.
        int[][] rows = {{R.id.contacts_pass_rel_type1, R.id.contacts_pass_et_name1, R.id.contacts_pass_et_phone1},
                {R.id.contacts_pass_rel_type2, R.id.contacts_pass_et_name2, R.id.contacts_pass_et_phone2},
                {R.id.contacts_pass_rel_type3, R.id.contacts_pass_et_name3, R.id.contacts_pass_et_phone3}};
        for (int i = 0; i < 3; i++) {
            contacts.findViewById(rows[i][0]).performClick();
            // OK without moving the wheel, which accepts the picker's preselected relation.
            ShadowDialog.getLatestDialog().findViewById(R.id.scroll_pick_tv_ok).performClick();
            type(contacts, rows[i][1], "联系人" + i);
            type(contacts, rows[i][2], "1390000000" + i);
        }
        // The defaults differ by row: the first reads "父母" and the other two "朋友".
        assertEquals("父母朋友朋友", text(contacts, R.id.contacts_pass_tv_type1)
                + text(contacts, R.id.contacts_pass_tv_type2) + text(contacts, R.id.contacts_pass_tv_type3));
        contacts.findViewById(R.id.contacts_pass_tv_commit).performClick();
        // Waits for the commit to close the screen before the toast is read.
        waitFinishing(contacts);
        assertEquals("保存成功", latestToast());
        backToWizard();
        waitRow(info, R.id.information_step1_tv_contactsPass, "已认证");
        assertEquals("联系人0", info.getModel().getContact().getRelativesName());
        assertTrue(info.findViewById(R.id.information_step1_tv_next).isEnabled());
        info.findViewById(R.id.information_step1_tv_next).performClick();
        assertEquals("绑卡收钱", text(info, R.id.tv_title));
        // On the card step, the back key steps the wizard back to step 1 instead of closing it.
        info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("用户认证", text(info, R.id.tv_title));
    }
}
