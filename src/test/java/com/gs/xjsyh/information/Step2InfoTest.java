/*
 * Fills in step 2 completely, then checks that the choices were saved twice over: in the server
 * record returned by getUserInfo, and on the screens when the wizard is opened again. Each picker
 * index is traced to the stored label, so a change to the option lists would show up in the
 * assertions. The test also covers a double tap that opens two pickers, and work info opened when
 * the dictionary is missing.
 */
package com.gs.xjsyh.information;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.information.WorkInfoActivity;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Step 2 of the 4-step wizard: personal info and work info, saved and shown again. */
public class Step2InfoTest extends SignFlowCase {

    @Test
    public void personalAndWorkInfoSavedAndShownAgain() {
        afterStep1();
        InformationActivity info = openAtStep2();
        tap(info, R.id.information_step2_rel_work);
        WorkInfoActivity work = follow(info, WorkInfoActivity.class);
        type(work, R.id.work_info_et_companyName, "星河科技有限公司");
        tap(work, R.id.work_info_rel_money);
        // Income option index 2 is stored as "10-20万", the value asserted below.
        pick(2);
        type(work, R.id.word_info_et_areaCode, "021");
        type(work, R.id.word_info_et_phoneNumber, "66668888");
        type(work, R.id.word_info_et_extensionCode, "123");
        tap(work, R.id.work_info_rel_workArea);
        // Area index 1 is "上海市 上海市 黄浦区" in the reopened work screen.
        pickArea(1);
        type(work, R.id.work_info_et_companyAddress, "浦东新区世纪大道100号");
        tap(work, R.id.word_info_tv_commit);
        // Waits for the save to finish before reading the toast, because the work screen closes
        // only after the server answers.
        waitFinishing(work);
        assertEquals("保存成功", latestToast());
        wizard.pause().resume();
        waitRow(info, R.id.information_step2_tv_work, "已填写");

        type(info, R.id.information_step2_et_mail, "zhang.san@example.com");
        type(info, R.id.information_step2_et_qq, "12345678");
        // A double tap opens two pickers: the first one's cancel closes that one, the second picks.
        tap(info, R.id.information_step2_rel_edu);
        Dialog first = ShadowDialog.getLatestDialog();
        tap(info, R.id.information_step2_rel_edu);
        tap(first.getWindow().getDecorView(), R.id.scroll_pick_tv_cancel);
        assertFalse(first.isShowing());
        // Once the first picker is cancelled, this picks from the second one: education index 2,
        // stored as "本科".
        pick(2);
        tap(info, R.id.information_step2_rel_marry);
        pick(1);
        tap(info, R.id.information_step2_rel_live_in);
        // Marital index 1 gives "已婚", and area index 2 gives "广东省 广州市 天河区".
        pickArea(2);
        type(info, R.id.information_step2_et_address, "天河路1号");
        tap(info, R.id.information_step2_tv_next);
        waitUntil("step 3", title(info, "绑卡收钱"));
        assertEquals("保存成功", latestToast());

        // await sends getUserInfo and returns the reply, so the saved values come from the server
        // and not from the screen.
        GetUserBean.Model m = await(new Call<GetUserBean>() {
            public void send(Response.Listener<GetUserBean> l) {
                webHubNew().getUserInfo(l);
            }
        }).getModel();
        assertEquals("本科|已婚|广东省 广州市 天河区", m.getPersonal().getEducationLevName() + "|"
                + m.getPersonal().getMaritalStatusName() + "|" + m.getPersonal().getArea());
        // The company phone is stored as area code, number and extension joined by commas:
        // "021,66668888,123".
        assertEquals("10-20万|021,66668888,123", m.getCompany().getAverageIncomeName() + "|" + m.getCompany().getCompanyTel());

        // Opened again, the wizard shows what was saved.
        InformationActivity again = openAtStep2();
        // screenText brackets each shown text, so contains() also checks that the rows appear in
        // this order.
        assertTrue(screenText(again).contains("[已填写][电子邮箱][zhang.san@example.com][QQ号码][12345678][教育程度][本科]"
                + "[婚姻状况][已婚][居住地区][广东省 广州市 天河区][详细地址][天河路1号]"));
        tap(again, R.id.information_step2_rel_work);
        // The stored phone is split back into its three fields, with "-" shown between them.
        assertTrue(screenText(follow(again, WorkInfoActivity.class)).contains("[星河科技有限公司][年均收入][10-20万]"
                + "[公司电话][021][-][66668888][-][123][所在地区][上海市 上海市 黄浦区][公司地址][浦东新区世纪大道100号]"));
        // Without the dictionary (HomeActivity did not load it), the work info opens with no income.
        BaseApplication.dictionaryBean = null;
        tap(again, R.id.information_step2_rel_work);
        // The income label is followed directly by the phone label, so no income value is shown.
        assertTrue(screenText(follow(again, WorkInfoActivity.class)).contains("[星河科技有限公司][年均收入][公司电话]"));
    }
}
