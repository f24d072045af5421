/*
 * Shows the work details of a user, passed in as a serialized Company, on a screen whose only
 * action is going back. getReturnIntent packs the company under the key "company". onCreate sets
 * the layout, binds the views, and then initView reads the company back under that key and copies
 * it into the fields. The back icon is routed through onClick, which finishes the activity.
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
 * 工作信息
 */
public class OwnWorkInfoActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.own_work_info_et_companyName)
    EditText ownWorkInfoEtCompanyName;
    @InjectView(R.id.own_work_info_tv_money)
    TextView ownWorkInfoTvMoney;
    @InjectView(R.id.own_work_info_et_companyTell)
    EditText ownWorkInfoEtCompanyTell;
    @InjectView(R.id.own_work_info_tv_workArea)
    TextView ownWorkInfoTvWorkArea;
    @InjectView(R.id.own_work_info_et_companyAddress)
    EditText ownWorkInfoEtCompanyAddress;

    /**
     * Set once in initView from the intent; stays null when the caller put no company.
     */
    private GetUserBean.Model.Company company;

    /**
     * The key "company" must match the one initView reads, or the screen opens empty.
     */
    public static Intent getReturnIntent(Context context, GetUserBean.Model.Company company) {
        Intent intent = new Intent(context, OwnWorkInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("company", company);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate() {
        // The layout must be set before ButterKnife.inject, which looks the views up in it, and
        // both must run before initView writes to those views.
        setContentView(R.layout.activity_own_work_info);
        ButterKnife.inject(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("工作信息");

        company = (GetUserBean.Model.Company) getIntent().getSerializableExtra("company");
        // All five fields are filled only when a company is present and its address is non-empty.
        // A company with a name but an empty address leaves every field blank.
        if (company != null && !TextUtils.isEmpty(company.getCompanyAddr())) {
            ownWorkInfoEtCompanyName.setText(company.getCompanyName());
            ownWorkInfoTvMoney.setText(company.getAverageIncomeName());
            ownWorkInfoEtCompanyTell.setText(company.getCompanyTel());
            ownWorkInfoTvWorkArea.setText(company.getCompanyArea());
            ownWorkInfoEtCompanyAddress.setText(company.getCompanyAddr());
        }
    }

    private void initData() {

    }

    private void initListener() {
        // The activity is the listener, so every view registered here needs a case in onClick.
        ivFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // Ids not listed above are ignored.
            default:
                break;
        }
    }
}
