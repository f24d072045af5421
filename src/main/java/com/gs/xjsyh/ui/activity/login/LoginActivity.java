/*
 * Runs a login screen where the user enters a phone number, gets an SMS code and then submits
 * both. onCreate requests a web hub token, then builds the views, the countdown timer and the
 * listeners. onClick routes the clicks: get-code validates the number and calls getValidate, which
 * either starts a 60-second countdown or, for certain reply codes, shows an image captcha loaded
 * by getCaptcha. Commit validates the number again and checks the agreement box, then reaches
 * doLogin through getPersimmions or the permission callback. isCanCommit runs after each edit and
 * gates both buttons, using the isCountingDown flag that the timer shares.
 */
package com.gs.xjsyh.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.GetLoginVerificationCodeBean;
import com.gs.xjsyh.bean.webhub.GetTokenBean;
import com.gs.xjsyh.bean.webhub.cip.CustomerLoginBean;
import com.gs.xjsyh.control.UserStatusController;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.user.UserEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.inface.edittext.AddSpaceTextWatcher;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.utils.GetNetImageUtil;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;
import com.nonobank.common.utils.PreferencesUtils;
import com.nonobank.common.utils.Regutils;

import java.util.ArrayList;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.login_et_phoneNumber)
    EditText loginEtPhoneNumber;
    @InjectView(R.id.login_et_validateCode)
    EditText loginEtValidateCode;
    @InjectView(R.id.login_tv_getValidateCode)
    TextView loginTvGetValidateCode;
    @InjectView(R.id.login_cb)
    CheckBox loginCb;
    @InjectView(R.id.login_tv_userProtocol)
    TextView loginTvUserProtocol;
    @InjectView(R.id.login_tv_commit)
    TextView loginTvCommit;
    /**
     * Created once in initData, cancelled and restarted from getValidate, and cancelled again in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    /** True from a code's sending until its countdown ends. */
    private boolean isCountingDown;
    /**
     * The same value goes to requestPermissions and is matched in onRequestPermissionsResult,
     * which is how login resumes after the permission prompt.
     */
    private final int SDK_PERMISSION_REQUEST_PHONE = 1002;
    @InjectView(R.id.login_et_imageValidateCode)
    EditText loginEtImageValidateCode;
    @InjectView(R.id.login_iv_refreshImage)
    ImageView loginIvRefreshImage;
    /**
     * Filled in onCreate from the "is_close_back_button" extra; true hides the back arrow in
     * initView.
     */
    private boolean isCloseBackButton = false;
    @InjectView(R.id.login_rel_imageValidateCode)
    RelativeLayout loginRelImageValidateCode;
    /**
     * Rebuilt, together with uri, on every getCaptcha call for the newly built captcha URL.
     */
    DraweeController draweeController;
    Uri uri;
    @InjectView(R.id.login_iv_imageValidateCode)
    SimpleDraweeView loginIvImageValidateCode;
    /**
     * ImageLoadTask writes this on its background thread and reads it in onProgressUpdate on the
     * UI thread.
     */
    private Bitmap bitmap;
    private UserEngin userEngin;
    String capImage;
    /**
     * The phone field's text can contain spaces, so every length check and every read of the
     * number strips them with replaceAll first.
     */
    private AddSpaceTextWatcher setSpaceTypeID;
    private WebHubEngin webHubEngin;
    private WebHubNewEngin webHubNewEngin;
    /**
     * Phone number with spaces removed, set on each get-code or commit click. getCaptcha,
     * ImageLoadTask and doLogin read this stored value, not the field's current text.
     */
    private String mobile;
    /**
     * Set only on a commit click, from the field's text as typed, and sent by doLogin.
     */
    private String smsCode;

    /**
     * Builds the intent that opens this screen. Passing true puts the flag in the extra that
     * onCreate reads, and the back arrow is then hidden.
     */
    public static Intent getReturnIntent(Context context, boolean isCloseBackButton) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_close_back_button", isCloseBackButton);
        return intent;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        isCloseBackButton = getIntent().getBooleanExtra("is_close_back_button", false);
        userEngin = BeanFactory.getImpl(UserEngin.class, mContext);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        getToken();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Sets the title, hides the back arrow when requested, and colours the agreement name in
        // the protocol line.
        tvTitle.setText("登录");
        if (isCloseBackButton) {
            ivFinish.setVisibility(View.INVISIBLE);
        }
        loginTvUserProtocol.setText("我已阅读并同意《随时花用户协议》");
        Spannable span = new SpannableString(loginTvUserProtocol.getText());
        // Colours from index 7 to the end, which is everything after the seven leading characters
        // "我已阅读并同意", i.e. the agreement name with its brackets.
        span.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x74, 0x11)), 7, loginTvUserProtocol.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginTvUserProtocol.setText(span);
    }

    /**
     * Fetches a token asynchronously; nothing in the screen waits for the reply. A non-empty token
     * other than "-1" is stored both in BaseApplication.TOKEN_STRING and in preferences under
     * "webHubToken". An empty token or "-1" clears only the in-memory copy and leaves any earlier
     * saved preference in place. A null response changes nothing.
     */
    private void getToken() {
        webHubEngin.getToken("01011", "Android_XJSYHUA_18_0717", new Response.Listener<GetTokenBean>() {
            @Override
            public void onResponse(GetTokenBean response) {
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getWebhubToken()) && !"-1".equals(response.getWebhubToken())) {
                        BaseApplication.TOKEN_STRING = response.getWebhubToken();
                        PreferencesUtils.putString(mContext, "webHubToken", response.getWebhubToken());
                    } else {
                        BaseApplication.TOKEN_STRING = "";
                    }
                }
            }
        });
    }

    private void initData() {
        // 60000 ms in 1000 ms steps. Each tick shows the whole seconds left by integer division,
        // so 42500 ms remaining shows "42s".
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                loginTvGetValidateCode.setText(millisUntilFinished / 1000 + "s");
                loginTvGetValidateCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Clears the flag so the next isCanCommit run may enable the button again. Here
                // the button is re-enabled directly, without checking the phone length, until the
                // next edit re-checks it.
                isCountingDown = false;
                loginTvGetValidateCode.setEnabled(true);
                loginTvGetValidateCode.setText("重新获取验证码");
            }
        };
        setSpaceTypeID = new AddSpaceTextWatcher(loginEtPhoneNumber, 13);
        setSpaceTypeID.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

    }

    /**
     * Sends clicks from five views to onClick. Only the phone and SMS fields have text listeners,
     * so the image captcha field never changes either button's state.
     */
    private void initListener() {
        ivFinish.setOnClickListener(this);
        loginTvGetValidateCode.setOnClickListener(this);
        loginTvUserProtocol.setOnClickListener(this);
        loginTvCommit.setOnClickListener(this);
        loginIvRefreshImage.setOnClickListener(this);
        loginTvGetValidateCode.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
        loginEtPhoneNumber.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                isCanCommit();
            }
        });
        loginEtValidateCode.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                isCanCommit();
            }
        });

    }

    /**
     * Runs on every edit of either field. The get-code button is enabled only at exactly 11
     * digits and while no countdown runs; submit needs 11 phone digits and exactly 6 code
     * characters.
     */
    private void isCanCommit() {
        boolean isCanCommit = true;
        // Example: "123 4567 8901" strips to 11 characters, so get-code is enabled unless a
        // countdown is running. Only the length is checked here; Regutils.checkPhone judges the
        // number's form later, in onClick.
        if (loginEtPhoneNumber.getText().toString().replaceAll(" ","").length() != 11 || isCountingDown) {
            loginTvGetValidateCode.setEnabled(false);
        } else {
            loginTvGetValidateCode.setEnabled(true);
        }
        // Submit is enabled only when both lengths match exactly. The agreement checkbox is not
        // part of this check.
        if (loginEtPhoneNumber.getText().toString().replaceAll(" ","").length() != 11 || loginEtValidateCode.getText().toString().replaceAll(" ","").length() != 6) {
            isCanCommit = false;
        }
        if (isCanCommit) {
            loginTvCommit.setEnabled(true);
            // The background drawable changes with the enabled state, so the button's colour shows
            // whether it can be pressed.
            loginTvCommit.setBackgroundResource(R.drawable.share_orange_bg_radius);
        } else {
            loginTvCommit.setEnabled(false);
            loginTvCommit.setBackgroundResource(R.drawable.share_gray_bg_radius);
        }
    }

    /**
     * Clears all of Fresco's memory and disk caches, not just this image, so the captcha URL is
     * fetched again rather than served from a cache. The URL carries the stored mobile, the device
     * IP and the value from DeviceInfo.getAppRandom, so it depends on mobile having been set by a
     * get-code click.
     */
    private void getCaptcha() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearCaches();
        capImage = "https://webhub.lender.example/webhub/captcha?&domainId=GS001&terminalChannel=M&platformChannel=01011&telephone="
                + mobile + "&ip=" + new DeviceInfo(mContext).getIPAddress() +
                        "&width=240&height=96&reqSerial=" + new DeviceInfo(mContext).getAppRandom();
        uri = Uri.parse(capImage);
        Log.e("urlImageCode", "capImage = " + capImage);
        // The new controller replaces the view's previous one, and that replacement starts loading
        // the new image.
        draweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        loginIvImageValidateCode.setController(draweeController);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_iv_refreshImage:
                getCaptcha();
                break;
            case R.id.login_tv_getValidateCode:
                // Spaces added while typing are removed before the number is validated and stored
                // in mobile.
                mobile = loginEtPhoneNumber.getText().toString().replaceAll(" ","");
                // The number is checked again here because isCanCommit only counts digits. When it
                // is invalid, the dialog's button moves focus back to the phone field and disables
                // the SMS field. Only a later get-code click with a valid number enables the SMS
                // field again.
                if (!Regutils.checkPhone(mobile)) {
                    final DialogNoTitleOneButton dialog = new DialogNoTitleOneButton(mContext);
                    dialog.setContent("请输入正确的手机号码")
                            .setButton("知道了")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                        @Override
                        public void excuteLeft() {
                            loginEtPhoneNumber.requestFocus();
                            loginEtValidateCode.setEnabled(false);
                            dialog.dismiss();
                        }
                    })
                    .show();
                } else {
                    // The SMS field is enabled before the request is sent, so the user can start
                    // typing while the reply is pending.
                    loginEtValidateCode.setEnabled(true);
                    getValidate();
                }
                break;
            case R.id.login_tv_userProtocol:
                startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.lender.example/xjsyh/h5/registration.html"));
                break;
            case R.id.login_tv_commit:
                mobile = loginEtPhoneNumber.getText().toString().replaceAll(" ","").trim();
                smsCode = loginEtValidateCode.getText().toString();
                if (!Regutils.checkPhone(mobile)) {
                    final DialogNoTitleOneButton dialog = new DialogNoTitleOneButton(mContext);
                    dialog.setContent("请输入正确的手机号码")
                            .setButton("知道了")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                        @Override
                        public void excuteLeft() {
                            loginEtPhoneNumber.requestFocus();
                            loginEtValidateCode.setEnabled(false);
                            dialog.dismiss();
                        }
                    })
                    .show();
                } else {
                    // The agreement box is checked only at this point, so submit can be enabled
                    // while the box is unchecked, and pressing it then shows this dialog instead
                    // of logging in.
                    if (loginCb.isChecked()) {
                        getPersimmions();
                    } else {
                        final DialogNoTitleOneButton dialog = new DialogNoTitleOneButton(mContext);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContent("请同意《速米用户协议》").setButton("知道了").setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Cancels any running countdown before sending. cancel does not run onFinish, so
     * isCountingDown and the button text keep their values until the reply arrives. A non-empty
     * image captcha is wrapped as JSON; for example, input ab12 is sent as {"captcha":"ab12"}. An
     * empty field is sent as the empty string.
     */
    private void getValidate() {
        countDownTimer.cancel();
        String imageValidateCode = loginEtImageValidateCode.getText().toString();
        if (!TextUtils.isEmpty(imageValidateCode)) {
            imageValidateCode = "{\"captcha\":\"" + imageValidateCode + "\"}";
        }
        Log.e("postMethod", "测试...." + imageValidateCode);
        webHubEngin.getLoginVerificationCode(mobile, imageValidateCode, new Response.Listener<GetLoginVerificationCodeBean>() {
            @Override
            public void onResponse(GetLoginVerificationCodeBean response) {
                if (response != null) {
                    // Only "000000" sets the flag and starts the countdown, which keeps get-code
                    // disabled for 60 seconds.
                    if ("000000".equals(response.getRespCode())) {
                        isCountingDown = true;
                        countDownTimer.start();
                    } else if ("215522".equals(response.getRespCode())) {
                        // For "215522", the captcha row is shown and loaded unless checkItems is
                        // present and its captchaFlag is something other than "1". In that case
                        // the reply changes nothing on screen.
                        if (response.getCheckItems() != null) {
                            if ("1".equals(response.getCheckItems().getCaptchaFlag())) {
                                loginRelImageValidateCode.setVisibility(View.VISIBLE);
                                getCaptcha();
                            }
                        } else {
                            loginRelImageValidateCode.setVisibility(View.VISIBLE);
                            getCaptcha();
                        }
                    } else if ("215523".equals(response.getRespCode())
                            || "215521".equals(response.getRespCode())
                            || "215520".equals(response.getRespCode())
                            || "215106".equals(response.getRespCode())
                            || "215511".equals(response.getRespCode())
                            || "215512".equals(response.getRespCode())
                            || "215507".equals(response.getRespCode())) {
                        // Each listed code shows the captcha row with a freshly fetched image,
                        // plus the server's memo text as a toast.
                        loginRelImageValidateCode.setVisibility(View.VISIBLE);
                        getCaptcha();
                        UIUtils.showToastCommon(mContext, "" + response.memo);
                    } else {
                        UIUtils.showToastCommon(mContext, "请求失败，请稍后重试");
                    }
                } else {
                    // A null response is treated as a network failure.
                    UIUtils.showToastCommon(mContext, "访问失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    /**
     * On API 23 and above, READ_PHONE_STATE must be granted at runtime before doLogin runs. If it
     * is missing, the system prompt is shown and login continues only from
     * onRequestPermissionsResult. Below API 23, permissions are granted at install, so login
     * starts directly.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST_PHONE);
            } else {
                doLogin();
            }
        } else {
            doLogin();
        }
    }

    private void doLogin() {
        // Sends the mobile and smsCode captured at the commit click. On "000000" the response is
        // saved through UserStatusController, HomeActivity opens with "loginAction", and this
        // screen finishes so that back does not return to it. Any other code shows the server memo
        // and leaves the form as it is.
        webHubNewEngin.customerLogin(mobile, smsCode, new Response.Listener<CustomerLoginBean>() {
            @Override
            public void onResponse(CustomerLoginBean response) {
                if (response != null) {
                    if ("000000".equals(response.respCode)) {
                        UserStatusController.saveUserInfo(mContext, response);
                        startActivity(HomeActivity.getReturnIntent(mContext, "loginAction"));
                        finish();
                    } else {
                        UIUtils.showToastCommon(mContext, "" + response.memo);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "访问失败，请检查网络连接是否通畅");
            }
        }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getPersimmions asks for at most one permission, so grantResults[0] is the
        // READ_PHONE_STATE result. A denial, or an empty array from a cancelled prompt, leaves the
        // user on the form with no message.
        if (requestCode == SDK_PERMISSION_REQUEST_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            doLogin();
        }
    }
    /**
     * Another captcha loader: it downloads a bitmap on a background thread and passes it to the UI
     * thread with publishProgress. It builds the same URL as getCaptcha from the stored mobile and
     * does not read its string arguments.
     */
    public class ImageLoadTask extends AsyncTask<String,Void,Void> {

        @Override
        protected Void doInBackground(String... strings) {
            try {
                String urlStr = "https://webhub.lender.example/webhub/captcha?&domainId=GS001&terminalChannel=M&platformChannel=01011&telephone="
                        + mobile + "&ip=" + new DeviceInfo(mContext).getIPAddress() +
                        "&width=240&height=96&reqSerial=" + new DeviceInfo(mContext).getAppRandom();
                // If an exception is thrown, publishProgress is skipped, so no image and no toast
                // appear. A null bitmap returned without an exception still reaches
                // onProgressUpdate and shows the failure toast.
                bitmap = GetNetImageUtil.urlLoadBitmap(urlStr);
                Log.e("imageUrl","imageUrl = " + urlStr);
                publishProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            // After the task is cancelled, the view is not updated and no toast is shown.
            if (!isCancelled()) {
                Log.e("validateCode",bitmap == null ? "bitmap空的" : "bitmap非空" );
                if (bitmap != null) {
                    Log.e("validateCode","图片大小 ： " + bitmap.getByteCount());
                    Log.e("validateCode", "bitmap.getWidth()" + bitmap.getWidth());
                    Log.e("validateCode", "bitmap.getHeight()" + bitmap.getHeight());
                    loginIvImageValidateCode.setImageBitmap(bitmap);
                } else {
                    UIUtils.showToastCommon(mContext, "获取图形验证码失败");
                }
            }
        }


    }

    //隐藏虚拟键盘
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // All fields share the activity's window, so this window token hides the keyboard
        // whichever field has focus.
        imm.hideSoftInputFromWindow(loginEtValidateCode.getWindowToken(), 0);
    }

    //触摸屏幕时隐藏软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed. A tap on empty space
        // hides the keyboard, while taps on fields and buttons are handled by those views.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                hideInputMethod();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData has run. Cancelling stops later ticks
        // from updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
