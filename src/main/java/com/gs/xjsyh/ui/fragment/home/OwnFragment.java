/*
 * Shows the signed-in user's name and five rows that open the loan, card, profile and settings
 * screens or a share dialog. onCreateView binds the views once and registers the fragment as the
 * click listener for every row, and onClick dispatches on the tapped view's id. The name label is
 * redrawn from the login state and user name held in BaseApplication on two paths: in onResume,
 * and in setUserVisibleHint whenever the tab becomes visible. showUserName skips the work until
 * the views exist.
 */
package com.gs.xjsyh.ui.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.manager.BaseFragment;
import com.gs.xjsyh.ui.activity.own.MoreSettingActivity;
import com.gs.xjsyh.ui.activity.own.MyCardActivity;
import com.gs.xjsyh.ui.activity.own.MyInformationActivity;
import com.gs.xjsyh.ui.activity.own.MyLoanActivity;
import com.gs.xjsyh.utils.ShareUtil;
import com.umeng.socialize.media.UMImage;

/**
 * 我的: the third home tab, which HomeActivity shows only when logged in (it opens the login
 * screen instead). Each row opens its screen.
 */
public class OwnFragment extends BaseFragment {

    /**
     * 分享落地页
     */
    private static final String SHARE_URL = "https://static.lender.example/xjsyh/h5/share.html";

    private View view;
    private TextView tvTitle;
    private TextView ownTvUserName;
    private RelativeLayout ownRelLoan;
    private RelativeLayout ownRelCard;
    private RelativeLayout ownRelInformation;
    private RelativeLayout ownRelShare;
    private RelativeLayout ownRelSetting;

    /**
     * The layout is inflated with attachToRoot false because the container adds the returned view
     * itself; the bound views are kept in fields for showUserName and onClick.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_own, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ownTvUserName = (TextView) view.findViewById(R.id.own_tv_userName);
        ownRelLoan = (RelativeLayout) view.findViewById(R.id.own_rel_loan);
        ownRelCard = (RelativeLayout) view.findViewById(R.id.own_rel_card);
        ownRelInformation = (RelativeLayout) view.findViewById(R.id.own_rel_information);
        ownRelShare = (RelativeLayout) view.findViewById(R.id.own_rel_share);
        ownRelSetting = (RelativeLayout) view.findViewById(R.id.own_rel_setting);
        tvTitle.setText("我的");
        // Passing this works because BaseFragment is the View.OnClickListener, as OwnFragment
        // declares no such interface itself.
        ownRelLoan.setOnClickListener(this);
        ownRelCard.setOnClickListener(this);
        ownRelInformation.setOnClickListener(this);
        ownRelShare.setOnClickListener(this);
        ownRelSetting.setOnClickListener(this);
        return view;
    }

    /**
     * Redrawing here makes a login change made while another screen was on top appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUserName();
    }

    /**
     * The pager keeps this page alive, so the name is shown again each time the tab is chosen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showUserName();
        }
    }

    /**
     * The null check covers calls to setUserVisibleHint that arrive before onCreateView has bound
     * the label.
     */
    private void showUserName() {
        if (ownTvUserName == null) {
            return;
        }
        // Both conditions must hold: logged in with an empty name still shows "未登录".
        if (BaseApplication.mLoginState && !TextUtils.isEmpty(BaseApplication.mUserName)) {
            ownTvUserName.setText(BaseApplication.mUserName);
        } else {
            ownTvUserName.setText("未登录");
        }
    }

    @Override
    public void onClick(View v) {
        // An id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.own_rel_loan://我的借款
                startActivity(new Intent(mContext, MyLoanActivity.class));
                break;
            case R.id.own_rel_card://我的银行卡
                startActivity(new Intent(mContext, MyCardActivity.class));
                break;
            case R.id.own_rel_information://我的资料
                startActivity(new Intent(mContext, MyInformationActivity.class));
                break;
            case R.id.own_rel_share://分享给好友
                // ShareUtil keeps the context it is built with; its dialog and share need an
                // Activity, so the hosting activity is passed.
                new ShareUtil(getActivity());
                // The app icon is decoded again on each tap and used as the share thumbnail.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // dialogShare is static and reads the context stored by the constructor call
                // above, so that call must come first.
                ShareUtil.dialogShare("推荐给你一个借款应用", "手机号即可申请，审核快，到账快", new UMImage(mContext, bitmap), SHARE_URL);
                break;
            case R.id.own_rel_setting://更多设置
                startActivity(new Intent(mContext, MoreSettingActivity.class));
                break;
        }
    }
}
