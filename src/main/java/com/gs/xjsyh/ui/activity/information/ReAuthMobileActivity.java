/*
 * Screen offering phone re-authentication. Tapping the re-auth text asks the server for channel
 * data. On a 000000 reply with a model, it opens PhonePassActivity with the returned mobile number
 * and closes itself. Any other reply keeps the screen open and shows the server's message, a null
 * reply shows a network error, and the back arrow just closes the screen.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.GetChannelBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.utils.UIUtils;

/**
 * 描述：手机重新认证的界面
 */
public class ReAuthMobileActivity extends BaseActivity {
    @InjectView(R.id.iv_finish)//后退
    ImageView ivFinish;
    @InjectView(R.id.tv_title)//标题
    TextView tvTitle;
    @InjectView(R.id.re_auth_mobile_tv_reAuth)//重新验证
    TextView reAuthMobileTvReAuth;
    @InjectView(R.id.re_auth_mobile_tv_mobile)//手机号码
    TextView reAuthMobileTvMobile;
    private WebHubEngin webHubEngin;
    /**
     * Set only from a successful getChannel reply, then passed on to PhonePassActivity.
     */
    private String mobile;

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_re_auth_mobile);
        ButterKnife.inject(this);
        // webHubEngin is created before initListener attaches the click listeners, so onClick
        // never sees it unset.
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("手机认证");
    }

    private void initData() {

    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        reAuthMobileTvReAuth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_auth_mobile_tv_reAuth://重新验证
                webHubEngin.getChannel(new Response.Listener<GetChannelBean>() {
                    @Override
                    public void onResponse(GetChannelBean response) {
                        if (response != null) {//数据请求成功返回
                            if ("000000".equals(response.code)) {
                                // A success code without a model is handled like an error: the
                                // message shows and no navigation happens.
                                if (response.getModel() != null) {
                                    mobile = response.getModel().getMobile();
                                    // finish runs right after startActivity, so going back from
                                    // the next screen does not return here.
                                    startActivity(PhonePassActivity.getReturnIntent(mContext, mobile));
                                    finish();
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {//其他异常
                                UIUtils.showToastCommon(mContext, "" + response.msg);
                            }
                        } else {
                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                        }
                    }
                });

                break;
            case R.id.iv_finish://后退
                finish();
                break;
        }
    }
}
