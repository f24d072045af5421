/*
 * Drives a service-fee payment screen: it shows the amount passed in, creates an order, asks the
 * server which pay types are available and sends the user to one of two next screens. Data flows
 * from the launch intent into fields, then into webHubEngin.makeOrder; a successful order stores
 * transId and busRecoreId, which are later handed to whichever payment path is chosen. A pay-type
 * query then fills the bank card row and the isZfb flag that later decides whether the second
 * option can be revealed. onClick reads the two check boxes, which the click cases keep mutually
 * exclusive, and either confirms the order through the server or opens MemberCostActivity with the
 * bank details. Any failed step in the start-up chain shows a toast and closes the screen.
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
import com.gs.xjsyh.http.repay.RepayEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.webview.AlipayWebViewActivity;
import com.gs.xjsyh.utils.ImageLoaderHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 会员中心开始缴纳
 */
public class MemberCostTypeActivity extends BaseActivity {
    /**
     * These package-private fields are filled by MemberCostTypeActivity$$ViewInjector during
     * ButterKnife.inject; their names must match the assignments there.
     */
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
    @InjectView(R.id.ll_service_fee)
    LinearLayout llServiceFee;
    @InjectView(R.id.tv_need_pay_fee)
    TextView tvNeedPayFee;
    @InjectView(R.id.tv_real_pay_fee)
    TextView tvRealPayFee;
    @InjectView(R.id.ll_old_fee)
    LinearLayout lloldFee;
    private long repayId;
    private String loanOrderId;
    private RepayEngin repayEngin;
    private String totalAmount;
    private WebHubEngin webHubEngin;
    private String term;
    private String termType;
    private String accName;
    private String accNo;
    private String bindMobile;
    private String idNo;
    private String owner;
    /**
     * transId and busRecoreId come from a successful makeOrder response and are passed on
     * unchanged to both payment paths; they stay null until that response arrives.
     */
    private String transId;
    private String busRecoreId;
    private String repayPlanId;
    /**
     * Set when the pay-type list contains a "03" entry; it only controls whether tapping the
     * more-pay-types row reveals the repayTypeRelZfb row.
     */
    private boolean isZfb = false;

    /**
     * Builds the launch intent; the five string extras are read back under the same keys in
     * initData, so keys must stay identical in both places.
     */
    public static Intent getReturnIntent(Context context, String loanOrderId, String repayPlanId, String term, String termType, String totalAmount) {
        Intent intent = new Intent(context, MemberCostTypeActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        intent.putExtra("repayPlanId", repayPlanId);
        intent.putExtra("term", term);
        intent.putExtra("termType", termType);
        intent.putExtra("totalAmount", totalAmount);
        return intent;
    }

    /**
     * Order matters: the layout must be set before injection, and both engines must exist before
     * initData, because initData immediately calls getInitData, which uses webHubEngin.
     */
    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_repay_type);
        ButterKnife.inject(this);
        repayEngin = BeanFactory.getImpl(RepayEngin.class, mContext);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        initView();
        initData();
        initListener();
    }

    /**
     * The repayTypeRelZfb row starts hidden and the more-pay-types row starts visible, so the only
     * initial option is the bank card row until the user taps for more.
     */
    private void initView() {
        tvTitle.setText("缴纳服务费");
        llServiceFee.setVisibility(View.VISIBLE);
        lloldFee.setVisibility(View.GONE);
        repayTypeLinMorePayType.setVisibility(View.VISIBLE);
        repayTypeRelZfb.setVisibility(View.GONE);
    }

    /**
     * A missing extra yields null, which the string concatenation below shows as the text "null",
     * for example "null 元".
     */
    private void initData() {
        loanOrderId = getIntent().getStringExtra("loanOrderId");
        repayPlanId = getIntent().getStringExtra("repayPlanId");
        term = getIntent().getStringExtra("term");
        termType = getIntent().getStringExtra("termType");
        totalAmount = getIntent().getStringExtra("totalAmount");
        repayTypeTvLoanMoney.setText("" + totalAmount);
        tvNeedPayFee.setText(totalAmount + " 元");
        tvRealPayFee.setText(totalAmount + " 元");
        getInitData();
    }

    /**
     * Runs two requests in sequence: payTypeQuery is only sent after makeOrder returns code
     * "000000" with status "S". Every other outcome, including a null response, shows a toast and
     * finishes the activity, so the screen never stays open without a created order.
     */
    private void getInitData() {
        webHubEngin.makeOrder(loanOrderId, repayPlanId, term, termType, totalAmount, new DeviceInfo(mContext).getIPAddress(), "09", new Response.Listener<MakeOrderBean>() {
            @Override
            public void onResponse(MakeOrderBean response) {
                if (null != response) {
                    if ("000000".equals(response.code)) {
                        if ("S".equals(response.getStatus())) {
                            transId = response.getTransId();
                            busRecoreId = response.getBusRecoreId();
                            webHubEngin.payTypeQuery("02", "09", new Response.Listener<PayTypeQueryBean>() {
                                @Override
                                public void onResponse(PayTypeQueryBean response) {
                                    if (null != response) {
                                        if ("000000".equals(response.code)) {
                                            // An empty or absent list is treated like a failed
                                            // query, because without pay types no option can be
                                            // offered.
                                            if (null != response.getPaytypeList() && response.getPaytypeList().size() > 0) {
                                                setPayTypeShow(response.getPaytypeList());
                                            } else {
                                                UIUtils.showToastCommon(mContext, "获取支付方式失败");
                                                finish();
                                            }
                                        } else {
                                            UIUtils.showToastCommon(mContext, "获取支付方式失败");
                                            finish();
                                        }
                                    } else {
                                        UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                        finish();
                                    }
                                }
                            });

                        } else {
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
     * Scans every entry rather than stopping at the first match. For an entry of type "01" it
     * stores the account fields and fills the bank row; if several "01" entries arrive, the last
     * one wins. For example, the list [01, 03] fills the bank row from the first entry and sets
     * isZfb to true.
     */
    private void setPayTypeShow(List<PayTypeQueryBean.PayTypeInfos> payTypeInfos) {
        int length = payTypeInfos.size();
        for (int i = 0; i < length; i++) {
            if ("01".equals(payTypeInfos.get(i).getPayType())) {
                accName = payTypeInfos.get(i).getAccName();
                accNo = payTypeInfos.get(i).getAccNo();
                bindMobile = payTypeInfos.get(i).getBindMobile();
                idNo = payTypeInfos.get(i).getIdNo();
                owner = payTypeInfos.get(i).getOwner();
                ImageLoader.getInstance().displayImage(payTypeInfos.get(i).getLogUrl(), repayTypeIvBankLogo, ImageLoaderHelper.getOptions());
                repayTypeTvBankName.setText("" + accName);
                // The label is the prefix 尾号 followed by accNo as received; nothing here shortens
                // the number.
                repayTypeTvBankNumber.setText("尾号" + accNo);
            }
            if ("03".equals(payTypeInfos.get(i).getPayType())) {
                isZfb = true;
            }
        }
    }

    /**
     * Every clickable view reports to this activity's onClick, which dispatches on the view id.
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

    /**
     * The four check-box cases keep exactly one box checked: clicking an already checked box first
     * toggles it off, then setChecked(true) turns it back on, so the choice cannot be cleared by
     * clicking.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.repay_type_tv_commit:
                // totalAmount comes only from the launch intent, so this catches a launch without
                // the amount extra.
                if (TextUtils.isEmpty(totalAmount)) {
                    UIUtils.showToastCommon(mContext, "未获取到支付费用");
                    return;
                }
                // The repayTypeCbZfb box is checked first; because the click cases never leave
                // both boxes checked, the order only matters if they are set elsewhere.
                if (repayTypeCbZfb.isChecked()) {
                    webHubEngin.orderConfirmPay(transId, busRecoreId, "03", "", "", new DeviceInfo(mContext).getIPAddress(), "09", new Response.Listener<OrderConfirmPayBean>() {
                        @Override
                        public void onResponse(OrderConfirmPayBean response) {
                            if (null != response) {
                                if ("000000".equals(response.code)) {
                                    // The server supplies the next page's address in redirectUrl;
                                    // the screen closes only on this success path, while error
                                    // responses leave it open so the user can retry.
                                    startActivity(AlipayWebViewActivity.getAcIntent(mContext, response.getRedirectUrl()));
                                    finish();
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });
                } else if (repayTypeCbBank.isChecked()) {
                    // accName is only set by a "01" entry in setPayTypeShow, so it is empty when
                    // the query returned no bank card or has not returned yet.
                    if (TextUtils.isEmpty(accName)) {
                        UIUtils.showToastCommon(mContext, "未获取到银行卡信息");
                        return;
                    }
                    // MemberCostActivity receives the stored account details together with transId
                    // and busRecoreId from makeOrder, so the bank payment continues the same
                    // order.
                    startActivity(MemberCostActivity.getReturnIntent(mContext, loanOrderId, totalAmount, accName, accNo, bindMobile, idNo, owner, transId, busRecoreId));
                    finish();
                } else {
                    UIUtils.showToastCommon(mContext, "请选择支付方式");
                }
                break;
            case R.id.repay_type_rel_bankCard:
                repayTypeCbZfb.setChecked(false);
                repayTypeCbBank.setChecked(true);
                break;
            case R.id.repay_type_cb_bank:
                repayTypeCbZfb.setChecked(false);
                repayTypeCbBank.setChecked(true);
                break;
            case R.id.repay_type_rel_zfb:
                repayTypeCbZfb.setChecked(true);
                repayTypeCbBank.setChecked(false);
                break;
            case R.id.repay_type_cb_zfb:
                repayTypeCbZfb.setChecked(true);
                repayTypeCbBank.setChecked(false);
                break;
            // The more-pay-types row hides itself on first tap; if isZfb is still false at that
            // moment, for example because the query had no "03" entry, no extra row appears and
            // the link is gone for the rest of this screen.
            case R.id.repay_type_lin_morePayType:
                repayTypeLinMorePayType.setVisibility(View.GONE);
                if (isZfb) {
                    repayTypeRelZfb.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
