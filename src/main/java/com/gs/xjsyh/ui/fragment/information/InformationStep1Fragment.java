/*
 * Drives the first information step: identity, phone and contacts verification rows with status
 * labels, a user-info row and a next button. On view creation it binds views, obtains engines and
 * requests user info. The info's verification flags are mapped to the codes "1", "2" and "3" and
 * drawn by checkPassed. At the same time a worker thread fetches the ID-card scanner license and
 * reports back to the main thread through mHandler as message 1, 2 or 3. Tapping the identity row
 * asks for camera permission, then opens the scanner either directly or after the license fetch. A
 * successful scan is forwarded to CheckInfoActivity, and onResume normally refreshes the user
 * info.
 */
package com.gs.xjsyh.ui.fragment.information;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.webhub.GetChannelBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.ppass.PpassEngin;
import com.gs.xjsyh.http.risk.RiskEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.manager.BaseFragment;
import com.gs.xjsyh.ui.activity.face.CheckInfoActivity;
import com.gs.xjsyh.ui.activity.information.ContactsPassActivity;
import com.gs.xjsyh.ui.activity.information.IdPassActivity;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.information.PhonePassActivity;
import com.gs.xjsyh.ui.activity.information.ReAuthMobileActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.gs.xjsyh.utils.UIUtils;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;

import java.util.ArrayList;

/**
 * 文件描述：第一步信息认证
 */

public class InformationStep1Fragment extends BaseFragment {

    private View view;

    private MineEngin mineEngin;
    private RiskEngin riskEngin;
    private WebHubEngin webHubEngin;
    private WebHubNewEngin webHubNewEngin;
    private PpassEngin ppassEngin;

    /**
     * Latest user model from getUserInfo. isIdPass leaves NO_AUTH only in setAuthInfo after this
     * field has been assigned a non-null model, so the onClick branches that read it have one.
     */
    private GetUserBean.Model model;

    /**
     * Created and shown by network() while the license fetch runs; every handler message dismisses
     * it.
     */
    private LoadingDialog dialog;
    /**
     * Request code for the scanner; onActivityResult acts only on results that carry it together
     * with RESULT_OK.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST = 128;
    /**
     * Holds the scanner's last result intent. initView sets it to an empty Intent first, so
     * onResume can read its action before any scan has happened.
     */
    private Intent intentData;

    //认证信息
    private final String AUTH_SUCCESS = "success"; // 认证成功
    /**
     * Values the server reports for each verification kind; setAuthInfo maps them onto the three
     * local codes below.
     */
    private final String AUTH_FAIL = "fail";    // 认证失败
    private final String AUTH_UNDER_AUTH = "underAuth"; // 认证中
    private final String NO_AUTH = "1"; // 未认证
    private final String AUTH_ING = "2";   // 认证中
    private final String ALREADY_AUTH = "3";    // 已认证

    //认证结果
    private String isIdPass = NO_AUTH;
    /**
     * Each status starts as NO_AUTH until a user-info response arrives.
     */
    private String isPhonePass = NO_AUTH;
    private String isContactsPass = NO_AUTH;

    /**
     * Set by handler messages 1 and 3 once a cached scanner license exists; after that,
     * openContentUri opens the scanner without fetching again.
     */
    private boolean isNetWorkWarrantySuccess = false;
    /**
     * Set by openContentUri, so a later successful license fetch continues straight to the scanner
     * (message 3) instead of only marking the license ready (message 1).
     */
    private boolean isDoNext = false;
    @InjectView(R.id.information_step1_tv_idPass)
    TextView informationStep1TvIdPass;
    @InjectView(R.id.information_step1_rel_idPass)
    RelativeLayout informationStep1RelIdPass;
    @InjectView(R.id.information_step1_tv_phonePass)
    TextView informationStep1TvPhonePass;
    @InjectView(R.id.information_step1_rel_phonePass)
    RelativeLayout informationStep1RelPhonePass;
    @InjectView(R.id.information_step1_tv_contactsPass)
    TextView informationStep1TvContactsPass;
    @InjectView(R.id.information_step1_rel_contactsPass)
    RelativeLayout informationStep1RelContactsPass;
    @InjectView(R.id.information_step1_tv_next)
    TextView informationStep1TvNext;
    @InjectView(R.id.tv_step1_user_info)
    TextView informationStep1TvUserInfo;
    @InjectView(R.id.information_step1_user_info)
    RelativeLayout informationStep1RlUserInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views must be injected before initListener registers listeners on them, and engines must
        // be obtained before initData uses one. network starts the license fetch at once, so it
        // can finish before the first tap on the identity row.
        view = inflater.inflate(R.layout.fragment_info_step1, container, false);
        ButterKnife.inject(this, view);
        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        riskEngin = BeanFactory.getImpl(RiskEngin.class, mContext);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        initView();
        initData();
        initListener();
        network();
        return view;
    }

    private void initView() {
        intentData = new Intent();
    }

    /**
     * idAuth "success" gives ALREADY_AUTH and anything else gives NO_AUTH. mobileAuth "success",
     * "underAuth" and "fail" give ALREADY_AUTH, AUTH_ING and NO_AUTH; any other value leaves
     * isPhonePass unchanged. contactAuth maps like idAuth. Example: idAuth "success", mobileAuth
     * "underAuth", contactAuth "fail" give "3", "2", "1". With a null model or identity all three
     * keep their values.
     */
    private void setAuthInfo(GetUserBean.Model model) {
        if (model != null && model.getIdentity() != null) {
            if (AUTH_SUCCESS.equals(model.getIdentity().getIdAuth())) {
                isIdPass = ALREADY_AUTH;
            } else {
                isIdPass = NO_AUTH;
            }
            if (AUTH_SUCCESS.equals(model.getIdentity().getMobileAuth())) {
                isPhonePass = ALREADY_AUTH;
            } else if (AUTH_UNDER_AUTH.equals(model.getIdentity().getMobileAuth())) {
                isPhonePass = AUTH_ING;
            } else if (AUTH_FAIL.equals(model.getIdentity().getMobileAuth())) {
                isPhonePass = NO_AUTH;
            }
            if (AUTH_SUCCESS.equals(model.getIdentity().getContactAuth())) {
                isContactsPass = ALREADY_AUTH;
            } else {
                isContactsPass = NO_AUTH;
            }
        }
        // Runs even when nothing was mapped, so the labels are always redrawn from the current
        // statuses.
        checkPassed();
    }

    /**
     * A null response, or a code other than "000000", only shows a toast and leaves the statuses
     * as they were. On success the model is stored, mapped and handed to the host activity.
     */
    private void initData() {
        webHubNewEngin.getUserInfo(new Response.Listener<GetUserBean>() {
            @Override
            public void onResponse(GetUserBean response) {
                if (response != null) {
                    if ("000000".equals(response.code)) {
                        if (response.getModel() != null) {
                            model = response.getModel();
                            setAuthInfo(model);
                            try {
                                // The catch swallows any exception from the cast or from setModel,
                                // so the statuses are updated even when the host is not
                                // InformationActivity.
                                if (getActivity() != null)
                                    ((InformationActivity) getActivity()).setModel(model);
                            } catch (Exception e) {

                            }
                        } else {
                            // With a success code but no model, an empty Model is stored so the
                            // field is non-null, the labels are redrawn from it and the server
                            // message is shown.
                            GetUserBean mGetUserBean = new GetUserBean();
                            model = mGetUserBean.new Model();
                            setAuthInfo(model);
                            UIUtils.showToastCommon(mContext,response.msg);
                        }
                    } else {
                        UIUtils.showToastCommon(mContext,response.msg);
                    }
                } else {
                    UIUtils.showToastCommon(mContext,"请求失败，请检查网络连接是否通畅");
                }
            }

        });
    }

    /**
     * The fragment itself is the listener for all five views; onClick dispatches on the view id.
     */
    private void initListener() {
        informationStep1RelIdPass.setOnClickListener(this);
        informationStep1RelPhonePass.setOnClickListener(this);
        informationStep1RelContactsPass.setOnClickListener(this);
        informationStep1TvNext.setOnClickListener(this);
        informationStep1RlUserInfo.setOnClickListener(this);
    }

    /**
     * Results are posted as message 1 (licensed, no scan pending), 3 (licensed and openContentUri
     * asked for a scan) or 2 (no cached license). The worker thread never touches views; all UI
     * work happens in mHandler.
     */
    private void network() {
        dialog = LoadingDialog.createDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing())
            dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 初始化引擎
                final Manager manager = new Manager(mContext);
                final IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(mContext);
                // The quality license manager is registered before the network fetch, so the
                // checkCachedLicense calls below report on it.
                manager.registerLicenseManager(idCardLicenseManager);

                String uuid = "13213214321424";

                // 联网授权
                manager.takeLicenseFromNetwork(uuid);
                String contextStr = manager.getContext(uuid);
                Log.w("ceshi", "contextStr====" + contextStr);

                Log.w("ceshi", "idCardLicenseManager.checkCachedLicense()===" + idCardLicenseManager.checkCachedLicense());

                // A positive cached-license value counts as licensed; zero or below leads to
                // message 2. isDoNext is set on the main thread and read here on the worker
                // thread.
                if (idCardLicenseManager.checkCachedLicense() > 0) {
                    if (isDoNext) {
                        mHandler.sendEmptyMessage(3);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the license thread's messages are handled there.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    isNetWorkWarrantySuccess = true;
                    // 进行了网络授权，什么都不用做
                    break;
                // Failure leaves isNetWorkWarrantySuccess false, so the next identity tap runs the
                // fetch again through openContentUri.
                case 2:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    //授权失败
                    UIUtils.showToastCommon(mContext,"获取身份认证服务失败，请稍后重试");
                    break;
                case 3:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    isNetWorkWarrantySuccess = true;
                    // The fetch can end after the user has left the screen.
                    if (!isAdded()) {
                        break;
                    }
                    // Uses the same extras as onResume and openContentUri. The result comes back
                    // to onActivityResult under INTO_IDCARDSCAN_PAGE.
                    Intent intent = new Intent(mContext, IDCardScanActivity.class);
                    intent.putExtra("side", 0);
                    intent.putExtra("isvertical", true);
                    startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onClick(final View v) {
        // Identity row: with NO_AUTH it starts the permission-and-scan path, with ALREADY_AUTH it
        // shows the stored identity, and with "2" it does nothing. The phone, contacts and
        // user-info rows show a "verify identity first" dialog until isIdPass is no longer
        // NO_AUTH.
        switch (v.getId()) {
            case R.id.information_step1_rel_idPass:
                if (NO_AUTH.equals(isIdPass)) {
                    getPersimmions();
                } else if (ALREADY_AUTH.equals(isIdPass)) {
                    startActivity(IdPassActivity.getReturnIntent(mContext, model.getIdentity()));
                }
                break;
            case R.id.information_step1_rel_phonePass:
                // With identity done, an unverified phone fetches the channel and opens
                // PhonePassActivity with the returned mobile value. Phone status "2" or "3" opens
                // ReAuthMobileActivity instead.
                if (NO_AUTH.equals(isIdPass)) {
                    final DialogNoTitleOneButton dialogNoTitleOneButton = new DialogNoTitleOneButton(mContext);
                    dialogNoTitleOneButton.setCanceledOnTouchOutside(true);
                    dialogNoTitleOneButton.setContent("请先进行身份认证")
                            .setButton("已知悉")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    dialogNoTitleOneButton.dismiss();
                                }
                            })
                            .show();
                } else if (NO_AUTH.equals(isPhonePass)) {
                    webHubEngin.getChannel(new Response.Listener<GetChannelBean>() {
                        @Override
                        public void onResponse(GetChannelBean response) {
                            if (response != null) {
                                if ("000000".equals(response.code)) {
                                    if (response.getModel() != null) {
                                        startActivity(PhonePassActivity.getReturnIntent(mContext, response.getModel().getMobile()));
                                    } else {
                                        UIUtils.showToastCommon(mContext, "" + response.msg);
                                    }
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext,"请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });
                }else{
                    startActivity(new Intent(mContext, ReAuthMobileActivity.class));
                }
                break;
            case R.id.information_step1_rel_contactsPass:
                if (NO_AUTH.equals(isIdPass)) {
                    final DialogNoTitleOneButton dialogNoTitleOneButton = new DialogNoTitleOneButton(mContext);
                    dialogNoTitleOneButton.setCanceledOnTouchOutside(true);
                    dialogNoTitleOneButton.setContent("请先进行身份认证")
                            .setButton("已知悉")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    dialogNoTitleOneButton.dismiss();
                                }
                            })
                            .show();
                } else {
                    // Passes the stored contact and the host's loan order id, turned into text by
                    // concatenation. The host must be InformationActivity or the cast throws.
                    startActivity(ContactsPassActivity.getReturnIntent(mContext, model.getContact(), ((InformationActivity) getActivity()).getLoanOrderId() + ""));
                }
                break;
            case R.id.information_step1_user_info:
                if (NO_AUTH.equals(isIdPass)) {
                    final DialogNoTitleOneButton dialogNoTitleOneButton = new DialogNoTitleOneButton(mContext);
                    dialogNoTitleOneButton.setCanceledOnTouchOutside(true);
                    dialogNoTitleOneButton.setContent("请先进行身份认证")
                            .setButton("已知悉")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    dialogNoTitleOneButton.dismiss();
                                }
                            })
                            .show();
                } else {
                    // Opens a web page whose query carries the loan order id, the session token
                    // from BaseApplication and a flag that hides the navigation bar.
                    startActivity(WebViewBaseActivity.getAcIntent(mContext,
                            "https://h5.lender.example/xjsyh/h5/authenticate/promotionAmount/?loanOrderId=" + ((InformationActivity) getActivity()).getLoanOrderId()
                                    +"&token=" + BaseApplication.token
                            +"&hidden_navbar=true"));
                }
                break;
            // Hands over to the host activity's step switching with 1 and false. checkPassed
            // enables this button only once all three checks meet its condition.
            case R.id.information_step1_tv_next:
                ((InformationActivity) getActivity()).setStep(1, false);
                break;
            default:
                break;
        }
    }

    private void startPhoneAuth() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("shunxu", "onResume");
        Log.e("FACE_ACTION", "" + "action = " + ((InformationActivity) getActivity()).getAction());
        if ("faceAction".equals(((InformationActivity) getActivity()).getAction())) {
            Intent intent = new Intent(mContext, IDCardScanActivity.class);
            intent.putExtra("side", 0);
            intent.putExtra("isvertical", true);
            startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
            ((InformationActivity) getActivity()).setAction(null);
        } else if ("ocrAction".equals(intentData.getAction())) {
            intentData.setAction(null);
        } else {
            initData();
        }
    }

    /**
     * The null checks cover responses that arrive after onDestroyView has reset the fields. Status
     * "2" leaves the identity and contacts labels unchanged. Next is enabled when identity is "3",
     * phone is not "1" and contacts is "3". For example, "3", "2", "3" enables it. Nothing here
     * disables it again.
     */
    private void checkPassed() {
        if (informationStep1TvIdPass != null) {
            if (ALREADY_AUTH.equals(isIdPass)) {
                informationStep1TvIdPass.setText("已认证");
                informationStep1TvIdPass.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            } else if (NO_AUTH.equals(isIdPass)) {
                informationStep1TvIdPass.setText("未认证");
                informationStep1TvIdPass.setTextColor(getResources().getColor(R.color.text_gray_99));
            }
        }
        if (informationStep1TvPhonePass != null) {
            if (ALREADY_AUTH.equals(isPhonePass)) {
                informationStep1TvPhonePass.setText("已认证");
                informationStep1TvPhonePass.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            } else if (NO_AUTH.equals(isPhonePass)) {
                informationStep1TvPhonePass.setText("未认证");
                informationStep1TvPhonePass.setTextColor(getResources().getColor(R.color.text_gray_99));
            } else if (AUTH_ING.equals(isPhonePass)) {
                informationStep1TvPhonePass.setText("认证中");
                informationStep1TvPhonePass.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            }
        }
        if (informationStep1TvContactsPass != null) {
            if (ALREADY_AUTH.equals(isContactsPass)) {
                informationStep1TvContactsPass.setText("已认证");
                informationStep1TvContactsPass.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            } else if (NO_AUTH.equals(isContactsPass)) {
                informationStep1TvContactsPass.setText("未认证");
                informationStep1TvContactsPass.setTextColor(getResources().getColor(R.color.text_gray_99));
            }
        }

        if (informationStep1TvNext != null && (ALREADY_AUTH.equals(isIdPass) && !NO_AUTH.equals(isPhonePass) && ALREADY_AUTH.equals(isContactsPass))) {
            informationStep1TvNext.setEnabled(true);
            informationStep1TvNext.setBackgroundResource(R.drawable.share_orange_bg_radius);
        }
    }

    @Override
    public void onDestroyView() {
        // After reset, pending callbacks that reach checkPassed find null labels and skip them.
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * On API 23 and above, camera permission is checked at runtime. A non-empty list leads to
     * requestPermissions, whose answer arrives in onRequestPermissionsResult. With the permission
     * already held, the scanner path starts at once. Below 23, permissions are granted at install,
     * so it proceeds directly.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();
            // 相机权限
            if (mContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            addPermission(permissions, Manifest.permission.CAMERA);
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                //权限，已经有了
                openContentUri();
            }
        } else {
            //手机系统小于23.跳转即可
            openContentUri();
        }
    }

    /**
     * 打开身份证扫描页面，尚未联网授权时先进行授权
     */
    private void openContentUri() {
        // Set before the license check, so that if a fetch is needed its success goes on to the
        // scanner through message 3.
        isDoNext = true;
        if (isNetWorkWarrantySuccess) {
            Intent intent = new Intent(mContext, IDCardScanActivity.class);
            intent.putExtra("side", 0);
            intent.putExtra("isvertical", true);
            startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
        } else {
            network();
        }
    }

    /**
     * Adds the permission and returns false only when it is not granted and no rationale should be
     * shown. When the permission is granted, or a rationale should be shown, it returns true and
     * adds nothing.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中.request.
            if (!shouldShowRequestPermissionRationale(permission)) {
                permissionsList.add(permission);
                return false;
            }
        }
        return true;
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; every entry the list can hold is the camera
        // permission. A denial does nothing, and the row can be tapped again.
        if (grantResults.length > 0) {
            if (requestCode == SDK_PERMISSION_REQUEST) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContentUri();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored. On success the image bytes go to
        // CheckInfoActivity, and the result intent is kept so onResume can read its action.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK) {
            Log.e("shunxu", "intent.getAction = " + data.getAction());
            Log.e("shunxu", "idcardImg" + data.getByteArrayExtra("idcardImg"));
            Intent intent = new Intent(getActivity(), CheckInfoActivity.class);
            intent.putExtra("idcardImg", data.getByteArrayExtra("idcardImg"));
            intentData = data;
            startActivity(intent);

        }
    }
}
