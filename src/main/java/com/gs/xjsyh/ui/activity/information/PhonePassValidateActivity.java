/*
 * Screen where the user enters a code to finish phone authentication, either an SMS code or a code
 * read from a Base64 image. The launching intent carries the request id, phone number, code type
 * and optional image. initData uses them to show the matching prompt and start a 60-second resend
 * countdown. Submitting calls getAuthResult and the resend link calls getCodeRetry; both send
 * requestId and reGetSmsType, the type currently on screen. Replies with code 223401 can switch
 * the screen between sms and img and replace the picture, so both reply handlers update the views
 * and reGetSmsType the same way. A 000000 reply or an unknown code closes the screen.
 */
package com.gs.xjsyh.ui.activity.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.GetAuthResultBean;
import com.gs.xjsyh.bean.webhub.GetCodeRetryBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.UmengCountUtil;

/**
 * 描述：手机认证的验证界面
 */
public class PhonePassValidateActivity extends BaseActivity {
    @InjectView(R.id.iv_finish)//后退
    ImageView ivFinish;
    @InjectView(R.id.tv_title)//标题
    TextView tvTitle;
    @InjectView(R.id.phone_pass_validate_tv_receivePhone)//接收手机
            TextView phonePassValidateTvReceivePhone;
    @InjectView(R.id.phone_pass_validate_tv_receiveType)//接收类型
            TextView phonePassValidateTvReceiveType;
    @InjectView(R.id.phone_pass_validate_et_validateCode)//验证码
            EditText phonePassValidateEtValidateCode;
    @InjectView(R.id.phone_pass_validate_tv_getValidateCode)//重新获取验证码
            TextView phonePassValidateTvGetValidateCode;
    @InjectView(R.id.phone_pass_validate_iv_imageValidate)//图形验证码
            ImageView phonePassValidateIvImageValidate;
    @InjectView(R.id.phone_pass_validate_tv_prompt)//提示文本
            TextView phonePassValidateTvPrompt;
    @InjectView(R.id.phone_pass_validate_tv_commit)//提交
            TextView phonePassValidateTvCommit;

    private String smsType;//认证类型
    private String imgBase64;//图片码
    private String requestId;//请求唯一标识
    /**
     * After initData this holds the masked number, which is the form shown in the sms prompts.
     */
    private String mobile;//手机号码
    private String reGetSmsType;//重新获取验证码类型
    private WebHubEngin webHubEngin;
    /**
     * Created in initView and started in initData and after a 223401 resend reply. It is cancelled
     * before each resend and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Builds the launch intent for the image case. The extra keys must match the ones read in
     * initData. imgBase64 is the Base64 picture shown when smsType is img.
     */
    public static Intent getReturnIntent(Context context, String requestId, String mobile, String smsType, String imgBase64) {
        Intent returnIntent = new Intent(context, PhonePassValidateActivity.class);
        returnIntent.putExtra("smsType", smsType);
        returnIntent.putExtra("mobile", mobile);
        returnIntent.putExtra("imgBase64", imgBase64);
        returnIntent.putExtra("requestId", requestId);
        return returnIntent;
    }

    /**
     * Same as the five-argument form but without the image extra, so initData reads imgBase64 as
     * null. With smsType img, stringtoBitmap then returns null and no picture is shown.
     */
    public static Intent getReturnIntent(Context context, String requestId, String mobile, String smsType) {
        Intent returnIntent = new Intent(context, PhonePassValidateActivity.class);
        returnIntent.putExtra("smsType", smsType);
        returnIntent.putExtra("mobile", mobile);
        returnIntent.putExtra("requestId", requestId);
        return returnIntent;
    }

    /**
     * Order matters here. Views must be injected before initView and initData touch them, and
     * initView must create the timer before initData starts it. webHubEngin must also exist before
     * any click can reach onClick.
     */
    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_phone_pass_validate);
        ButterKnife.inject(this);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("输入验证码");
        // Counts down 60 s in 1 s steps. Each tick shows the whole seconds left by integer
        // division, e.g. 42500 ms shows 42秒后重发. Each tick also keeps the resend link disabled, so
        // it cannot be clicked until onFinish enables it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                phonePassValidateTvGetValidateCode.setText((millisUntilFinished / 1000) + "秒后重发");
                phonePassValidateTvGetValidateCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                phonePassValidateTvGetValidateCode.setEnabled(true);
                phonePassValidateTvGetValidateCode.setText("重新获取验证码");
            }
        };
    }

    private void initData() {
        smsType = getIntent().getStringExtra("smsType");
        imgBase64 = getIntent().getStringExtra("imgBase64");
        mobile = getIntent().getStringExtra("mobile");
        // Masks digits four to seven for display, e.g. 12345678901 becomes 123****8901. The
        // substring calls expect at least 11 characters, and a null or empty value skips masking.
        if (!TextUtils.isEmpty(mobile)) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        }
        requestId = getIntent().getStringExtra("requestId");
        // The type on screen, which resends and submits use, starts as the intent's type and may
        // later be changed by the server through 223401 replies.
        reGetSmsType = smsType;
        phonePassValidateTvPrompt.setVisibility(View.GONE);
        // A type other than sms or img leaves the layout's default texts and image visibility as
        // they are.
        if ("sms".equals(smsType)) {//短信验证码
            phonePassValidateTvReceivePhone.setText("请输入手机" + mobile + "收到的短信验证码");
            phonePassValidateTvReceiveType.setText("短信验证码");
            phonePassValidateIvImageValidate.setVisibility(View.GONE);
        } else if ("img".equals(smsType)) {//图片验证码
            phonePassValidateTvReceivePhone.setText("请输入下方图形验证码");
            phonePassValidateTvReceiveType.setText("图形验证码");
            phonePassValidateIvImageValidate.setVisibility(View.VISIBLE);
            phonePassValidateIvImageValidate.setImageBitmap(stringtoBitmap(imgBase64));
        }
        // The countdown starts at once, so the resend link stays disabled for the first 60 seconds
        // after the screen opens.
        countDownTimer.start();
        phonePassValidateTvGetValidateCode.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        phonePassValidateTvCommit.setOnClickListener(this);
        phonePassValidateTvGetValidateCode.setOnClickListener(this);
        // Every edit re-runs isCanCommit, including the clearing done after a 223401 reply, so the
        // submit button follows whether the field is empty.
        phonePassValidateEtValidateCode.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isCanCommit();
            }
        });
    }

    /**
     * 验证码不为空时才可提交
     */
    private void isCanCommit() {
        boolean isCanCommit = true;
        if (TextUtils.isEmpty(phonePassValidateEtValidateCode.getText().toString())) {
            isCanCommit = false;
        }
        // Enabled state and background (orange or gray) are set together, so the look matches
        // whether the button accepts clicks.
        if (isCanCommit) {
            phonePassValidateTvCommit.setEnabled(true);
            phonePassValidateTvCommit.setBackgroundResource(R.drawable.share_orange_bg_radius);
        } else {
            phonePassValidateTvCommit.setEnabled(false);
            phonePassValidateTvCommit.setBackgroundResource(R.drawable.share_gray_bg_radius);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_pass_validate_tv_getValidateCode://重新获取验证码
                // Re-enables the code field before asking for a new code. The resend link can only
                // be clicked once the countdown has ended.
                phonePassValidateEtValidateCode.setEnabled(true);
                getValidate();
                break;
            case R.id.phone_pass_validate_tv_commit://提交
                // Only the field that matches the type on screen is filled; the other is sent as an
                // empty string.
                String validateCode = phonePassValidateEtValidateCode.getText().toString();
                String smsCode = "";
                String imgCode = "";
                if ("sms".equals(reGetSmsType)) {
                    smsCode = validateCode;
                } else if ("img".equals(reGetSmsType)) {
                    imgCode = validateCode;
                }

                // Submission uses the type on screen: the intent's smsType, or the one a 223401
                // reply has switched to.
                webHubEngin.getAuthResult(reGetSmsType, requestId, smsCode, imgCode, new Response.Listener<GetAuthResultBean>() {
                    @Override
                    public void onResponse(GetAuthResultBean response) {
                        if (response != null) {//数据请求成功返回
                            // 000000 means authentication passed. The message shows unless the
                            // activity is already finishing, an analytics event is counted, and
                            // the screen closes.
                            if ("000000".equals(response.code)) {
                                if (!((Activity) mContext).isFinishing()) {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                                UmengCountUtil.umengCount(mContext, "umeng_mobile_auth");
                                finish();
                            } else if ("223401".equals(response.code)) {
                                if (response.getModel() != null) {
                                    phonePassValidateEtValidateCode.setText("");
                                    if ("sms".equals(response.getModel().getType())) {
                                        phonePassValidateTvReceivePhone.setText("请输入手机" + mobile+"收到的短信验证码");
                                        phonePassValidateTvReceiveType.setText("短信验证码");
                                        phonePassValidateIvImageValidate.setVisibility(View.GONE);
                                    } else if ("img".equals(response.getModel().getType())) {
                                        phonePassValidateTvReceivePhone.setText("请输入下方图形验证码");
                                        phonePassValidateTvReceiveType.setText("图形验证码");
                                        phonePassValidateIvImageValidate.setVisibility(View.VISIBLE);
                                        phonePassValidateIvImageValidate.setImageBitmap(stringtoBitmap(response.getModel().getImgCode()));
                                    }
                                    // Later resends and submits ask for the new type.
                                    reGetSmsType = response.getModel().getType();
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                } else {
                                    if (!((Activity) mContext).isFinishing()) {
                                        UIUtils.showToastCommon(mContext, "" + response.msg);
                                    }
                                    finish();
                                }

                            } else if ("223403".equals(response.code)) {
                                UIUtils.showToastCommon(mContext, "" + response.msg);
                            } else {//其他异常
                                if (!((Activity) mContext).isFinishing()) {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                                finish();
                            }
                        } else {
                            // A null response is reported as a network failure, and the screen
                            // stays open.
                            UIUtils.showToastCommon(mContext, "访问失败，请检查网络连接是否通畅");
                        }
                    }
                });
                break;
            case R.id.iv_finish://后退
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getValidate() {
        // Stops any running countdown before the request. The countdown restarts only on a 223401
        // reply, so after a 223403 or null reply the link stays clickable.
        countDownTimer.cancel();
        webHubEngin.getCodeRetry(reGetSmsType, requestId, new Response.Listener<GetCodeRetryBean>() {
            @Override
            public void onResponse(GetCodeRetryBean response) {
                if (response != null) {//数据请求成功返回
                    // A 000000 reply to a resend also closes the screen and counts the same
                    // analytics event as a successful submit.
                    if ("000000".equals(response.code)) {
                        if (!((Activity) mContext).isFinishing()) {
                            UIUtils.showToastCommon(mContext, "" + response.msg);
                        }
                        UmengCountUtil.umengCount(mContext, "umeng_mobile_auth");
                        finish();
                    } else if ("223401".equals(response.code)) {
                        // The countdown restarts before the model check, so even a 223401 without
                        // a model blocks resending for 60 seconds. Unlike the submit handler, the
                        // screen stays open in both cases.
                        countDownTimer.start();
                        if (response.getModel() != null) {
                            phonePassValidateEtValidateCode.setText("");
                            if ("sms".equals(response.getModel().getType())) {
                                phonePassValidateTvReceivePhone.setText("请输入手机" + mobile + "收到的短信验证码");
                                phonePassValidateTvReceiveType.setText("短信验证码");
                                phonePassValidateIvImageValidate.setVisibility(View.GONE);
                            } else if ("img".equals(response.getModel().getType())) {
                                phonePassValidateTvReceivePhone.setText("请输入下方图形验证码");
                                phonePassValidateTvReceiveType.setText("图形验证码");
                                phonePassValidateIvImageValidate.setVisibility(View.VISIBLE);
                                phonePassValidateIvImageValidate.setImageBitmap(stringtoBitmap(response.getModel().getImgCode()));
                            }
                            // A type other than sms or img is still stored. The views stay as they
                            // were, but later requests send that type, and a submit then sends
                            // both codes empty.
                            reGetSmsType = response.getModel().getType();
                        }
                        UIUtils.showToastCommon(mContext, "" + response.msg);
                    } else if ("223403".equals(response.code)) {
                        UIUtils.showToastCommon(mContext, "" + response.msg);
                    } else {//其他异常
                        if (!((Activity) mContext).isFinishing()) {
                            UIUtils.showToastCommon(mContext, "" + response.msg);
                        }
                        finish();
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "访问失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from writing to the views after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * @param string base64Code
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Malformed Base64 or a null string throws inside the try and yields null. Bytes that are
        // not a decodable image make decodeByteArray return null. In every case callers get null,
        // which setImageBitmap shows as no picture.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
