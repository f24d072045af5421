/*
 * An activity that edits three emergency contacts and saves them in one request. getReturnIntent
 * packs the loan id and an optional serialized contact. onCreate then finds the views, creates the
 * engine, pre-fills rows from that contact and routes clicks to onClick. Each relation row opens a
 * picker listing the display names of its map. commit turns the shown names back into codes,
 * checks the rows in order and sends all nine values. A "000000" reply closes the screen; any
 * other reply keeps it open with the server's message.
 */
package com.gs.xjsyh.ui.activity.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.loan.SaveContactInfoBean;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.utils.MapUtil;
import com.gs.xjsyh.utils.ScrollPickerHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.nonobank.common.utils.Regutils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 联系人认证: three emergency contacts, each a relation, a name and a mobile number, saved with
 * saveContactInfo. The first contact is a relative, the other two are social contacts. On success
 * the screen closes and step 1 reloads the user info, which then shows the contacts as verified.
 */
public class ContactsPassActivity extends BaseActivity {

    /**
     * 关系类型: code sent as friendTypeN, name shown in the picker and read back from the contact.
     */
    private static final Map<String, String> mapFamilyType = new LinkedHashMap<>();
    /**
     * The second and third rows share these social codes. Both maps are LinkedHashMaps, so the
     * pickers list the names in the order they are put in below.
     */
    private static final Map<String, String> mapSocialType = new LinkedHashMap<>();

    static {
        // The insertion order here is the order the picker shows, family 1 to 4 and social 5 to 8;
        // each name must be unique so that commit can map it back to one code.
        mapFamilyType.put("1", "父母");
        mapFamilyType.put("2", "配偶");
        mapFamilyType.put("3", "子女");
        mapFamilyType.put("4", "兄弟姐妹");
        mapSocialType.put("5", "朋友");
        mapSocialType.put("6", "同事");
        mapSocialType.put("7", "同学");
        mapSocialType.put("8", "其他");
    }

    private ImageView ivFinish;
    private TextView tvTitle;
    private RelativeLayout contactsPassRelType1, contactsPassRelType2, contactsPassRelType3;
    private TextView contactsPassTvType1, contactsPassTvType2, contactsPassTvType3;
    private EditText contactsPassEtName1, contactsPassEtName2, contactsPassEtName3;
    private EditText contactsPassEtPhone1, contactsPassEtPhone2, contactsPassEtPhone3;
    private TextView contactsPassTvCommit;

    /**
     * This is null when the caller passed no contact; initView guards against that.
     */
    private GetUserBean.Model.Contact contact;
    private String loanOrderId;//借款id
    /**
     * This is created in onCreate before any listener is set, so commit can always reach it.
     */
    private WebHubNewEngin webHubNewEngin;

    /**
     * The "contact" and "loanOrderId" keys must match the ones initView reads back.
     */
    public static Intent getReturnIntent(Context context, GetUserBean.Model.Contact contact, String loanOrderId) {
        Intent intent = new Intent(context, ContactsPassActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contact);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate() {
        // The layout must be set before findViews, otherwise every findViewById there returns
        // null.
        setContentView(R.layout.activity_contacts_pass);
        findViews();
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        initView();
        initListener();
    }

    private void findViews() {
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        contactsPassRelType1 = (RelativeLayout) findViewById(R.id.contacts_pass_rel_type1);
        contactsPassRelType2 = (RelativeLayout) findViewById(R.id.contacts_pass_rel_type2);
        contactsPassRelType3 = (RelativeLayout) findViewById(R.id.contacts_pass_rel_type3);
        contactsPassTvType1 = (TextView) findViewById(R.id.contacts_pass_tv_type1);
        contactsPassTvType2 = (TextView) findViewById(R.id.contacts_pass_tv_type2);
        contactsPassTvType3 = (TextView) findViewById(R.id.contacts_pass_tv_type3);
        contactsPassEtName1 = (EditText) findViewById(R.id.contacts_pass_et_name1);
        contactsPassEtName2 = (EditText) findViewById(R.id.contacts_pass_et_name2);
        contactsPassEtName3 = (EditText) findViewById(R.id.contacts_pass_et_name3);
        contactsPassEtPhone1 = (EditText) findViewById(R.id.contacts_pass_et_phone1);
        contactsPassEtPhone2 = (EditText) findViewById(R.id.contacts_pass_et_phone2);
        contactsPassEtPhone3 = (EditText) findViewById(R.id.contacts_pass_et_phone3);
        contactsPassTvCommit = (TextView) findViewById(R.id.contacts_pass_tv_commit);
    }

    private void initView() {
        tvTitle.setText("联系人认证");
        loanOrderId = getIntent().getStringExtra("loanOrderId");
        // getSerializableExtra yields null when no "contact" extra was put, which leaves all rows
        // empty.
        contact = (GetUserBean.Model.Contact) getIntent().getSerializableExtra("contact");
        // As on the view-only screen, the relatives' mobile number marks contacts already saved;
        // the contact carries the relative and the social contact, which fill the first two rows.
        if (contact != null && !TextUtils.isEmpty(contact.getRelativesMobile())) {
            // Only rows 1 and 2 are pre-filled; row 3 always starts blank and must be entered
            // again before saving.
            contactsPassTvType1.setText(contact.getRelativesTypeName());
            contactsPassEtName1.setText(contact.getRelativesName());
            contactsPassEtPhone1.setText(contact.getRelativesMobile());
            contactsPassTvType2.setText(contact.getSocialTypeName());
            contactsPassEtName2.setText(contact.getSocialName());
            contactsPassEtPhone2.setText(contact.getSocialPhone());
        }
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        contactsPassRelType1.setOnClickListener(this);
        contactsPassRelType2.setOnClickListener(this);
        contactsPassRelType3.setOnClickListener(this);
        contactsPassTvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.contacts_pass_rel_type1://亲属关系
                // Each click passes a fresh list of the map's names. The TextView handed over is
                // the one commit later reads the chosen name from.
                ScrollPickerHelper.showPickerDialog(mContext, new ArrayList<>(mapFamilyType.values()), contactsPassTvType1);
                break;
            case R.id.contacts_pass_rel_type2://社会关系
                ScrollPickerHelper.showPickerDialog(mContext, new ArrayList<>(mapSocialType.values()), contactsPassTvType2);
                break;
            case R.id.contacts_pass_rel_type3:
                // Row 3 offers the same social relations as row 2.
                ScrollPickerHelper.showPickerDialog(mContext, new ArrayList<>(mapSocialType.values()), contactsPassTvType3);
                break;
            case R.id.contacts_pass_tv_commit://提交
                commit();
                break;
        }
    }

    /**
     * Checks the three contacts in order and saves them. The first failed check shows its message
     * and nothing is sent.
     */
    private void commit() {
        // The shown name is mapped back to its code through the same map its picker listed. An
        // unpicked or unknown name is expected to come back empty, and checkContact reports that
        // as "no relation chosen".
        String type1 = MapUtil.getTermMapValue(mapFamilyType, contactsPassTvType1.getText().toString());
        String type2 = MapUtil.getTermMapValue(mapSocialType, contactsPassTvType2.getText().toString());
        String type3 = MapUtil.getTermMapValue(mapSocialType, contactsPassTvType3.getText().toString());
        // Names are trimmed, so a name of only spaces counts as empty and fails the check.
        String name1 = contactsPassEtName1.getText().toString().trim();
        String name2 = contactsPassEtName2.getText().toString().trim();
        String name3 = contactsPassEtName3.getText().toString().trim();
        // Spaces are stripped before validation and sending, e.g. "138 1234 5678" becomes
        // "13812345678".
        String phone1 = contactsPassEtPhone1.getText().toString().replaceAll(" ", "");
        String phone2 = contactsPassEtPhone2.getText().toString().replaceAll(" ", "");
        String phone3 = contactsPassEtPhone3.getText().toString().replaceAll(" ", "");

        if (!checkContact("第一联系人", type1, name1, phone1)
                || !checkContact("第二联系人", type2, name2, phone2)
                || !checkContact("第三联系人", type3, name3, phone3)) {
            return;
        }
        // The values go in contact order, each contact as code, name and bare number, matching the
        // engine's parameter order.
        webHubNewEngin.saveContactInfo(type1, name1, phone1, type2, name2, phone2, type3, name3, phone3,
                new Response.Listener<SaveContactInfoBean>() {
                    @Override
                    public void onResponse(SaveContactInfoBean response) {
                        // A null response is treated as a network failure rather than a server
                        // refusal.
                        if (response != null) {
                            // Only code "000000" counts as saved. Any other code shows the
                            // server's msg and keeps the entered data on screen for correction.
                            if ("000000".equals(response.code)) {
                                UIUtils.showToastCommon(mContext, "保存成功");
                                finish();
                            } else {
                                UIUtils.showToastCommon(mContext, response.msg);
                            }
                        } else {
                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                        }
                    }
                });
    }

    private boolean checkContact(String who, String type, String name, String phone) {
        // The checks run relation, then name, then phone. For example, a row with a name and
        // number but no relation reports only the missing relation.
        if (TextUtils.isEmpty(type)) {
            UIUtils.showToastCommon(mContext, "请选择" + who + "的关系");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastCommon(mContext, "请填写" + who + "的姓名");
            return false;
        }
        // The number checked here is the space-free one, so a grouped entry of eleven digits is
        // judged by its digits alone.
        if (!Regutils.checkPhone(phone)) {
            UIUtils.showToastCommon(mContext, "请填写正确的" + who + "手机号");
            return false;
        }
        return true;
    }
}
