/*
 * Phone verification screen: shows the mobile number it was launched with, takes a service
 * password and submits it through WebHubEngin.getTaskChannel once the agreement checkbox is
 * ticked. onCreate sets the layout, injects the views and obtains the engine before filling the
 * views and wiring listeners, since those steps dereference the injected fields. Each password
 * edit re-evaluates whether the commit button is enabled. The response code decides whether the
 * screen closes, hands over to PhonePassValidateActivity for an SMS or image check, or stays open
 * with a toast.
 */
package com.gs.xjsyh.ui.activity.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.GetTaskChannelBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.utils.UIUtils;

public class PhonePassActivity extends BaseActivity {

    /**
     * The number is stored under the "mobile" extra, which initData reads back.
     */
    public static Intent getReturnIntent(Context context, String mobile) {
        Intent intent = new Intent(context, PhonePassActivity.class);
        intent.putExtra("mobile", mobile);
        return intent;
    }

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.phone_pass_et_phoneNumber)
    EditText phonePassEtPhoneNumber;
    @InjectView(R.id.phone_pass_et_servicePwd)
    EditText phonePassEtServicePwd;
    @InjectView(R.id.phone_pass_cb)
    CheckBox phonePassCb;
    @InjectView(R.id.phone_pass_tv_protocol)
    TextView phonePassTvProtocol;
    @InjectView(R.id.phone_pass_tv_commit)
    TextView phonePassTvCommit;
    @InjectView(R.id.phone_pass_tv_findBackPwd)
    TextView phonePassTvFindBackPwd;
    /**
     * Obtained once in onCreate and used for every commit.
     */
    private WebHubEngin webHubEngin;
    /**
     * Comes only from the launching intent; edits to the phone field are never copied back, so
     * this value, not the field's text, is forwarded to the validation screen.
     */
    private String mobile;

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_phone_pass);
        ButterKnife.inject(this);

        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("手机认证");
        phonePassTvProtocol.setText("我已经阅读并同意《数据采集服务协议》");
        Spannable span = new SpannableString(phonePassTvProtocol.getText());
        // Colours from index 8 to the end: the prefix 我已经阅读并同意 is eight characters, so the orange
        // span starts at 《 and covers the agreement title.
        span.setSpan(new ForegroundColorSpan(Color.rgb(255, 116, 17)), 8, phonePassTvProtocol.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phonePassTvProtocol.setText(span);
    }

    private void initData() {
        mobile = getIntent().getStringExtra("mobile");
        phonePassEtPhoneNumber.setText(mobile);
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        phonePassTvProtocol.setOnClickListener(this);
        phonePassTvCommit.setOnClickListener(this);
        phonePassTvFindBackPwd.setOnClickListener(this);

        // Only the password field is watched; editing the phone number does not change whether
        // commit is allowed.
        phonePassEtServicePwd.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isCanCommit();
            }
        });
    }

    private void isCanCommit() {
        boolean isCanCommit = true;
        // Spaces are stripped before counting, so "12 34 5" counts as 5 and disables the button
        // while "123 456" counts as 6 and enables it.
        if (!(phonePassEtServicePwd.getText().toString().replaceAll(" ", "").length() >= 6)) {
            isCanCommit = false;
        }

        if (isCanCommit) {
            phonePassTvCommit.setEnabled(true);
            phonePassTvCommit.setBackgroundResource(R.drawable.share_orange_bg_radius);
        } else {
            phonePassTvCommit.setEnabled(false);
            phonePassTvCommit.setBackgroundResource(R.drawable.share_gray_bg_radius);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_pass_tv_protocol:// 数据采集服务协议
                startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.app.example/h5/collection.html"));
                break;
            case R.id.phone_pass_tv_commit:

                if (phonePassCb.isChecked()) {
                    // The unstripped text is sent, so any spaces ignored by the length check still
                    // reach the server.
                    String serviceCode = phonePassEtServicePwd.getText().toString();
                    webHubEngin.getTaskChannel(serviceCode, new Response.Listener<GetTaskChannelBean>() {
                        @Override
                        public void onResponse(GetTaskChannelBean response) {
                            if (response != null) {
                                // "000000" means success: the message is shown and the screen
                                // closes; the isFinishing check only suppresses the toast, while
                                // finish always runs.
                                if ("000000".equals(response.code)) {
                                    if (!((Activity) mContext).isFinishing()) {
                                        UIUtils.showToastCommon(mContext, "" + response.msg);
                                    }
                                    finish();
                                } else if ("223401".equals(response.code)) {
                                    // 需要验证
                                    if (response.getModel() != null) {
                                        // requestId, the launch mobile and the type are forwarded;
                                        // the "img" branch also passes the image code so the next
                                        // screen can show it.
                                        if ("sms".equals(response.getModel().getType())) {
                                            // sms 短信验证
                                            startActivity(PhonePassValidateActivity.getReturnIntent(mContext, response.getModel().getRequestId(), mobile, response.getModel().getType()));
                                            finish();
                                        } else if ("img".equals(response.getModel().getType())) {
                                            // img 图片验证
                                            startActivity(PhonePassValidateActivity.getReturnIntent(mContext, response.getModel().getRequestId(), mobile, response.getModel().getType(), response.getModel().getImgCode()));
                                            finish();
                                        } else {
                                            // An unknown check type, like a null model below, is
                                            // treated as final: toast and close.
                                            if (!((Activity) mContext).isFinishing()) {
                                                UIUtils.showToastCommon(mContext, "" + response.msg);
                                            }
                                            finish();
                                        }
                                    } else {
                                        if (!((Activity) mContext).isFinishing()) {
                                            UIUtils.showToastCommon(mContext, "" + response.msg);
                                        }
                                        finish();
                                    }

                                } else if ("223403".equals(response.code)) {
                                    // Unlike the other codes, this one neither checks isFinishing
                                    // nor closes the screen, so the user can correct the password
                                    // and retry.
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                } else {
                                    if (!((Activity) mContext).isFinishing()) {
                                        UIUtils.showToastCommon(mContext, "" + response.msg);
                                    }
                                    finish();
                                }
                            } else {
                                // A null response is reported as a network problem and the screen
                                // stays open.
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });
                } else {
                    // Without agreement nothing is sent; the dialog closes from its single button
                    // or a tap outside.
                    final DialogNoTitleOneButton dialog = new DialogNoTitleOneButton(
                            mContext);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContent("请同意《数据采集服务协议》").setButton("知道了").setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                        @Override
                        public void excuteLeft() {
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
            case R.id.phone_pass_tv_findBackPwd: //忘记密码
                // Password recovery is handled in a web page rather than in the app.
                startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.app.example/h5/forget_password.html"));
                break;
            case R.id.iv_finish:
                // The back icon closes the screen without sending anything.
                finish();
                break;

        }
    }
}
