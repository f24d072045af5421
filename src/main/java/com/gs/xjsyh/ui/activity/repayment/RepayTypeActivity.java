/*
 * Lets the user choose how to pay a repayment amount passed in through the Intent: by bank card,
 * or by a second option that is offered only when isZfb is set. On creation it reads the extras,
 * shows the amount and calls makeOrder. Only when that call returns code 000000 and status S does
 * it store transId and busRecoreId and chain into payTypeQuery, whose list fills the bank card
 * fields and sets isZfb. Any failure along that chain shows a toast and closes the screen. The
 * commit click either confirms payment with type 03 and opens a web view at the returned URL, or
 * forwards the stored card and order data to RepayActivity.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnmts.MakeOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.OrderConfirmPayBean;
import com.gs.xjsyh.bean.webhub.lnmts.PayTypeQueryBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.loan.LoanEngin;
import com.gs.xjsyh.http.repay.RepayEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.webview.AlipayWebViewActivity;
import com.gs.xjsyh.utils.ImageLoaderHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RepayTypeActivity extends BaseActivity {

	@InjectView(R.id.iv_finish)
	ImageView ivFinish;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.repay_type_tv_loanMoney)
	TextView repayTypeTvLoanMoney;
	@InjectView(R.id.repay_type_cb_zfb)
	CheckBox repayTypeCbZfb;
	@InjectView(R.id.repay_type_rel_zfb)
	RelativeLayout repayTypeRelZfb;
	@InjectView(R.id.repay_type_iv_bankLogo)
	ImageView repayTypeIvBankLogo;
	@InjectView(R.id.repay_type_tv_bankName)
	TextView repayTypeTvBankName;
	@InjectView(R.id.repay_type_tv_bankNumber)
	TextView repayTypeTvBankNumber;
	@InjectView(R.id.repay_type_cb_bank)
	CheckBox repayTypeCbBank;
	@InjectView(R.id.repay_type_rel_bankCard)
	RelativeLayout repayTypeRelBankCard;
	@InjectView(R.id.repay_type_tv_commit)
	TextView repayTypeTvCommit;
	@InjectView(R.id.repay_type_lin_morePayType)
	LinearLayout repayTypeLinMorePayType;
	@InjectView(R.id.repay_type_tv_payName)
	TextView repayTypeTvPayName;
	
	private LoanEngin loanEngin;
	private RepayEngin repayEngin;
	private WebHubEngin webHubEngin;
	private long repayId;
	private double shouldRepayMoney;
	/**
	 * Kept as the raw string from the Intent. It is displayed, sent to makeOrder, and checked for
	 * emptiness before commit.
	 */
	private String totalAmount;
	
	private String loanOrderId;
	private String repayPlanId;
	private String term;
	private String termType;
	/**
	 * Filled only by a makeOrder response with code 000000 and status S. It is later sent with the
	 * confirm-pay request or passed to RepayActivity.
	 */
	private String transId;
	private String busRecoreId;
	/**
	 * These five fields come from the pay type entry with type 01. If the list holds several such
	 * entries, the last one wins.
	 */
	private String accName;
	private String accNo;
	private String bindMobile;
	private String idNo;
	private String owner;
	/**
	 * Set to true when payTypeQuery lists type 03. It decides whether expanding the more-pay-types
	 * row reveals repayTypeRelZfb.
	 */
	private boolean isZfb = false;

	/**
	 * Builds the Intent whose extras initData reads back under the same keys. All five values
	 * travel as strings, and a missing one is read back as null.
	 */
	public static Intent getReturnIntent(Context context,String loanOrderId,String repayPlanId,String term,String termType,String totalAmount){
		Intent intent = new Intent(context,RepayTypeActivity.class);
		intent.putExtra("loanOrderId", loanOrderId);
		intent.putExtra("repayPlanId", repayPlanId);
		intent.putExtra("term", term);
		intent.putExtra("termType", termType);
		intent.putExtra("totalAmount", totalAmount);
		return intent;
	}
	
	/**
	 * The order matters: views must be injected before initView touches them, and the engines must
	 * exist before initData starts the request.
	 */
	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_repay_type);
		ButterKnife.inject(this);
		
		loanEngin = BeanFactory.getImpl(LoanEngin.class, mContext);
		repayEngin = BeanFactory.getImpl(RepayEngin.class, mContext);
		webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
		initView();
		initData();
		initListener();
	}

	/**
	 * Starts with the second option's row hidden and the expand row visible. Clicking the expand
	 * row in onClick swaps them.
	 */
	private void initView() {
		tvTitle.setText("支付方式");
		repayTypeTvPayName.setText("还款金额");
		repayTypeLinMorePayType.setVisibility(View.VISIBLE);
		repayTypeRelZfb.setVisibility(View.GONE);
	}

	private void initData() {

		loanOrderId = getIntent().getStringExtra("loanOrderId");
		repayPlanId = getIntent().getStringExtra("repayPlanId");
		term = getIntent().getStringExtra("term");
		termType = getIntent().getStringExtra("termType");
		totalAmount = getIntent().getStringExtra("totalAmount");
		
		// Concatenating with an empty string makes an absent extra display as the text null
		// instead of blank.
		repayTypeTvLoanMoney.setText("" + totalAmount);
		
		getInitData();
	}

	private void getInitData() {
		// The two requests run in sequence: payTypeQuery is sent only from inside this callback,
		// after the order ids are saved. Each failure branch toasts and calls finish. A null
		// response gets the network-check message, while an error code shows the server's msg.
		webHubEngin.makeOrder(loanOrderId, repayPlanId, term, termType, totalAmount, new DeviceInfo(mContext).getIPAddress(), "02", new Response.Listener<MakeOrderBean>() {
			@Override
			public void onResponse(MakeOrderBean response) {
				if(response!=null){
					if("000000".equals(response.code)){
						// A 000000 code with any status other than S still counts as a failure and
						// shows the server message.
						if("S".equals(response.getStatus())){
							transId = response.getTransId();
							busRecoreId = response.getBusRecoreId();
							webHubEngin.payTypeQuery("02", "02", new Response.Listener<PayTypeQueryBean>() {
								@Override
								public void onResponse(PayTypeQueryBean response) {
									if(response!=null){
										if("000000".equals(response.code)){
											// A null or empty list is treated the same as an error
											// code, because there is then nothing to offer.
											if(response.getPaytypeList()!=null&&response.getPaytypeList().size()>0){
												setPayTypeShow(response.getPaytypeList());
											}else{
												UIUtils.showToastCommon(mContext, "获取支付方式失败");
												finish();
											}
										}else{
											UIUtils.showToastCommon(mContext, "获取支付方式失败");
											finish();
										}
									}else{
										UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
										finish();
									}
								}
							});
						}else{
							UIUtils.showToastCommon(mContext, ""+response.msg);
							finish();
						}
					}else{
						UIUtils.showToastCommon(mContext, ""+response.msg);
						finish();
					}
				}else{
					UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
					finish();
				}
			}
		});
		
	}

	private void setPayTypeShow(List<PayTypeQueryBean.PayTypeInfos> payTypeList) {
		int length = payTypeList.size();
		// Scans every entry rather than stopping at the first match. For example, entries [01 card
		// A, 03, 01 card B] leave accName as B and isZfb true.
		for(int i=0;i<length;i++){
			if("01".equals(payTypeList.get(i).getPayType())){
				accName = payTypeList.get(i).getAccName();
				accNo = payTypeList.get(i).getAccNo();
				bindMobile = payTypeList.get(i).getBindMobile();
				idNo = payTypeList.get(i).getIdNo();
				owner = payTypeList.get(i).getOwner();
				
				ImageLoader.getInstance().displayImage(payTypeList.get(i).getLogUrl(), repayTypeIvBankLogo, ImageLoaderHelper.getOptions());
				repayTypeTvBankName.setText(""+accName);
				// Shows accNo exactly as the server sent it, after the prefix; no masking or
				// trimming is done here.
				repayTypeTvBankNumber.setText("尾号"+accNo);
			}
			if("03".equals(payTypeList.get(i).getPayType())){
				isZfb = true;
			}
		}
	}

	/**
	 * The activity itself is the listener for all seven clickable views, and onClick dispatches by
	 * view id.
	 */
	private void initListener() {
		ivFinish.setOnClickListener(this);
		repayTypeRelZfb.setOnClickListener(this);
		repayTypeRelBankCard.setOnClickListener(this);
		repayTypeCbZfb.setOnClickListener(this);
		repayTypeCbBank.setOnClickListener(this);
		repayTypeTvCommit.setOnClickListener(this);
		repayTypeLinMorePayType.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each row and its checkbox do the same thing, so the two boxes act as one radio choice:
		// checking one always unchecks the other.
		switch (v.getId()) {
		case R.id.repay_type_rel_bankCard:
			repayTypeCbZfb.setChecked(false);
			repayTypeCbBank.setChecked(true);
			break;
			
		case R.id.repay_type_cb_bank:
			repayTypeCbZfb.setChecked(false);
			repayTypeCbBank.setChecked(true);
			break;
			
		// Hides the expand row permanently. If isZfb is false nothing replaces it, and only the
		// bank card remains selectable.
		case R.id.repay_type_lin_morePayType:
			repayTypeLinMorePayType.setVisibility(View.GONE);
			if(isZfb){
				repayTypeRelZfb.setVisibility(View.VISIBLE);
			}
			break;
			
		case R.id.repay_type_rel_zfb:
			repayTypeCbZfb.setChecked(true);
			repayTypeCbBank.setChecked(false);
			break;
			
		case R.id.repay_type_cb_zfb:
			repayTypeCbZfb.setChecked(true);
			repayTypeCbBank.setChecked(false);
			break;
			
		case R.id.repay_type_tv_commit:
			
			// Checked first because both payment paths send or forward totalAmount.
			if(TextUtils.isEmpty(totalAmount)){
				UIUtils.showToastCommon(mContext, "未获取到支付费用");
				return;
			}
			
			// If neither box is checked, the final else branch asks the user to choose a method.
			if(repayTypeCbZfb.isChecked()){
				// Sends pay type 03 with two empty fields. On a 000000 code the screen opens the
				// returned redirect URL and closes. On failure it stays open, so commit can be
				// pressed again.
				webHubEngin.orderConfirmPay(transId, busRecoreId, "03", "", "", new DeviceInfo(mContext).getIPAddress(), "02", new Response.Listener<OrderConfirmPayBean>() {
					@Override
					public void onResponse(OrderConfirmPayBean response) {
						if(response!=null){
							if("000000".equals(response.code)){
								startActivity(AlipayWebViewActivity.getAcIntent(mContext, response.getRedirectUrl()));
								finish();
							}else{
								UIUtils.showToastCommon(mContext, ""+response.msg);
							}
						}else{
							UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
						}
					}
				});
			}else if(repayTypeCbBank.isChecked()){
				// accName is set only when payTypeQuery returned a type 01 entry, so an empty
				// value means there is no card to forward.
				if(TextUtils.isEmpty(accName)){
					UIUtils.showToastCommon(mContext, "未获取到银行卡信息");
					return;
				}
				
				// Hands the card holder details and both order ids to RepayActivity, then closes
				// this screen so going back skips it.
				startActivity(RepayActivity.getReturnIntent(mContext, loanOrderId, totalAmount, accName, accNo, bindMobile, idNo, owner,transId,busRecoreId));
				finish();
			}else{
				UIUtils.showToastCommon(mContext, "请选择支付方式");
			}
			
			break;

		case R.id.iv_finish:
			finish();
			break;
		default:
			break;
		}
	}
	
}
