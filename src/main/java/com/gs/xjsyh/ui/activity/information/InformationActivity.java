/*
 * Runs a multi-step user verification flow: a header with step icons, connector lines and labels
 * sits above a frame that holds one step fragment at a time. The launch intent decides the length
 * of the flow: a zmAuthStatus extra of "0" gives four fragments, and any other value, including no
 * extra, gives three with the isZMAuth step left out. All moves between steps go through setStep,
 * which repaints the header and hides the previous fragment before showing or adding the next. The
 * back arrow and the back key both walk one step back and finish the screen at the first step. The
 * loan order id, money, limit and the user model fetched at start are held here and exposed
 * through getters.
 */
package com.gs.xjsyh.ui.activity.information;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.manager.BaseFragment;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.ui.fragment.information.InformationStep1Fragment;
import com.gs.xjsyh.ui.fragment.information.InformationStep2Fragment;
import com.gs.xjsyh.ui.fragment.information.InformationStep3Fragment;
import com.gs.xjsyh.ui.fragment.information.InformationStep4Fragment;

/**
 * Description : 资料认证界面
 */
public class InformationActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.information_iv_step1)
    ImageView informationIvStep1;
    @InjectView(R.id.information_iv_step3)
    ImageView informationIvStep3;
    @InjectView(R.id.information_iv_step4)
    ImageView informationIvStep4;
    @InjectView(R.id.information_iv_step1_point)
    ImageView informationIvStep1Point;
    @InjectView(R.id.information_view_step1)
    View informationViewStep1;
    @InjectView(R.id.information_iv_step3_point)
    ImageView informationIvStep3Point;
    @InjectView(R.id.information_view_step3)
    View informationViewStep3;
    @InjectView(R.id.information_iv_step4_point)
    ImageView informationIvStep4Point;
    @InjectView(R.id.information_tv_step1)
    TextView informationTvStep1;
    @InjectView(R.id.information_tv_step3)
    TextView informationTvStep3;
    @InjectView(R.id.information_tv_step4)
    TextView informationTvStep4;
    @InjectView(R.id.information_fragment)
    FrameLayout informationFragment;
    @InjectView(R.id.tv_menu)
    TextView tvMenu;
    /**
     * Holds the action of the latest intent delivered to onNewIntent, or whatever setAction
     * stored; onCreate never sets it.
     */
    private String action;
    /**
     * Fragments in flow order, four or three long depending on isZMAuth; every pos given to
     * setStep indexes this array and must be in range.
     */
    private BaseFragment[] fragmentArray;
    private InformationStep1Fragment informationStep1Fragment;
    private InformationStep2Fragment informationStep2Fragment;
    private InformationStep3Fragment informationStep3Fragment;
    private InformationStep4Fragment informationStep4Fragment;
    /**
     * Index of the fragment now shown, which setStep hides before showing the next; starts at 0 to
     * match the fragment added in initView.
     */
    private int lastPos;
    public static final String FACE_ACTION = "faceAction";
    private String loanOrderId;
    private Bundle bundle;
    private static final String TAG = "ZHIMA_InfoActivity";
    private String money;
    private String limit;
    private boolean isZMAuth = false;
    private WebHubNewEngin webHubNewEngin;
    /**
     * Set only inside the getUserInfo callback, so it stays null until a response with code 000000
     * has been handled.
     */
    private GetUserBean.Model model;
    /**
     * Step the user is on, read by onClick and onKeyDown to decide where back goes.
     */
    private int currentPos = 0;
    private int positioninFormationStep3Fragment;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }


    public GetUserBean.Model getModel() {
        return model;
    }

    public void setModel(GetUserBean.Model model) {
        this.model = model;
    }

    /**
     * No zmAuthStatus extra is added, so initData reads null and the activity runs the three-step
     * flow.
     */
    public static Intent getReturnIntent(Context context, String loanOrderId, String money, String limit) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        intent.putExtra("money", money);
        intent.putExtra("limit", limit);
        return intent;
    }

    public static Intent getReturnIntent(Context context, String loanOrderId, String money, String limit, String zmAuthStatus) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        intent.putExtra("money", money);
        intent.putExtra("limit", limit);
        intent.putExtra("zmAuthStatus", zmAuthStatus);
        return intent;
    }


    @Override
    protected void onCreate() {
        // The layout must be set before ButterKnife.inject binds its views, and initData must run
        // before initView because initView reads isZMAuth.
        setContentView(R.layout.activity_information);
        ButterKnife.inject(this);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        initData();
        initView();
        initListener();

    }

    private void initListener() {
        // Both clicks are handled by the activity itself in onClick, told apart by view id.
        ivFinish.setOnClickListener(this);
        tvMenu.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        //先获取用户信息，没有信息就使用空的Model
        webHubNewEngin.getUserInfo(new Response.Listener<GetUserBean>() {
            @Override
            public void onResponse(GetUserBean response) {
                // A null response or any other code leaves model as it was.
                if (response != null && "000000".equals(response.code)) {
                    if (response.getModel() != null) {
                        model = response.getModel();
                    } else {
                        // Model is an inner class of GetUserBean, so an empty outer instance is
                        // needed to create one.
                        GetUserBean getUserBean = new GetUserBean();
                        model = getUserBean.new Model();
                    }
                }
            }
        });
        tvTitle.setText("用户认证");
        informationStep1Fragment = new InformationStep1Fragment();
        informationStep2Fragment = new InformationStep2Fragment();
        informationStep3Fragment = new InformationStep3Fragment();
        informationStep4Fragment = new InformationStep4Fragment();
        // getBundleExtra returns null when there is no "bundle" extra, as with both
        // getReturnIntent factories, and step 4 then gets null arguments.
        bundle = getIntent().getBundleExtra("bundle");
        informationStep4Fragment.setArguments(bundle);
        //判断是否需要芝麻认证步骤
        if (isZMAuth) {
            //正常的进行服务
            fragmentArray = new BaseFragment[]{informationStep1Fragment, informationStep2Fragment, informationStep3Fragment, informationStep4Fragment};
            // Index of the step after InformationStep3Fragment (the signing step) within
            // fragmentArray: 3 in the four-step flow and 2 in the three-step flow. Step 3's "next"
            // uses it to move on.
            positioninFormationStep3Fragment = 3;
        } else {
            //不经过芝麻进行服务
            fragmentArray = new BaseFragment[]{informationStep1Fragment, informationStep3Fragment, informationStep4Fragment};
            positioninFormationStep3Fragment = 2;
            //todo 隐藏芝麻认证 的步骤内容
            hideZMAuthView();
        }
        // Only the first step is added here; each later step is added by setStep the first time it
        // is reached.
        getSupportFragmentManager().beginTransaction().add(R.id.information_fragment, fragmentArray[0]).commit();
    }

    /**
     * todo: 隐藏掉芝麻认证步骤， 让步骤不显示
     */
    private void hideZMAuthView() {


    }

    private void initData() {
        loanOrderId = getIntent().getStringExtra("loanOrderId");
        money = getIntent().getStringExtra("money");
        limit = getIntent().getStringExtra("limit");
        // Only the exact string "0" gives true; any other value or a missing extra gives the
        // three-step flow.
        isZMAuth = "0".equals(getIntent().getStringExtra("zmAuthStatus"));
        android.util.Log.e("InformationActivity", "loanOrderId = " + loanOrderId);
    }


    public String getLoanOrderId() {
        return loanOrderId;
    }


    /**
     * @param pos 当前显示的fragment
     */
    public void setStep(final int pos, boolean back) {
        // Records pos as current and repaints the header, in back style when back is true, then
        // swaps fragments: it hides the one at lastPos and shows pos if that fragment was added
        // before, otherwise adds it. Example: going from 1 to 2 for the first time hides
        // fragmentArray[1] and adds fragmentArray[2]; going back to 1 then shows the already added
        // fragmentArray[1].
        Log.e("step", pos + "pos" + back);
        currentPos = pos;
        if (back) {
            setStepViewBack(pos);
        } else {
            setStepView(pos);
        }
        if (fragmentArray[pos].isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(fragmentArray[lastPos]).show(fragmentArray[pos]).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(fragmentArray[lastPos]).add(R.id.information_fragment, fragmentArray[pos]).commit();
        }
        // Must follow the transaction so the next call hides the fragment that is now shown.
        lastPos = pos;
    }

    /**
     * Lights the header for moving forward to pos, and the same pos means a different step in each
     * flow. In the four-step flow pos 1 is the isZMAuth step, drawn in the step 3 slot with the
     * step 2 icon and with step 1's label coloured; in the three-step flow pos 1 is bank card and
     * pos 2 is signing. Nothing is reset here, so steps lit earlier stay lit.
     */
    private void setStepView(int pos) {
        if (pos == 0) {
            tvTitle.setText("用户认证");
            showSupportBank(false);
        } else if (pos == 1) {
            //true 表示有芝麻认证，共四个流程；false 是三个流程
            if (isZMAuth) {
                tvTitle.setText("芝麻认证");
                informationIvStep3.setImageResource(R.mipmap.icon_info_step2);
                informationIvStep3Point.setImageResource(R.mipmap.icon_step_light);
                informationTvStep1.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            } else {
                tvTitle.setText("绑卡收钱");
                informationIvStep3.setImageResource(R.mipmap.icon_info_step3);
                informationIvStep3Point.setImageResource(R.mipmap.icon_step_light);
                informationViewStep1.setBackgroundColor(getResources().getColor(R.color.text_orange_fe7411));
                informationTvStep3.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            }
            showSupportBank(false);
        } else if (pos == 2) {
            if (isZMAuth) {
                tvTitle.setText("绑卡收钱");
                informationIvStep3.setImageResource(R.mipmap.icon_info_step3);
                informationIvStep3Point.setImageResource(R.mipmap.icon_step_light);
                informationViewStep1.setBackgroundColor(getResources().getColor(R.color.text_orange_fe7411));
                informationTvStep3.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            } else {
                tvTitle.setText("确认签约");
                informationIvStep4.setImageResource(R.mipmap.icon_info_step4);
                informationIvStep4Point.setImageResource(R.mipmap.icon_step_light);
                informationViewStep3.setBackgroundColor(getResources().getColor(R.color.text_orange_fe7411));
                informationTvStep4.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            }
            // The bank list menu is shown only on the bank card step, and only when it falls at
            // pos 2 (four steps); pos 2 of the three-step flow is signing.
            showSupportBank(isZMAuth);
        } else if (pos == 3) {
            tvTitle.setText("确认签约");
            informationIvStep4.setImageResource(R.mipmap.icon_info_step4);
            informationIvStep4Point.setImageResource(R.mipmap.icon_step_light);
            informationViewStep3.setBackgroundColor(getResources().getColor(R.color.text_orange_fe7411));
            informationTvStep4.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
            showSupportBank(false);
        }
    }

    /**
     * INVISIBLE keeps the menu's space in the header, and the view is also disabled while hidden.
     */
    private void showSupportBank(boolean isShow) {
        if (isShow) {
            tvMenu.setVisibility(View.VISIBLE);
            tvMenu.setEnabled(true);
            tvMenu.setText("支持银行");
            tvMenu.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
        } else {
            tvMenu.setVisibility(View.INVISIBLE);
            tvMenu.setEnabled(false);
        }
    }

    /**
     * Greys out the header parts lit for the step being left: going back to pos 0 greys the step 3
     * slot and the first connector, and going back to pos 1 greys the step 4 slot and the second
     * connector. Any other pos changes nothing here, so the title stays as it was.
     */
    private void setStepViewBack(int pos) {
        if (pos == 0) {
            tvTitle.setText("用户认证");
            informationIvStep3.setImageResource(R.mipmap.icon_info_step2_default);
            informationIvStep3Point.setImageResource(R.mipmap.icon_step_default);
            informationViewStep1.setBackgroundColor(getResources().getColor(R.color.text_gray_c7));
            informationTvStep3.setTextColor(getResources().getColor(R.color.text_gray_c7));
            showSupportBank(false);
        } else if (pos == 1) {
            tvTitle.setText("绑卡收钱");
            informationIvStep4.setImageResource(R.mipmap.icon_info_step4_default);
            informationIvStep4Point.setImageResource(R.mipmap.icon_step_default);
            informationViewStep3.setBackgroundColor(getResources().getColor(R.color.text_gray_c7));
            informationTvStep4.setTextColor(getResources().getColor(R.color.text_gray_c7));
            showSupportBank(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                // At the first step the back arrow closes the screen; otherwise it moves to the
                // previous step, the same as the back key in onKeyDown.
                if (currentPos == 0) finish();
                else if (currentPos == 1) setStep(0, true);
                else if (currentPos == 2) setStep(1, true);
                else if (currentPos == 3) setStep(2, true);
                break;
            case R.id.tv_menu:
                // Opens the supported bank list page in the web view screen; the menu is enabled
                // only on the bank card step of the four-step flow.
                startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.example/xjsyh/h5/bank.html"));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        android.util.Log.e(TAG, "InfoActivity." + "onActivityResult");
    }

    /**
     * Opens the system app details screen for this app, with NEW_TASK set on the intent. API 9 and
     * later use the settings action with a package URI; earlier versions start the settings app's
     * details activity by class name and pass the package as an extra.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, which is consumed by stepping back one fragment, or
        // finishing at pos 0, instead of the default back handling; other keys go to the
        // superclass and its result is returned.
        boolean handle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPos == 0) finish();
            else setStep(currentPos - 1, true);
        } else handle = super.onKeyDown(keyCode, event);
        return handle;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent; only action is refreshed, and
        // the extras read in initData keep their first values.
        setIntent(intent);
        action = getIntent().getAction();
    }

    public int getPositioninFormationStep3Fragment() {
        return positioninFormationStep3Fragment;
    }
}
