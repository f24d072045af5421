/*
 * Shows a user's basic personal information from a serialized Personal object passed in the launch
 * intent. getReturnIntent packs the object, initView unpacks it and copies six values into the
 * widgets, and the back arrow finishes the screen.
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
 * 基本信息
 */
public class OwnInfoActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.own_info_et_mail)
    EditText ownInfoEtMail;
    @InjectView(R.id.own_info_tv_qq)
    TextView ownInfoTvQq;
    @InjectView(R.id.own_info_et_edu)
    EditText ownInfoEtEdu;
    @InjectView(R.id.own_info_tv_marry)
    TextView ownInfoTvMarry;
    @InjectView(R.id.own_info_et_live_in)
    EditText ownInfoEtLiveIn;
    @InjectView(R.id.own_info_et_address)
    EditText ownInfoEtAddress;
    private GetUserBean.Model.Personal personal;

    /**
     * The key "personal" links this method to the read in initView; both sides must use the same
     * string.
     */
    public static Intent getReturnIntent(Context context, GetUserBean.Model.Personal personal) {
        Intent intent = new Intent(context, OwnInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personal", personal);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_own_info);
        ButterKnife.inject(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("基本信息");
        // The extra is read after injection, so the widgets filled below are already bound.
        personal = (GetUserBean.Model.Personal) getIntent().getSerializableExtra("personal");
        // The address is the presence check. If it is empty, mail, qq, education, marital status
        // and area are all left unset, even when present.
        if (personal != null && !TextUtils.isEmpty(personal.getAddress())) {
            ownInfoEtMail.setText(personal.getEmail());
            ownInfoTvQq.setText(personal.getQq());
            ownInfoEtEdu.setText(personal.getEducationLevName());
            ownInfoTvMarry.setText(personal.getMaritalStatusName());
            ownInfoEtLiveIn.setText(personal.getArea());
            ownInfoEtAddress.setText(personal.getAddress());
        }
    }

    /**
     * Nothing to load here; the screen is filled entirely from the intent in initView.
     */
    private void initData() {

    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }
}
