/*
 * Shows a user's two stored contacts, one relative and one social contact, read from a serialized
 * Contact passed in the launch intent. getReturnIntent stores the object under the key "contact",
 * initView reads it back under that key and fills the widgets, and the back arrow finishes the
 * screen.
 */
package com.gs.xjsyh.ui.activity.own;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.manager.BaseActivity;

/**
 * 联系人认证
 */
public class OwnContactsPassActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.own_contacts_pass_tv_familyType)
    TextView ownContactsPassTvFamilyType;
    @InjectView(R.id.own_contacts_pass_tv_familyNumber)
    TextView ownContactsPassTvFamilyNumber;
    @InjectView(R.id.own_contacts_pass_et_familyName)
    EditText ownContactsPassEtFamilyName;
    @InjectView(R.id.own_contacts_pass_tv_socialType)
    TextView ownContactsPassTvSocialType;
    @InjectView(R.id.own_contacts_pass_tv_socialNumber)
    TextView ownContactsPassTvSocialNumber;
    @InjectView(R.id.own_contacts_pass_et_socialName)
    EditText ownContactsPassEtSocialName;
    private GetUserBean.Model.Contact contact;

    /**
     * The bundle key "contact" must match the key read in initView, or the screen opens with empty
     * fields.
     */
    public static Intent getReturnIntent(Context context, GetUserBean.Model.Contact contact) {
        Intent intent = new Intent(context, OwnContactsPassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contact);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_own_contacts_pass);
        ButterKnife.inject(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("联系人认证");
        contact = (GetUserBean.Model.Contact) getIntent().getSerializableExtra("contact");
        // The relative's mobile number acts as the marker that contact data exists. If it is
        // empty, none of the six fields are filled, including the social ones, even when those
        // have values.
        if (contact != null && !TextUtils.isEmpty(contact.getRelativesMobile())) {
            ownContactsPassTvFamilyType.setText(contact.getRelativesTypeName());
            ownContactsPassTvFamilyNumber.setText(contact.getRelativesMobile());
            ownContactsPassEtFamilyName.setText(contact.getRelativesName());
            ownContactsPassTvSocialType.setText(contact.getSocialTypeName());
            ownContactsPassTvSocialNumber.setText(contact.getSocialPhone());
            ownContactsPassEtSocialName.setText(contact.getSocialName());
        }
    }

    /**
     * Left empty; all data is loaded from the intent in initView.
     */
    private void initData() {

    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
    }

    /**
     * Only the back arrow is registered with this listener, so any other id falls through the
     * switch and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }
}
