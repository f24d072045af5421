/*
 * Shows the user's profile status for four sections and opens a detail screen only for sections
 * that are complete. initData requests user info; on success, the listener stores the model and
 * calls setData, which writes each status label and sets the flags isIdAuth, isContactAuth,
 * isPerson and isCompany. onClick reads those flags together with the stored model. A set flag
 * starts the matching detail activity with that part of the model, while an unset flag shows a
 * one-button notice dialog. The flags start false, so taps before the response arrives show the
 * dialog.
 */
package com.gs.xjsyh.ui.activity.own;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;

public class MyInformationActivity extends BaseActivity {
    

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.my_information_tv_idPass)
    TextView myInformationTvIdPass;
    @InjectView(R.id.my_information_rel_idPass)
    RelativeLayout myInformationRelIdPass;
    @InjectView(R.id.my_information_tv_contactsInfo)
    TextView myInformationTvContactsInfo;
    @InjectView(R.id.my_information_rel_contactsInfo)
    RelativeLayout myInformationRelContactsInfo;
    @InjectView(R.id.my_information_tv_baseInfo)
    TextView myInformationTvBaseInfo;
    @InjectView(R.id.my_information_rel_baseInfo)
    RelativeLayout myInformationRelBaseInfo;
    @InjectView(R.id.my_information_tv_workInfo)
    TextView myInformationTvWorkInfo;
    @InjectView(R.id.my_information_rel_workInfo)
    RelativeLayout myInformationRelWorkInfo;
    private MineEngin mineEngin;
    private WebHubNewEngin webHubNewEngin;
    /**
     * Identity part of the last applied model; it is replaced on each setData call.
     */
    private GetUserBean.Model.Identity identity;
    /**
     * Model from the last successful response, or a fresh Model when the server sent none; onClick
     * reads its parts when the matching flag is set.
     */
    private GetUserBean.Model model;
    /**
     * Written only in setData and read in onClick to choose between opening details and showing
     * the notice dialog.
     */
    private boolean isIdAuth,isContactAuth,isPerson,isCompany;

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_my_information);
        ButterKnife.inject(this);
        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        tvTitle.setText("我的资料");
    }

    private void initData() {
        // A null response or a code other than "000000" is ignored with no message, keeping the
        // labels and flags as they were.
        webHubNewEngin.getUserInfo(new Response.Listener<GetUserBean>() {
            @Override
            public void onResponse(GetUserBean response) {
                if (response != null && "000000".equals(response.code)) {
                    if (response.getModel()!=null){
                        model = response.getModel();
                    }else {
                        // Model is an inner class, so it is built through an outer GetUserBean
                        // instance; this guarantees setData always receives a non-null model.
                        GetUserBean getUserBean=new GetUserBean();
                        model=getUserBean.new Model();
                    }
                    // Logs the identity's idAuth value, or null when there is no identity, at
                    // error level.
                    Log.e("model","model = "+(model.getIdentity() != null ? model.getIdentity().getIdAuth() : null));
                    setData(model);
                }
            }
        });
    }

    private void setData(GetUserBean.Model model) {
        identity = model.getIdentity();
        //设置身份认证
        if (identity != null) {
            // There are three outcomes. An empty value or "fail" marks the section not verified,
            // and "success" marks it verified. Any other non-empty value, for example "pending",
            // matches neither branch and leaves the label and flag unchanged.
            if (!TextUtils.isEmpty(identity.getIdAuth()) && !"fail".equals(identity.getIdAuth())) {
                if ("success".equals(identity.getIdAuth())) {
                    myInformationTvIdPass.setText("已认证");
                    isIdAuth=true;
                }
            } else {
                myInformationTvIdPass.setText("未认证");
                isIdAuth=false;
            }
            //设置联系人信息认证
            if (!TextUtils.isEmpty(identity.getContactAuth()) && !"fail".equals(identity.getContactAuth())) {
                if ("success".equals(identity.getContactAuth())) {
                    myInformationTvContactsInfo.setText("已认证");
                    isContactAuth=true;
                }
            }else {
                myInformationTvContactsInfo.setText("未认证");
                isContactAuth=false;
            }

        }
        //是否填写过工作信息
        if (model.getCompany()!=null && !TextUtils.isEmpty(model.getCompany().getCompanyName())) {
            isCompany=true;
            myInformationTvWorkInfo.setText("已填写");
        } else {
            isCompany=false;
            myInformationTvWorkInfo.setText("未填写");
        }
        //是否填写过基本信息
        if (model.getPersonal()!=null && !TextUtils.isEmpty(model.getPersonal().getAddress())) {
            isPerson=true;
            myInformationTvBaseInfo.setText("已填写");
        } else {
            isPerson=false;
            myInformationTvBaseInfo.setText("未填写");
        }

    }

    private void checkStatus() {
    }


    /**
     * The back button and all four section rows route to onClick.
     */
    private void initListener() {
        ivFinish.setOnClickListener(this);
        myInformationRelIdPass.setOnClickListener(this);
        myInformationRelContactsInfo.setOnClickListener(this);
        myInformationRelBaseInfo.setOnClickListener(this);
        myInformationRelWorkInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_information_rel_idPass:
                if (isIdAuth) {
                    // isIdAuth can be true only after setData found a non-null identity, so this
                    // passes that same identity object.
                    startActivity(OwnIdPassActivity.getReturnIntent(mContext, model.getIdentity()));
                }else {
                    // Each tap builds a new dialog; touching outside dismisses it, and its single
                    // button calls excuteLeft to close it.
                    final DialogNoTitleOneButton dialogNoTitleOneButton = new DialogNoTitleOneButton(mContext);
                    dialogNoTitleOneButton.setCanceledOnTouchOutside(true);
                    dialogNoTitleOneButton.setContent("身份信息未认证，请进行借款申请")
                            .setButton("知道了")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    dialogNoTitleOneButton.dismiss();
                                }
                            }).show();
                }

                break;
            case R.id.my_information_rel_contactsInfo:
                if (isContactAuth) {
                    // isContactAuth implies a successful response was applied, but the contact
                    // part passed here is never checked by setData and may be null.
                    startActivity(OwnContactsPassActivity.getReturnIntent(mContext, model.getContact()));
                }else {
                    final DialogNoTitleOneButton dialogNoTitleOneButton = new DialogNoTitleOneButton(mContext);
                    dialogNoTitleOneButton.setCanceledOnTouchOutside(true);
                    dialogNoTitleOneButton.setContent("联系人信息未认证，请进行借款申请")
                            .setButton("知道了")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    dialogNoTitleOneButton.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.my_information_rel_baseInfo:
                if (isPerson) {
                    // isPerson is set only after setData checked that getPersonal is non-null, so
                    // a non-null personal part is passed here.
                    startActivity(OwnInfoActivity.getReturnIntent(mContext, model.getPersonal()));
                }else {
                    final DialogNoTitleOneButton dialogNoTitleOneButton = new DialogNoTitleOneButton(mContext);
                    dialogNoTitleOneButton.setCanceledOnTouchOutside(true);
                    dialogNoTitleOneButton.setContent("基本信息未填写，请进行借款申请")
                            .setButton("知道了")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    dialogNoTitleOneButton.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.my_information_rel_workInfo:
                if (isCompany) {
                    // isCompany is set only after a non-null company with a name was seen, so a
                    // non-null company part is passed here.
                    startActivity(OwnWorkInfoActivity.getReturnIntent(mContext, model.getCompany()));
                }else {
                    final DialogNoTitleOneButton dialogNoTitleOneButton = new DialogNoTitleOneButton(mContext);
                    dialogNoTitleOneButton.setCanceledOnTouchOutside(true);
                    dialogNoTitleOneButton.setContent("工作信息未填写，请进行借款申请")
                            .setButton("知道了")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    dialogNoTitleOneButton.dismiss();
                                }
                            }).show();
                }
                break;

            case R.id.iv_finish:
                // Closes the screen; the back button is the only view here that finishes the
                // activity.
                finish();//退出
                break;
        }
    }

}
