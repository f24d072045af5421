/*
 * 续贷支付方式 screen, where the user picks how to pay a loan-renewal fee and starts payment. The screen
 * is launched with order extras built by getReturnIntent, shows the amount, then chains two
 * requests. makeOrder runs first, and only on success does payTypeQuery run; its entry of type
 * "01" fills the bank card fields. Any failure in the chain shows a toast and closes the screen.
 * Commit checks that card and amount are present, then passes them with the ids from makeOrder to
 * RenewActivity.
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
 * @ClassName: RenewTypeActivity
 * @Description: 续贷支付方式
 */
public class RenewTypeActivity extends BaseActivity {
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.renew_type_tv_serviceMoney)
    TextView renewTypeTvServiceMoney;
    @InjectView(R.id.renew_type_iv_bankLogo)
    ImageView renewTypeIvBankLogo;
    @InjectView(R.id.renew_type_tv_bankName)
    TextView renewTypeTvBankName;
    @InjectView(R.id.renew_type_tv_bankNumber)
    TextView renewTypeTvBankNumber;
    @InjectView(R.id.renew_type_cb_bank)
    CheckBox renewTypeCbBank;
    @InjectView(R.id.renew_type_rel_bankCard)
    RelativeLayout renewTypeRelBankCard;
    @InjectView(R.id.renew_type_tv_commit)
    TextView renewTypeTvCommit;

    /**
     * Filled from the launch Intent in initData; getStringExtra yields null for any missing key.
     */
    private String loanOrderId;
    private String repayPlanId;
    private String term;
    private String termType;
    private String totalAmount;
    /**
     * transId and busRecoreId are set only when makeOrder answers code "000000" with status "S",
     * and they are forwarded at commit.
     */
    private String transId;
    private String busRecoreId;

    /**
     * Card fields stay null until setPayTypeShow finds a pay type "01" entry; commit checks
     * accName to tell whether they were filled.
     */
    private String accName;
    private String accNo;
    private String bindMobile;
    private String idNo;
    private String owner;

    /**
     * Created in onCreate before initData, whose request needs it.
     */
    private WebHubEngin webHubEngin;

    /**
     * The extra keys here must match the ones initData reads, or those fields come back null.
     */
    public static Intent getReturnIntent(Context context, String loanOrderId, String repayPlanId, String term, String termType, String totalAmount) {
        Intent intent = new Intent(context, RenewTypeActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        intent.putExtra("repayPlanId", repayPlanId);
        intent.putExtra("term", term);
        intent.putExtra("termType", termType);
        intent.putExtra("totalAmount", totalAmount);
        return intent;
    }

    @Override
    protected void onCreate() {
        // The layout must be set before ButterKnife.inject, because injection looks views up in
        // it; the init steps come after injection because they use the injected fields.
        setContentView(R.layout.activity_renew_type);
        ButterKnife.inject(this);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class,mContext);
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
        // Concatenating with "" makes a missing amount show the text "null" rather than throwing.
        renewTypeTvServiceMoney.setText(""+totalAmount);
        getInitData();
    }

    /**
     * 获取请求数据
     */
    private void getInitData() {
        final DeviceInfo deviceInfo = new DeviceInfo(mContext);
        // Sends the order fields plus the device IP and "01"; everything after this runs in the
        // response callback.
        webHubEngin.makeOrder(loanOrderId, repayPlanId, term, termType, totalAmount, deviceInfo.getIPAddress(), "01", new Response.Listener<MakeOrderBean>() {
            @Override
            public void onResponse(MakeOrderBean response) {
                if (response != null) {
                    // Three checks run in turn: a non-null response, code "000000", then status
                    // "S". A null response gives the network toast; any other failure shows
                    // response.msg, which reads "null" when msg is absent, and closes.
                    if ("000000".equals(response.code)) {
                        if ("S".equals(response.getStatus())) {
                            transId = response.getTransId();
                            busRecoreId = response.getBusRecoreId();
                            //请求支付银行列表
                            webHubEngin.payTypeQuery("02", "01", new Response.Listener<PayTypeQueryBean>() {
                                @Override
                                public void onResponse(PayTypeQueryBean response) {
                                    if (response != null) {
                                        if ("000000".equals(response.code)) {
                                            // A null or empty list is handled the same as a failed
                                            // code: toast, then close.
                                            if (response.getPaytypeList()!=null&&response.getPaytypeList().size()>0){
                                                setPayTypeShow(response.getPaytypeList());
                                            }else {
                                                UIUtils.showToastCommon(mContext, "获取支付方式失败");
                                                finish();
                                            }
                                        } else {
                                            UIUtils.showToastCommon(mContext, "获取支付方式失败");
                                            finish();
                                        }
                                    }  else {
                                        UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                        finish();
                                    }
                                }
                            });
                        } else {
                            UIUtils.showToastCommon(mContext, response.msg + "");
                            finish();
                        }
                    } else {
                        UIUtils.showToastCommon(mContext, response.msg + "");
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
     * Each entry with pay type "01" overwrites the card fields and views, so the last match wins.
     * For example, with [type "02", type "01"], i=0 is skipped and i=1 fills the fields. With no
     * match the fields stay null and commit is refused.
     */
    private void setPayTypeShow(List<PayTypeQueryBean.PayTypeInfos> payTypeInfoses) {
        int count = payTypeInfoses.size();
        for (int i = 0; i < count; i++) {
            if ("01".equals(payTypeInfoses.get(i).getPayType())) {
                accName = payTypeInfoses.get(i).getAccName();
                accNo = payTypeInfoses.get(i).getAccNo();
                bindMobile = payTypeInfoses.get(i).getBindMobile();
                idNo = payTypeInfoses.get(i).getIdNo();
                owner = payTypeInfoses.get(i).getOwner();
                ImageLoader.getInstance().displayImage(payTypeInfoses.get(i).getLogUrl(), renewTypeIvBankLogo, ImageLoaderHelper.getOptions());
                renewTypeTvBankName.setText("" + accName);
                // Shows "尾号" followed by accNo exactly as the server returned it.
                renewTypeTvBankNumber.setText("尾号" + accNo);
            }
        }
    }

    private void initListener() {
        // The activity handles all four clicks itself. The checkbox and card row have no case in
        // onClick, so their clicks fall to default and do nothing.
        ivFinish.setOnClickListener(this);
        renewTypeCbBank.setOnClickListener(this);
        renewTypeRelBankCard.setOnClickListener(this);
        renewTypeTvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.renew_type_tv_commit:
                // Guards a commit made before payTypeQuery filled the card, or after it found no
                // "01" entry.
                if (TextUtils.isEmpty(accName)){
                    UIUtils.showToastCommon(mContext, "未获取到银行卡信息");
                    break;
                }
                // A null or empty totalAmount extra stops the commit here.
                if (TextUtils.isEmpty(totalAmount)){
                    UIUtils.showToastCommon(mContext, "未获取到支付费用");
                    break;
                }
                // Forwards order id, amount, the five card fields and the two ids from makeOrder.
                // Those ids are non-null whenever accName is set, because they are assigned before
                // payTypeQuery is sent.
                startActivity(RenewActivity.getReturnIntent(mContext, loanOrderId, totalAmount, accName, accNo, bindMobile, idNo, owner,transId,busRecoreId));
                // Closing here means back from RenewActivity does not return to this screen.
                finish();
                break;
            default:
                break;
        }
    }
}
