/*
 * Shows how a loan repayment will be paid and hands the bank card found to the repayment screen.
 * Callers build the launch Intent with getReturnIntent. onCreate binds the views, then reads those
 * extras, creates an order through WebHubEngin and, only after that order succeeds, queries
 * payment types to fill in the card shown. The order's transId and busRecoreId and the card
 * details are kept in fields that the commit click later passes to RepayLoanActivity. Any failed
 * or empty response shows a toast and closes the screen.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnmts.MakeOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.PayTypeQueryBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.utils.ImageLoaderHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Description:还款支付方式页面<br>
 */
public class RepayLoanTypeActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.repay_loan_type_tv_serviceMoney)
    TextView repayLoanTypeTvServiceMoney;
    @InjectView(R.id.repay_loan_type_iv_bankLogo)
    ImageView repayLoanTypeIvBankLogo;
    @InjectView(R.id.repay_loan_type_tv_bankName)
    TextView repayLoanTypeTvBankName;
    @InjectView(R.id.repay_loan_type_tv_bankNumber)
    TextView repayLoanTypeTvBankNumber;
    @InjectView(R.id.repay_loan_type_cb_bank)
    CheckBox repayLoanTypeCbBank;
    @InjectView(R.id.repay_loan_type_rel_bankCard)
    RelativeLayout repayLoanTypeRelBankCard;
    @InjectView(R.id.repay_loan_type_tv_commit)
    TextView repayLoanTypeTvCommit;

	private WebHubEngin webHubEngin;//网络请求

	private String loanOrderId;//订单id
	private String repayPlanId;//还款计划id
	private String term;//当前期号
	private String termType;
	private String totalAmount;//还款金额
	private String accName;//银行卡
	private String accNo;
	private String bindMobile;
	private String idNo;
	private String owner;
	private String transId;
	private String busRecoreId;

    /**
     * 打开页面
     *
     * @param context 上下文
     * @param loanOrderId       订单id
     * @param repayPlanId    还款计划id
     * @param term          期号
     * @param termType      还款类型
     * @param totalAmount   还款金额
     */
	public static Intent getReturnIntent(Context context, String loanOrderId, String repayPlanId, String term,
                                         String termType, String totalAmount) {
		
		// These extra keys must match the ones initData reads back, or the activity receives
		// nulls.
		Intent intent = new Intent(context, RepayLoanTypeActivity.class);
		intent.putExtra("loanOrderId", loanOrderId);
		intent.putExtra("repayPlanId", repayPlanId);
		intent.putExtra("term", term);
		intent.putExtra("termType", termType);
		intent.putExtra("totalAmount", totalAmount);
		return intent;
	}
	
	
	/**
	 * Order matters: ButterKnife.inject must bind the views before initView and initData touch
	 * them, and webHubEngin must exist before initData starts the network calls.
	 */
	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_repay_loan_type);
        ButterKnife.inject(this);

		webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);

		initView();
		initData();
		initListener();
	}


	private void initView() {
		tvTitle.setText("支付方式");
	}

	private void initData() {
		loanOrderId = getIntent().getStringExtra("loanOrderId");
		repayPlanId = getIntent().getStringExtra("repayPlanId");
		term = getIntent().getStringExtra("term");
		termType = getIntent().getStringExtra("termType");
		totalAmount = getIntent().getStringExtra("totalAmount");
		
		// The amount is shown as soon as it is read from the Intent, before any request completes.
		repayLoanTypeTvServiceMoney.setText(totalAmount + "");

        getInitData();
	}

    /**
     * 创建订单并查询支付方式
     */
    private void getInitData() {
        //创建订单
        String payType = "06";
        // The order is created with payType "06" and the device IP address. The payment-type query
        // is started only from inside this callback, so it never runs before the order exists.
        webHubEngin.makeOrder(loanOrderId, repayPlanId, term, termType, totalAmount,
                new DeviceInfo(mContext).getIPAddress(), payType, new Response.Listener<MakeOrderBean>() {
            @Override
            public void onResponse(MakeOrderBean response) {
                if (response != null) {
                    if ("000000".equals(response.code)) {

                        // A matching code is not enough: the status must also be "S" before the
                        // order's ids are saved for the commit step.
                        if ("S".equals(response.getStatus())) {
                            transId = response.getTransId();
                            busRecoreId = response.getBusRecoreId();

                            //支付方式查询
                            webHubEngin.payTypeQuery("02","06",new Response.Listener<PayTypeQueryBean>() {
                                @Override
                                public void onResponse(PayTypeQueryBean response) {
                                    // A null response, any code other than "000000" and an empty
                                    // list all close the screen with a toast, so the page never
                                    // stays open with no payment types at all.
                                    if(response != null){
                                        if("000000".equals(response.code)){
                                            if(response.getPaytypeList() != null && response.getPaytypeList().size()>0){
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

                        } else {
                            // msg is appended to an empty string, so a null msg is shown as text
                            // instead of being passed to the toast as null.
                            UIUtils.showToastCommon(mContext, "" + response.msg);
                            finish();
                        }
                    } else {
                        UIUtils.showToastCommon(mContext, "" + response.msg);
                        finish();
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                    finish();
                }
            }
        });
    }


    /**
     * 显示支付方式信息
     *
     * @param payTypeInfos
     */
    private void setPayTypeShow(List<PayTypeQueryBean.PayTypeInfos> payTypeInfos) {
        // Scans every entry but acts only on those whose payType is "01". If several match, the
        // last one's details and display win. If none match, the card fields stay null, and the
        // commit check later rejects that.
        int length = payTypeInfos.size();

        for(int i=0; i<length; i++){
            if("01".equals(payTypeInfos.get(i).getPayType())){
                accName = payTypeInfos.get(i).getAccName();
                accNo = payTypeInfos.get(i).getAccNo();
                bindMobile = payTypeInfos.get(i).getBindMobile();
                idNo = payTypeInfos.get(i).getIdNo();
                owner = payTypeInfos.get(i).getOwner();
                
                ImageLoader.getInstance().displayImage(payTypeInfos.get(i).getLogUrl(),repayLoanTypeIvBankLogo, ImageLoaderHelper.getOptions());
                repayLoanTypeTvBankName.setText(""+accName);
                // The prefix is joined to accNo exactly as the query returned it; no trimming or
                // masking happens here.
                repayLoanTypeTvBankNumber.setText("尾号"+accNo);
            }
        }
    }



	/**
	 * The activity itself handles clicks from all four views, in onClick.
	 */
	private void initListener() {
		ivFinish.setOnClickListener(this);
		repayLoanTypeCbBank.setOnClickListener(this);
		repayLoanTypeRelBankCard.setOnClickListener(this);
		repayLoanTypeTvCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_finish:
			finish();
			break;
		case R.id.repay_loan_type_tv_commit:
		    // An empty accName means either that no "01" entry was found or that the query has not
		    // returned yet, so commit is refused either way.
		    if(TextUtils.isEmpty(accName)){
                UIUtils.showToastCommon(mContext, "未获取到银行卡信息");
                return;
            }
            if(TextUtils.isEmpty(totalAmount)){
                UIUtils.showToastCommon(mContext, "未获取到支付费用");
                return;
            }

            // The payment-type query runs only after a successful order, so a non-empty accName
            // implies that transId and busRecoreId were already copied from that order.
            startActivity(RepayLoanActivity.getReturnIntent(mContext, loanOrderId, totalAmount, accName, accNo, bindMobile,
                    idNo, owner, transId, busRecoreId));
			// Closing after starting the next screen removes this page from the back stack, so
			// going back skips it.
			finish();
			break;
		}
	}

  
}
