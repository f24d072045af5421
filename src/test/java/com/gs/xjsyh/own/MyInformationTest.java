/*
 * Drives the my-information screen for a customer with a signed loan. Base info is saved straight
 * through the web hub, the screen is opened from the home screen's "me" tab, and each row is
 * tapped to check the screen it starts or the dialog it shows. Work info is saved afterwards and
 * the row is opened again from the same home screen, so the second visit shows the work row as
 * filled and leads to its screen.
 */
package com.gs.xjsyh.own;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.base.BaseResponseBean;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.own.MyInformationActivity;
import com.gs.xjsyh.ui.activity.own.OwnContactsPassActivity;
import com.gs.xjsyh.ui.activity.own.OwnIdPassActivity;
import com.gs.xjsyh.ui.activity.own.OwnInfoActivity;
import com.gs.xjsyh.ui.activity.own.OwnWorkInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My information: what the customer entered, each row's screen, and the dialog of a row not yet
 * filled in (here the work info, with the personal info entered).
 */
public class MyInformationTest extends OwnTestCase {

    @Test
    public void showsWhatWasEnteredAndAsksForTheRest() {
        final String id = signedLoan();
        ok(await(new Call<BaseResponseBean>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener l) {
                // Education "3" and marriage "1" show as 本科 and 未婚 on the base-info screen below;
                // no work info is saved here, so its row stays unfilled.
                webHubNew().saveUserBaseCompanyInfo(id, "zs@mail.cn", "123456", "3", "1", "上海市 浦东新区", "世纪大道1号", l);
            }
        }));
        HomeActivity home = launch(HomeActivity.class, null);
        final MyInformationActivity info = openRow(home, R.id.own_rel_information, MyInformationActivity.class);
        showing(info, "已认证");
        // Identity and contacts come from signedLoan's checks; only the base info was saved above,
        // so the work row reads 未填写.
        assertEquals("[我的资料][身份认证][已认证][联系人信息][已认证][基本信息][已填写][工作信息][未填写]", screenText(info));

        info.findViewById(R.id.my_information_rel_idPass).performClick();
        assertEquals("[身份认证][真实姓名][张*][身份证号][110***********002X]", screenText(follow(info, OwnIdPassActivity.class)));
        info.findViewById(R.id.my_information_rel_contactsInfo).performClick();
        String contacts = screenText(follow(info, OwnContactsPassActivity.class));
        assertTrue(contacts, contacts.contains("[关系][父母][姓名][张父][手机号码][13800000001]")
                && contacts.contains("[关系][朋友][姓名][李友][手机号码][13800000002]"));
        info.findViewById(R.id.my_information_rel_baseInfo).performClick();
        assertEquals("[基本信息][电子邮箱][zs@mail.cn][QQ号码][123456][教育程度][本科][婚姻状况][未婚][居住地区][上海市 浦东新区]"
                + "[详细地址][世纪大道1号]", screenText(follow(info, OwnInfoActivity.class)));
        info.findViewById(R.id.my_information_rel_workInfo).performClick();
        // An unfilled row starts no screen and shows this dialog instead.
        assertEquals("[工作信息未填写，请进行借款申请][知道了]", latestDialogText());

        ok(await(new Call<BaseResponseBean>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener l) {
                // Income "2" appears as 5-10万 on the work-info screen checked at the end.
                webHubNew().saveCompanyInfo(id, "某某公司", "2", "021,12345678,", "上海市 黄浦区", "南京东路2号", l);
            }
        }));
        final MyInformationActivity again = openRow(home, R.id.own_rel_information, MyInformationActivity.class);
        showing(again, "[工作信息][已填写]");
        again.findViewById(R.id.my_information_rel_workInfo).performClick();
        String work = screenText(follow(again, OwnWorkInfoActivity.class));
        assertTrue(work, work.contains("[公司名称][某某公司][年均收入][5-10万]") && work.contains("[公司地址][南京东路2号]"));
    }
}
