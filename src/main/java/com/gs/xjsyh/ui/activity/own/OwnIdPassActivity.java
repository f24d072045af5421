/*
 * Displays a user's identity record, real name and ID card number, taken from a serialized
 * Identity in the launch intent. Unlike the sibling screens, the extra is read in initData rather
 * than initView. Both run after injection in onCreate, so the fields already exist when they are
 * filled.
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
 * 身份认证
 */
public class OwnIdPassActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.own_id_pass_et_realName)
    EditText ownIdPassEtRealName;
    @InjectView(R.id.own_id_pass_et_idCard)
    EditText ownIdPassEtIdCard;
    private GetUserBean.Model.Identity identity;

    /**
     * Stores the identity under the key "identity"; initData reads it back with that exact key.
     */
    public static Intent getReturnIntent(Context context, GetUserBean.Model.Identity identity) {
        Intent intent = new Intent(context, OwnIdPassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("identity", identity);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_own_id_pass);
        ButterKnife.inject(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("身份认证");
    }

    private void initData() {
        // A missing extra leaves identity null, and the fields then stay at their layout defaults.
        identity = (GetUserBean.Model.Identity) getIntent().getSerializableExtra("identity");
        // The ID card number is the presence check. If it is empty, the real name is not shown
        // either.
        if (identity != null && !TextUtils.isEmpty(identity.getIdCardNo())) {
            ownIdPassEtRealName.setText(identity.getRealName());
            ownIdPassEtIdCard.setText(identity.getIdCardNo());
        }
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
