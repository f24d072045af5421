/*
 * Base for the app's activities: onCreate(Bundle) registers the instance with ActivityCollector,
 * stores the context and saved state, then calls the subclass's no-argument onCreate(). Static
 * fields shared by all instances track the foreground activity and a background flag, and each
 * resume starts the BqsDF device-data SDK, except in GuideActivity. onDestroy unregisters the
 * activity and hands it to VolleyUtils.cancelAll.
 */
package com.gs.xjsyh.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;

import com.bqs.risk.df.android.BqsDF;
import com.bqs.risk.df.android.BqsParams;
import com.bqs.risk.df.android.OnBqsDFListener;
import com.gs.xjsyh.control.ActivityCollector;
import com.gs.xjsyh.utils.baiqishi.Global;
import com.nonobank.common.utils.VolleyUtils;

import java.util.List;

public abstract class BaseActivity extends ActionBarActivity implements View.OnClickListener, OnBqsDFListener {
	private static final String BASE_ACTIVITY = "BaseActivity";
	protected Bundle mSavedInstanceState;
	/**
	 * 全局上下文
	 */
	protected Context mContext;
	/**
	 * Set in onResume and cleared in onPause, so it is null whenever no subclass is between those
	 * two calls.
	 */
	private static BaseActivity mForegroundActivity = null;
	/**
	 * 白骑士SDK使用，通知返回的tokenkey
	 */
	protected static String bTokenkey;

	public void setIsInBackground(boolean isInBackground) {
		BaseActivity.isInBackground = isInBackground;
	}

	/**
	 * Becomes true only in onStop when no process of this package is foreground; onCreate,
	 * onPause, finish and onDestroy all reset it to false.
	 */
	private static boolean isInBackground = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mContext = this;
		isInBackground = false; // 处于可见状态
		ActivityCollector.addActivity(this);
		Log.e(BASE_ACTIVITY, getClass().getSimpleName());
		mSavedInstanceState = savedInstanceState;
		// Runs last, so mContext, the ActivityCollector entry and mSavedInstanceState are already
		// set when subclass code starts.
		onCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mForegroundActivity = this;
		if (BqsDF.canInitBqsSDK()) {
			// Matched by simple class name, so renaming GuideActivity would make it start the SDK
			// too.
			if (!"GuideActivity".equals(getClass().getSimpleName())) {
				initBqsDFSDK();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isInBackground = false;
		mForegroundActivity = null;
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!isAppOnForeground()) {
			isInBackground = true;
		}
	}

	@Override
	public void finish() {
		isInBackground = false;
		super.finish();
	}

	@Override
	protected void onDestroy() {
		isInBackground = false;
		ActivityCollector.removeActivity(this);
		VolleyUtils.cancelAll(this);
		super.onDestroy();
	}

	public static BaseActivity getForegroundActivity() {
		return mForegroundActivity;
	}

	protected abstract void onCreate();

	public void exitApp() {
		ActivityCollector.finishAll();
		// Finishing every collected activity first, then killing the process, ends the app.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onClick(View v) {

	}


	/**
	 * Returns true if any running process whose name equals this package has
	 * IMPORTANCE_FOREGROUND; a null process list gives false.
	 */
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device
		boolean value = false;
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				value = true;
			}
		}
		return value;
	}

	/**
	 * 初始化白骑士SDK
	 */
	protected void initBqsDFSDK() {
		BqsDF.setOnBqsDFListener(this);// 实现OnBqsDFListener接口
		BqsParams bqsParams = new BqsParams();
		bqsParams.setPartnerId("YOUR_BQS_PARTNER_ID");
		bqsParams.setTestingEnv(false);// 生产环境设置为false
		bqsParams.setGatherGps(true);// 采集GPS信息
		bqsParams.setGatherBaseStation(true);// 采集基站信息
		bqsParams.setGatherSensorInfo(true);// 采集传感器信息
		bqsParams.setGatherInstalledApp(true);// 采集app安装列表

		BqsDF.initialize(this, bqsParams);// 初始化白骑士SDK

		String tokenkey = BqsDF.getTokenKey();// 获取白骑士SDK的tokenkey
		// Each distinct token key is scheduled only once, because it is added to the list before
		// the timer runs; if the user is not logged in when the timer fires, that key is not
		// submitted again later.
		if (!Global.uploadedTokenkeyList.contains(tokenkey)) {
			Global.uploadedTokenkeyList.add(tokenkey);
			bTokenkey = tokenkey;
			// With duration and interval both 500 ms, onTick does nothing and onFinish fires once
			// about half a second later.
			new CountDownTimer(500, 500) {
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					if (BaseApplication.mLoginState) {
						// 提交tokenkey 到接口
						submitTokenkey();
					}
				}
			}.start();
		}
	}

	/**
	 * 白骑士SDK采集设备信息成功
	 * 
	 * @param tokenKey
	 */
	@Override
	public void onSuccess(String tokenKey) {
		Log.e("baiqishi", "白骑士SDK采集设备信息成功 tokenkey=" + tokenKey);
	}

	/**
	 * 白骑士SDK采集设备信息失败
	 * 
	 * @param resultCode
	 * @param resultDesc
	 */
	@Override
	public void onFailure(String resultCode, String resultDesc) {
		Log.e("baiqishi", "白骑士SDK采集设备信息失败 resultCode=" + resultCode
				+ " resultDesc=" + resultDesc);
	}

	/**
	 * 提交tokenkey到接口
	 */
	protected void submitTokenkey() {
		// Reads the token key again from the SDK instead of using the cached value; subclasses can
		// override this to send it.
		bTokenkey = BqsDF.getTokenKey();
		Log.e("baiqishi", "提交tokenkey:" + bTokenkey);
	}
}
