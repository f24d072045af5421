/*
 * Runs the launch screen and the first-run guide. On create the splash layout shows alone, and one
 * second later a stored flag decides the path. A first launch hides the splash, shows a ViewPager
 * of three images followed by a GuideLastView page, clears the flag and asks for runtime
 * permissions. Any later launch opens the login screen and closes this one. The start button on
 * the last guide page calls back into start, which takes the same login route.
 */
package com.gs.xjsyh.ui.activity.guide;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.guide.adapter.GuideAdapter;
import com.gs.xjsyh.ui.activity.guide.view.GuideLastView;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.nonobank.common.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, GuideLastView.GuideButtonClick {

    /**
     * 引导页图片
     */
    private static final int[] pics = {R.mipmap.ic_guide_1, R.mipmap.ic_guide_2, R.mipmap.ic_guide_3};
    private ArrayList<View> views;
    private GuideAdapter adapter;
    @InjectView(R.id.guide_viewpager)
    ViewPager guideViewpager;
    @InjectView(R.id.guide_iv_background)
    ImageView guideIvBackground;
    @InjectView(R.id.guide_tv_second)
    TextView guideTvSecond;
    @InjectView(R.id.guide_rel_background)
    RelativeLayout guideRelBackground;
    @InjectView(R.id.guide_rel_bgSecond)
    RelativeLayout guideRelBgSecond;
    private CountDownTimer countDownTimer;
    /** Runs the splash's one-second delay; onDestroy drops it when the user leaves first. */
    private final Handler handler = new Handler();
    private MineEngin mineEngin;
    private GuideLastView lastLin;


    /**
     * Request code used both when asking for permissions and to pick this request out in
     * onRequestPermissionsResult; other codes go to the superclass.
     */
    private final static int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * The ten permissions asked for on a first launch; only those not yet granted are sent in the
     * request.
     */
    private final static
    String[] permissionsArray = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_CONTACTS",
            "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS", "android.permission.CALL_PHONE",
            "android.permission.SEND_SMS", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_CALL_LOG"};
    /**
     * Gathers the permissions still missing, as filled by checkRequiredPermission just before the
     * request is made.
     */
    private List<String> permissionsList = new ArrayList<>();

    /**
     * Order matters: setContentView must precede ButterKnife.inject so the bound views exist,
     * initView creates the views list that initData fills, and initData creates lastLin before
     * initListener registers on it.
     */
    @Override
    protected void onCreate() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
        setContentView(R.layout.activity_guide);
        ButterKnife.inject(this);
        init();
        initView();
        initData();
        initListener();
        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
    }

    private void init() {
        guideRelBackground.setVisibility(View.VISIBLE);
        guideRelBgSecond.setVisibility(View.GONE);
        // The pager stays hidden until the delayed check decides this is a first launch.
        guideViewpager.setVisibility(View.GONE);

        //默认显示启动页面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no stored value the default true applies, so a fresh install counts as a
                // first start.
                boolean isFirstStart = PreferencesUtils.getBoolean(mContext, "isFirstStart", true);

                if (isFirstStart) {
                    guideRelBackground.setVisibility(View.GONE);
                    guideRelBgSecond.setVisibility(View.GONE);
                    guideViewpager.setVisibility(View.VISIBLE); //显示Viewpager
                    // The flag is written before the permission request, so the guide is shown on
                    // one launch only, even if the user leaves mid-guide.
                    PreferencesUtils.putBoolean(mContext, "isFirstStart", false);//存入值，第一次进本页面
                    checkRequiredPermission(GuideActivity.this);//请求相关权限
                } else {//不是新手，直跳转
                    goWhere();
                    finish();
                }

            }
        }, 1000);

        // 3300 ms with 1000 ms ticks; onTick divides by 1000 with integer division, so about 3300,
        // 2300 and 1300 ms left show as 3s, 2s and 1s, and onFinish takes the login route.
        countDownTimer = new CountDownTimer(3300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                guideTvSecond.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                goWhere();
                finish();
            }
        };
    }

    private void initView() {
        views = new ArrayList<>();
        adapter = new GuideAdapter(views);
    }

    private void initData() {

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Builds one full-screen, stretched ImageView per entry in pics, so pages 0 to 2 are
        // images and page 3 is lastLin.
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageDrawable(getResources().getDrawable(pics[i]));
            views.add(iv);
        }
        lastLin = new GuideLastView(mContext);
        views.add(lastLin);//最后添加带开始按钮的页面，用于跳转页面

        // The list holds all four pages before the adapter is attached to the pager.
        guideViewpager.setAdapter(adapter);
        guideViewpager.setOnPageChangeListener(this);
    }

    private void initListener() {
        lastLin.setGuideButtonClick(this);
        guideRelBackground.setOnClickListener(this);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurView(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * 设置当前的引导页
     */
    private void setCurView(int position) {
        // Only image pages 0 to pics.length - 1 are accepted; with three pics, selecting page 3,
        // the GuideLastView page, returns without calling setCurrentItem.
        if (position < 0 || position >= pics.length) {
            return;
        }
        guideViewpager.setCurrentItem(position);
    }

    /**
     * Called by lastLin when its start text is tapped; it leaves the guide the same way a
     * returning user does.
     */
    @Override
    public void start() {
        goWhere();
        finish();
    }

    /**
     * 申请相关权限
     *
     * @param context 上下文
     */
    private void checkRequiredPermission(Activity context) {
        // ContextCompat.checkSelfPermission is checked per entry, so permissions already granted
        // are left out of the request.
        for (String aPermissionsArray : permissionsArray) {
            if (ContextCompat.checkSelfPermission(context, aPermissionsArray) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(aPermissionsArray);
            }
        }
        ActivityCompat.requestPermissions(context, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // Permission Denied

                    } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        //  Permission Granted

                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 跳转基本页面
     */
    private void goWhere() {
        startActivity(LoginActivity.getReturnIntent(mContext, true));
    }
}
