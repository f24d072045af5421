package com.gs.xjsyh.information;

import android.view.View;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.information.WorkInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Step 2 of the 4-step wizard: personal info and work info, saved and shown again. */
public class Step2InfoTest extends SignFlowCase {

    @Test
    public void personalAndWorkInfoSavedAndShownAgain() {
        customerAfterStep1();
        final InformationActivity info = openWizard();
        tap(info.getWindow().getDecorView(), R.id.information_step1_tv_next);
        View root = info.getWindow().getDecorView();

        tap(root, R.id.information_step2_rel_work);
        final WorkInfoActivity work = follow(info, WorkInfoActivity.class);
        View w = work.getWindow().getDecorView();
        type(w, R.id.work_info_et_companyName, "星河科技有限公司");
        tap(w, R.id.work_info_rel_money);
        pick(2);
        type(w, R.id.word_info_et_areaCode, "021");
        type(w, R.id.word_info_et_phoneNumber, "66668888");
        type(w, R.id.word_info_et_extensionCode, "123");
        tap(w, R.id.work_info_rel_workArea);
        pickArea(1);
        type(w, R.id.work_info_et_companyAddress, "浦东新区世纪大道100号");
        tap(w, R.id.word_info_tv_commit);
        waitUntil("work info saved", new Condition() {
            public boolean holds() {
                return work.isFinishing();
            }
        });
        assertEquals("保存成功", latestToast());
        wizard.pause().resume();
        waitUntil("work row done", new Condition() {
            public boolean holds() {
                return "已填写".equals(text(info.getWindow().getDecorView(), R.id.information_step2_tv_work));
            }
        });

        type(root, R.id.information_step2_et_mail, "zhang.san@example.com");
        type(root, R.id.information_step2_et_qq, "12345678");
        tap(root, R.id.information_step2_rel_edu);
        pick(2);
        tap(root, R.id.information_step2_rel_marry);
        pick(1);
        tap(root, R.id.information_step2_rel_live_in);
        pickArea(2);
        type(root, R.id.information_step2_et_address, "天河路1号");
        tap(root, R.id.information_step2_tv_next);
        waitUntil("step 3", new Condition() {
            public boolean holds() {
                return "绑卡收钱".equals(text(info.getWindow().getDecorView(), R.id.tv_title));
            }
        });
        assertEquals("保存成功", latestToast());

        GetUserBean.Model m = await(new Call<GetUserBean>() {
            public void send(Response.Listener<GetUserBean> l) {
                webHubNew().getUserInfo(l);
            }
        }).getModel();
        assertEquals("本科|已婚|广东省 广州市 天河区", m.getPersonal().getEducationLevName() + "|"
                + m.getPersonal().getMaritalStatusName() + "|" + m.getPersonal().getArea());
        assertEquals("10-20万|021,66668888,123|上海市 上海市 黄浦区", m.getCompany().getAverageIncomeName() + "|"
                + m.getCompany().getCompanyTel() + "|" + m.getCompany().getCompanyArea());

        // Opened again, the wizard shows what was saved.
        final InformationActivity again = openWizard();
        tap(again.getWindow().getDecorView(), R.id.information_step1_tv_next);
        String shown = screenText(again);
        for (String s : new String[]{"zhang.san@example.com", "12345678", "本科", "已婚", "广东省 广州市 天河区", "天河路1号", "已填写"}) {
            assertEquals(s, true, shown.contains("[" + s + "]"));
        }
        tap(again.getWindow().getDecorView(), R.id.information_step2_rel_work);
        String workShown = screenText(follow(again, WorkInfoActivity.class));
        for (String s : new String[]{"星河科技有限公司", "10-20万", "021", "66668888", "123", "上海市 上海市 黄浦区", "浦东新区世纪大道100号"}) {
            assertEquals(s, true, workShown.contains("[" + s + "]"));
        }
    }
}
