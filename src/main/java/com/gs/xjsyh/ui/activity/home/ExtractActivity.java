/*
 * Lets a user confirm a loan amount and term and submit a limit extraction for one loan order.
 * getReturnIntent packs the order id, amount and term as extras that initData reads back and
 * shows. Submitting needs the agreement box ticked and runs two requests in sequence: a status
 * check, then, only on success, the extraction for loanOrderId. The page closes when the
 * extraction succeeds; every other outcome leaves the page open with a toast.
 */
package com.gs.xjsyh.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.ActivityLoanStatusBean;
import com.gs.xjsyh.bean.webhub.LoanLimitExtractBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.utils.UIUtils;

/**
 * 提取额度页面
 */
public class ExtractActivity extends BaseActivity {
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.extract_tv_loanMoney)
    TextView extractTvLoanMoney;
    @InjectView(R.id.extract_rel_loanMoney)
    RelativeLayout extractRelLoanMoney;
    @InjectView(R.id.extract_tv_loanLimit)
    TextView extractTvLoanLimit;
    @InjectView(R.id.extract_rel_loanLimit)
    RelativeLayout extractRelLoanLimit;
    @InjectView(R.id.extract_tv_commit)
    TextView extractTvCommit;
    @InjectView(R.id.extract_rb)
    CheckBox extractRb;
    @InjectView(R.id.extract_tv_platformProtocol)
    TextView extractTvPlatformProtocol;
    private String memberCost;
    private String periodsTerm;
    private WebHubEngin webHubEngin;
    private String loanOrderId;

    /**
     * 本页面的启动器
     *
     * @param context     上下文
     * @param loanOrderId 借款单号
     * @param memberCost  额度
     * @param periodsTerm 期限
     * @return intent
     */
    public static Intent getReturnIntent(Context context, String loanOrderId, String memberCost, String periodsTerm) {

        // The extra keys here must match those read in initData, or the fields come back null.
        Intent intent = new Intent(context, ExtractActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        intent.putExtra("memberCost", memberCost);
        intent.putExtra("periodsTerm", periodsTerm);
        return intent;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_extract);
        ButterKnife.inject(this);
        // webHubEngin is fetched before initListener, since the submit click uses it.
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);//获得接口实例
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        extractRelLoanMoney.setOnClickListener(this);
        extractRelLoanLimit.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
        extractTvCommit.setOnClickListener(this);
        extractTvPlatformProtocol.setOnClickListener(this);

        //协议状态监听
        extractRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The submit text is enabled and turned orange only while the box is ticked, and
                // greyed out otherwise.
                if (isChecked) {
                    extractTvCommit.setEnabled(true);
                    extractTvCommit.setBackgroundResource(R.drawable.share_orange_bg_radius);

                } else {
                    extractTvCommit.setEnabled(false);
                    extractTvCommit.setBackgroundResource(R.drawable.share_gray_bg_radius);
                }

            }
        });
    }

    private void initView() {
        tvTitle.setText("提取额度");
    }

    private void initData() {

        loanOrderId = getIntent().getStringExtra("loanOrderId");
        memberCost = getIntent().getStringExtra("memberCost");
        periodsTerm = getIntent().getStringExtra("periodsTerm");


        // A missing extra concatenates as "null", so the amount would read "null元".
        extractTvLoanMoney.setText(memberCost + "元");
        extractTvLoanLimit.setText(periodsTerm + "天");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //平台相关协议
            case R.id.extract_tv_platformProtocol:
                // Opens the agreement in a web view, with loanOrderId and the app-wide
                // BaseApplication.token as query parameters.
                startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.example/xjsyh/h5/loan.html?loanOrderId=" + loanOrderId + "&token=" + BaseApplication.token));
                break;

            case R.id.extract_tv_commit://提额点击事件
                // The checkbox is checked again here as well as by the enabled state of the submit
                // text.
                if (extractRb.isChecked()) {

                    // Step one: the status call is made with three empty strings; the response
                    // must be non-null, carry code "000000" and status "00" before step two runs.
                    webHubEngin.activityLoanStatus("", "", "", new Response.Listener<ActivityLoanStatusBean>() {
                        @Override
                        public void onResponse(ActivityLoanStatusBean response) {
                            // A null response is reported as a network problem, while a
                            // non-success code or any status other than "00" gets the generic
                            // retry message.
                            if (response != null) {
                                if ("000000".equals(response.code)) {

                                    if ("00".equals(response.getStatus())) {//可用

                                        // Step two, nested inside step one's listener so it never
                                        // runs before the status check passes.
                                        webHubEngin.loanLimitExtract(loanOrderId, new Response.Listener<LoanLimitExtractBean>() {
                                            @Override
                                            public void onResponse(LoanLimitExtractBean response) {
                                                if (response != null) {
                                                    // Only code "000000" closes the page; any other code
                                                    // shows the server's msg, and appending "" turns a
                                                    // null msg into the text "null".
                                                    if ("000000".equals(response.code)) {
                                                        finish();
                                                    } else {
                                                        UIUtils.showToastCommon(mContext,  response.msg + "");
                                                    }
                                                } else {
                                                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                                }
                                            }
                                        });

                                    } else {
                                        UIUtils.showToastCommon(mContext, "提额操作失败，请稍后重试");
                                    }

                                } else {
                                    UIUtils.showToastCommon(mContext, "提额操作失败，请稍后重试");

                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });

                } else {
                    // Shown when the box is unticked; the request is not sent.
                    UIUtils.showToastCommon(mContext, "请同意《用户借款协议》");
                }


                break;

            // The back icon closes the page; taps on the two amount and term rows match no case
            // and do nothing.
            case R.id.iv_finish:
                finish();
                break;
        }

    }
}
