/*
 * Shows the outcome of the face check. The screen is started through getReturnIntent with the
 * liveness photo, delta, name and ID number. initData sends these with faceidUpload, and the reply
 * code decides the icon, the message and whether the re-authentication link is shown. While the
 * request is pending, the icon is hidden and a please-wait text is shown.
 */
package com.gs.xjsyh.ui.activity.face;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.FaceidUploadBean;
import com.gs.xjsyh.control.ActivityCollector;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.risk.RiskEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.umeng.analytics.MobclickAgent;

public class ResultActivity extends BaseActivity{
    @InjectView(R.id.tv_finish)
    TextView tvFinish;
    @InjectView(R.id.iv_result)
    ImageView ivResult;
    @InjectView(R.id.tv_result)
    TextView tvResult;
    @InjectView(R.id.tv_reAuth)
    TextView tvReAuth;
    private RiskEngin riskEngin;
    private WebHubEngin webHubEngin;
    private String dataPhotoBase64;
    private String delta;
    private String userName;
    private String idCard;
    /**
     * Builds the launch intent, and its extra keys must match the ones read in initData.
     */
    public static Intent getReturnIntent(Context context, String dataPhotoBase64, String delta,String userName, String idCard) {
    	Intent intent = new Intent(context, ResultActivity.class);
    	intent.putExtra("dataPhotoBase64", dataPhotoBase64);
    	intent.putExtra("delta", delta);
    	intent.putExtra("userName", userName);
    	intent.putExtra("idCard", idCard);
		return intent;
	}
    @Override
 	protected void onCreate() {
    	setContentView(R.layout.activity_result3);
    	ButterKnife.inject(this);
    	riskEngin = BeanFactory.getImpl(RiskEngin.class, mContext);
    	webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
    	initView();
		initData();
	}
	private void initView(){
		ivResult.setVisibility(View.INVISIBLE);
		tvResult.setText("正在获取认证结果，请稍后...");
		tvFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes CheckInfoActivity to ActivityCollector.finishActivity before this screen
				// closes itself.
				ActivityCollector.finishActivity(CheckInfoActivity.class);
				finish();
			}
		});
		tvReAuth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Re-authentication opens InformationActivity with action "faceAction", and this
				// screen is not finished, so it stays on the back stack.
				Intent intent = new Intent(mContext,InformationActivity.class);
		        intent.setAction("faceAction");
				startActivity(intent);
			}
		});
    }
	private void initData(){
		dataPhotoBase64 = getIntent().getStringExtra("dataPhotoBase64");
		delta = getIntent().getStringExtra("delta");
		userName = getIntent().getStringExtra("userName");
		idCard = getIntent().getStringExtra("idCard");
		webHubEngin.faceidUpload("finance", "faceid", "android_faceid", dataPhotoBase64, userName, idCard, delta, new Response.Listener<FaceidUploadBean>() {
            @Override
            public void onResponse(FaceidUploadBean response) {
            	if (response != null){
            		showAuthResult(response.code);
            	}else{
            		ivResult.setVisibility(View.VISIBLE);
            		ivResult.setImageDrawable(getResources().getDrawable(R.mipmap.icon_refuse));
            		tvResult.setText("网络异常，请重新认证！");
            		tvReAuth.setVisibility(View.VISIBLE);
            	}
            }
        });
	}
	/**
	 * There are three outcomes. "000000" passes, "060012" marks an unfinished check that may be
	 * retried, and any other code, null included, is a final refusal with re-authentication
	 * hidden. A pass and a final refusal both log the same analytics event, and the retry case
	 * logs none.
	 */
	private void showAuthResult(String iReturnCode){
		ivResult.setVisibility(View.VISIBLE);
		if("000000".equals(iReturnCode)){
			tvResult.setText("身份认证已通过，请继续完成借款！");
			ivResult.setImageDrawable(getResources().getDrawable(R.mipmap.icon_done));
			tvReAuth.setVisibility(View.GONE);
			MobclickAgent.onEvent(this, "umeng_id_auth");
		}else{
			ivResult.setImageDrawable(getResources().getDrawable(R.mipmap.icon_refuse));
			if ("060012".equals(iReturnCode)){
				tvResult.setText("身份认证未完成，请重新认证！");
				tvReAuth.setVisibility(View.VISIBLE);
			}else{
				tvResult.setText("身份认证未通过，本次借款已拒绝");
				tvReAuth.setVisibility(View.GONE);
				MobclickAgent.onEvent(this, "umeng_id_auth");
			}
		}
	}
}
