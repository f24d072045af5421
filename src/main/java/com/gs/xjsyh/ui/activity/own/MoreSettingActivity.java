/*
 * Shows the more-settings screen, with a back button and a log-out entry, and runs log-out through
 * a confirm dialog and a server call. onCreate sets the layout, binds the views, obtains the two
 * engines from BeanFactory, then runs initView, initData and initListener in that order, so
 * listeners are attached only after binding. Clicks from both registered views arrive in onClick.
 * On the log-out path, every response received closes the dialog, but only code "000000" clears
 * the local login and returns to the home screen.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.user.LogoutBean;
import com.gs.xjsyh.control.UserStatusController;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.user.UserEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleDoubleButton;

public class MoreSettingActivity extends BaseActivity {


    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.own_setting_rel_update)
    RelativeLayout ownSettingRelUpdate;
    @InjectView(R.id.own_setting_rel_score)
    RelativeLayout ownSettingRelScore;
    @InjectView(R.id.own_setting_tv_quit)
    TextView ownSettingTvQuit;
    private UserEngin userEngin;
    private WebHubNewEngin webHubNewEngin;

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_own_setting);
        // Must follow setContentView, because binding looks views up in the inflated layout; the
        // init methods below dereference the bound fields and would fail if binding had not run.
        ButterKnife.inject(this);
        userEngin = BeanFactory.getImpl(UserEngin.class, mContext);
        // Used by the confirm dialog's right button to send the customerLogout request.
        webHubNewEngin=BeanFactory.getImpl(WebHubNewEngin.class,mContext);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        tvTitle.setText("更多设置");
    }

    private void initData() {
    }


    private void initListener() {
        // The activity itself is the listener for both views, so each click is dispatched by view
        // id in onClick.
        ivFinish.setOnClickListener(this);
        ownSettingTvQuit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();//退出
                break;
            case R.id.own_setting_tv_quit:
                // Declared final so the anonymous listeners below can dismiss this same dialog
                // instance.
                final DialogNoTitleDoubleButton dialogNoTitleDoubleButton = new DialogNoTitleDoubleButton(mContext);
                dialogNoTitleDoubleButton.setContent("确定退出登录吗？")
                        .setButtonLeft("取消")
                        .setButtonRight("确定")
                        .setOnDoubleClickListener(new DialogNoTitleDoubleButton.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                dialogNoTitleDoubleButton.dismiss();
                            }

                            @Override
                            public void excuteRight() {
                                // The request runs while the dialog stays open; the dialog closes
                                // only when this listener receives a response.
                                webHubNewEngin.customerLogout(new Response.Listener<LogoutBean>() {
                                    @Override
                                    public void onResponse(LogoutBean response) {
                                        if (response!=null){
                                            // Only code "000000" counts as success. Local login
                                            // state is cleared first, then HomeActivity is opened
                                            // through its return intent tagged "loginOutAction";
                                            // this activity does not call finish here.
                                            if ("000000".equals(response.respCode)){
                                                dialogNoTitleDoubleButton.dismiss();
                                                UserStatusController.loginOut(mContext);
                                                startActivity(HomeActivity.getReturnIntent(mContext, "loginOutAction"));
                                            }else {
                                                // Any other code, like a null response below, only
                                                // closes the dialog and leaves the user logged in.
                                                dialogNoTitleDoubleButton.dismiss();
                                            }
                                        }else {
                                            dialogNoTitleDoubleButton.dismiss();
                                        }

                                    }
                                });

                            }
                        })
                        .show();
                break;
        }
    }

}
