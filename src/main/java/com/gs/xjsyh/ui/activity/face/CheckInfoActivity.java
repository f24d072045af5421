/*
 * Shows the name and ID number read from an ID-card image, then runs face liveness detection and
 * hands the result to ResultActivity. onCreate binds the views and starts a background fetch of
 * the liveness license. It also uploads the card image from the launching intent and fills the two
 * text fields from the reply. The license thread reports back through mHandler with code 1
 * (license ready), 2 (failed) or 3 (ready after next was pressed). The flags
 * isNetWorkWarrantySuccess and isDoNext are shared by the click handler, the thread and the
 * handler, and they decide when liveness starts. A verified liveness result is forwarded together
 * with the edited name and ID number.
 */
package com.gs.xjsyh.ui.activity.face;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.IdcardUploadBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.risk.RiskEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.face.Base64ImgUtil;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.megvii.livenesslib.util.SharedUtil;

import java.util.Locale;

public class CheckInfoActivity extends BaseActivity {
	/**
	 * Request code that onActivityResult matches to recognise the reply from the liveness screen.
	 */
	private static final int PAGE_INTO_LIVENESS = 100;
	public final static String CHARSET = "UTF-8";
	public final static String STR_DEFAULT = "";
    @InjectView(R.id.btn_next)
    Button btnNext;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.edit_name)
    EditText editName;
    @InjectView(R.id.edit_idcard)
    EditText editIdcard;
    @InjectView(R.id.result_idcard_image)
    ImageView resultIdcardImage;
    @InjectView(R.id.result_idcard_size)
    TextView resultIdcardSize;
    private RiskEngin riskEngin;
    private WebHubEngin webHubEngin;
    private LoadingDialog dialog;
    private String uuid;
    private boolean isNetWorkWarrantySuccess = false;
    private boolean isDoNext = false;
    private String dataPhotoBase64;
    private String frontPhotoBase64;
    private String delta;
    private String userName;
    private String idCard;
    private SharedUtil mSharedUtil;
    /**
     * The handler is created along with the activity, so messages posted by the license thread are
     * handled on the thread that built it, where toasts and activity calls run.
     */
    Handler mHandler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
			// The license is ready but next has not been pressed yet, so this only records it, and
			// the next click opens liveness directly.
			case 1:
				isNetWorkWarrantySuccess = true;
				break;
			// No cached license is available after the fetch, so liveness cannot run and the
			// screen closes.
			case 2:
				UIUtils.showToastCommon(mContext, "获取身份认证服务失败，请稍后重试");
				//获取授权信息失败，取消本次认证
				finish();
				break;
			case 3:
				// Only the first fetch to succeed starts liveness; a second fetch started by another
				// press of next finds the license already taken.
				if (!isNetWorkWarrantySuccess) {
					isNetWorkWarrantySuccess = true;
					startActivityForResult(new Intent(mContext, LivenessActivity.class),PAGE_INTO_LIVENESS);
				}
				break;
			default:
				break;
			}
    	}
    };
    @Override
	protected void onCreate() {
    	  setContentView(R.layout.activity_id_card_info3);
    	  ButterKnife.inject(this);
    	  riskEngin = BeanFactory.getImpl(RiskEngin.class, mContext);
    	  webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
          mSharedUtil = new SharedUtil(this);
          uuid = ConUtil.getUUIDString(this);
    	initView();
    	initData();
    	initListener();
    	// The license fetch runs on its own thread, alongside the card upload that init starts.
    	netWorkWarranty();
		init();
	}
    private void initView(){
    	tvTitle.setText("信息核对");
    }
    private void initData(){
    }
    private void initListener(){
    	btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set before the check so that a fetch still running, or the one
				// started below, sends code 3 and opens liveness by itself once the license
				// arrives.
				isDoNext = true;
				if (isNetWorkWarrantySuccess) {
					startActivityForResult(new Intent(mContext, LivenessActivity.class),PAGE_INTO_LIVENESS);
				}else{
					netWorkWarranty();
				}
			}
		});
    	ivFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    }
    /**
     * On a worker thread, this registers a license manager, asks the network for a license tied to
     * uuid, then counts any positive checkCachedLicense value as success. It posts 3 if next was
     * already pressed, 1 otherwise, or 2 on failure.
     */
    private void netWorkWarranty(){
    	new Thread(new Runnable() {				
    		@Override
				public void run() {
					Manager manager = new Manager(mContext);
					LivenessLicenseManager licenseManager = new LivenessLicenseManager(mContext);
					manager.registerLicenseManager(licenseManager);
					manager.takeLicenseFromNetwork(uuid);
					if (licenseManager.checkCachedLicense() > 0) {
						if (isDoNext) {
							mHandler.sendEmptyMessage(3);
						}else{
							mHandler.sendEmptyMessage(1);
						}
					} else {
						mHandler.sendEmptyMessage(2);
					}
				}
			}).start();
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	// The locale is reapplied whenever the current language differs from the last stored one.
    	// For example, a stored "zh" with a current "en" applies English and stores "en".
    	String language_save = mSharedUtil.getStringValueByKey("language");
		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		if (!language.equals(language_save)) {
			showLanguage(language);
		}
    }
	protected void showLanguage(String language) {
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// Only "zh" maps to simplified Chinese, and every other language code falls back to
		// English.
		if (language.equals("zh")) {
			config.locale = Locale.SIMPLIFIED_CHINESE;
		} else {
			config.locale = Locale.ENGLISH;
		}
		resources.updateConfiguration(config, dm);
		mSharedUtil.saveStringValue("language", language);
	}
    private void freshView() {
		Log.e("freshView", "freshView......");
		Intent intent = new Intent(this,CheckInfoActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}
    private void init() {
    	Log.e("sssssss", "init走过几次....");
		// The card image arrives as the byte-array extra "idcardImg". Without it, the fields stay
		// empty and only a toast is shown.
		byte[] idcardImgData = getIntent().getByteArrayExtra("idcardImg");  
		Log.e("idcardImgData", getIntent().getByteArrayExtra("idcardImg") == null ? "idcardImgData是空的" : "idcardImgData有数据..." + getIntent().getByteArrayExtra("idcardImg"));
		if (getIntent().getByteArrayExtra("idcardImg") == null) {
			Log.e("idcardImgData", "idcardImgData是空的");
			UIUtils.showToastCommon(mContext,"ocr未识别到身份证以及姓名");
		}else{
			// The bytes are Base64-encoded for the upload, and the loading dialog ignores outside
			// touches until the reply arrives.
			frontPhotoBase64 = Base64ImgUtil.byte2Base64String(idcardImgData);
			dialog = LoadingDialog.createDialog(mContext);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			webHubEngin.idcardUpload("finance", "faceid", "android_idCard", frontPhotoBase64, new Response.Listener<IdcardUploadBean>() {
                @Override
                public void onResponse(IdcardUploadBean response) {
					// The dialog is dismissed first on every reply, failures included.
					if (dialog != null && dialog.isShowing()){
						dialog.dismiss();
					}
                    if (response != null){
						// Only code "000000" with a model fills the fields. Any other code shows
						// the server message and closes the screen, and a null reply is treated as
						// a network failure.
						if ("000000".equals(response.code) && response.getModel() != null) {
							editName.setText(response.getModel().getName());
							editIdcard.setText(response.getModel().getCertid());
						} else {
							UIUtils.showToastCommon(mContext,response.msg);
							finish();
						}
					}else{
						UIUtils.showToastCommon(mContext,"网络异常，请检查网络连接是否通畅");
						finish();
					}
                }
            });
		}
	}
    @Override
    protected void onActivityResult(int reqeustCode, int resultCode, Intent data) {
    	super.onActivityResult(reqeustCode, resultCode, data);
		if (reqeustCode == PAGE_INTO_LIVENESS) {
			// A liveness run that ends without RESULT_OK is ignored, so the user can press next
			// again.
			if(resultCode != RESULT_OK) {
		        return;
		    }
			String result = data.getStringExtra("result");
			// resultcode carries a string resource id, and a missing value defaults to 998, which
			// takes the retry branch below.
			int resultcode = data.getIntExtra("resultcode", 998);
			if(resultcode == R.string.verify_success){
				delta = data.getStringExtra("delta");// 用于验证的Delta值
				byte[] image_best = data.getByteArrayExtra("image_best");
				dataPhotoBase64 = Base64ImgUtil.byte2Base64String(image_best);
		        // Name and ID number are read from the fields at this point, so any edits made
		        // after the upload are what get sent, with spaces removed.
		        userName = editName.getText().toString().replaceAll(" ", STR_DEFAULT);//去除空格
		        idCard = editIdcard.getText().toString().replaceAll(" ", STR_DEFAULT);//去除空格
				startActivity(ResultActivity.getReturnIntent(mContext, dataPhotoBase64, delta, userName, idCard));
			} else {
				UIUtils.showToastCommon(mContext,"请按下方提示动作重新进行人脸识别！");
			}
		}
	}
}
