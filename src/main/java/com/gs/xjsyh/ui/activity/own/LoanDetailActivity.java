/*
 * Shows one loan's details and its repayment, normal-extension and overdue-extension records for
 * the loanId passed in the starting Intent. onCreate binds the views, obtains the request engines
 * and then runs three requests in a chain. The detail query goes first, and only when it answers
 * with code 000000 does the normal-extension list query start. That query's listener in turn
 * starts the overdue-extension list query, whatever its own outcome. Each list section is shown
 * with its adapter when the server returns rows and hidden otherwise, failures surface as toasts,
 * and the two contract rows open a web page only when setData has put the underlined view text in
 * them.
 */
package com.gs.xjsyh.ui.activity.own;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnea.LoanDetailQueryBean;
import com.gs.xjsyh.bean.webhub.lnmts.LoanNormalExtensionListQueryBean;
import com.gs.xjsyh.bean.webhub.lnmts.LoanOverdueExtensionListQueryBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.ui.adapter.LoanDetailRenewAdapterNew;
import com.gs.xjsyh.ui.adapter.LoanDetailRepayLoanAdapter;
import com.gs.xjsyh.ui.adapter.LoanDetailRepayNewAdapter;
import com.gs.xjsyh.ui.view.ElasticScrollView;
import com.gs.xjsyh.ui.view.ListViewForScrollView;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.DateUtils;
import com.gs.xjsyh.utils.UIUtils;

import java.util.List;

/**
 * 类说明：   借款/还款详情
 */
public class LoanDetailActivity extends BaseActivity {
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.loan_detail_tv_shouldPayMoney)
    TextView loanDetailTvShouldPayMoney;
    @InjectView(R.id.loan_detail_tv_loanAmount)
    TextView loanDetailTvLoanAmount;
    @InjectView(R.id.loan_detail_tv_loanLimit)
    TextView loanDetailTvLoanLimit;
    @InjectView(R.id.loan_detail_tv_loanCost)
    TextView loanDetailTvLoanCost;
    @InjectView(R.id.loan_detail_tv_filingDate)
    TextView loanDetailTvFilingDate;
    @InjectView(R.id.loan_detail_tv_loadDate)
    TextView loanDetailTvLoadDate;
    @InjectView(R.id.loan_detail_tv_repayDate)
    TextView loanDetailTvRepayDate;
    @InjectView(R.id.tv_repayment_date)
    TextView tvRepaymentDate;
    @InjectView(R.id.loan_detail_tv_status)
    TextView loanDetailTvStatus;
    @InjectView(R.id.loan_detail_tv_contract)
    TextView loanDetailTvContract;
    @InjectView(R.id.loan_detail_rel_contract)
    RelativeLayout loanDetailRelContract;
    @InjectView(R.id.loan_detail_tv_actualRepayDate)
    TextView loanDetailTvActualRepayDate;
    @InjectView(R.id.loan_detail_tv_repayType)
    TextView loanDetailTvRepayType;
    @InjectView(R.id.loan_detail_tv_repayMoney)
    TextView loanDetailTvRepayMoney;
    @InjectView(R.id.loan_detail_lin_repayDetail)
    LinearLayout loanDetailLinRepayDetail;
    @InjectView(R.id.loan_detail_scroll)
    ElasticScrollView loanDetailScroll;
    @InjectView(R.id.loan_detail_list_repay)
    ListViewForScrollView loanDetailListRepay;
    @InjectView(R.id.loan_detail_tv_service_contract)
    TextView loanDetailTvServiceContract;
    @InjectView(R.id.loan_detail_rel_service_contract)
    RelativeLayout loanDetailRelServiceContract;
    @InjectView(R.id.loan_detail_list_renew)
    ListViewForScrollView loanDetailListRenew;
    @InjectView(R.id.loan_detail_lin_renewDetail)
    LinearLayout loanDetailLinRenewDetail;
    @InjectView(R.id.loan_detail_list_repayLoan)
    ListViewForScrollView loanDetailListRepayLoan;
    @InjectView(R.id.loan_detail_lin_repayLoanDetail)
    LinearLayout loanDetailLinRepayLoanDetail;


    private MineEngin mineEngin;
    private WebHubNewEngin webHubNewEngin;

    /**
     * Holds the last detail response whose code was 000000. setData renders from it and does
     * nothing while it is null.
     */
    private LoanDetailQueryBean loanDetailQueryBean;
    /**
     * repayPlanList, renewList and repayLoanList each hold the list from the latest successful
     * response for their section, which is passed straight to a new adapter for that section.
     */
    private List<LoanDetailQueryBean.RepayInfo> repayPlanList;
    private LoanDetailRepayNewAdapter newAdapter;
    private WebHubEngin webHubEngin;
    private List<LoanNormalExtensionListQueryBean.LoanNormalExtensionDetail> renewList;
    private List<LoanOverdueExtensionListQueryBean.LoanOverdueExtensionDetail> repayLoanList;
    private LoanDetailRenewAdapterNew renewAdapter;
    private LoanDetailRepayLoanAdapter repayLoanAdapter;

    /**
     * Read from the Intent extra in initData, defaulting to 0 when the extra is missing. It is
     * sent as a decimal string in all three queries and appended to both contract page addresses.
     */
    private long loanId;

    /**
     * Builds the Intent that opens this screen. The key loanId must match the one initData reads,
     * or loanId falls back to 0.
     */
    public static Intent getReturnIntent(Context context, long loanId) {
        Intent intent = new Intent(context, LoanDetailActivity.class);
        intent.putExtra("loanId", loanId);
        return intent;
    }

    /**
     * Order matters here. The layout must be set before ButterKnife.inject can find views, and the
     * engines must exist before initData issues its requests. initListener also relies on the
     * injected views.
     */
    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_loan_detail);
        ButterKnife.inject(this);
        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("借款详情");
    }

    private void initData() {
        // Starts the page at the top before any data arrives. The same call is repeated after each
        // list is filled and in onResume.
        loanDetailScroll.smoothScrollTo(0, 0);
        loanId = getIntent().getLongExtra("loanId", 0);

        // Only code 000000 counts as success. Any other code hides the repayment section and shows
        // the server message. A null response shows a network error toast and leaves every
        // section's visibility untouched.
        webHubNewEngin.loanDetailQuery(loanId + "", new Response.Listener<LoanDetailQueryBean>() {
            @Override
            public void onResponse(final LoanDetailQueryBean response) {
                if (response != null) {
                    if ("000000".equals(response.code)) {
                        loanDetailQueryBean = response;
                        // The repayment section is shown only for a non-empty repayinfo list. A
                        // null or empty list hides it and toasts response.msg, which reads "null"
                        // when msg is null because of the string concatenation.
                        if (response.getRepayinfo() != null && response.getRepayinfo().size() > 0) {
                            loanDetailLinRepayDetail.setVisibility(View.VISIBLE);
                            repayPlanList = response.getRepayinfo();
                            newAdapter = new LoanDetailRepayNewAdapter(mContext, repayPlanList);
                            loanDetailListRepay.setAdapter(newAdapter);
                            loanDetailScroll.smoothScrollTo(0, 0);
                        } else {
                            loanDetailLinRepayDetail.setVisibility(View.GONE);
                            UIUtils.showToastCommon(mContext, response.msg + "");
                        }
                        // setData runs for every successful detail response, with or without
                        // repayment rows, so the summary fields are filled before the extension
                        // queries start.
                        setData();

                        // The extension queries start only from inside this success branch, so a
                        // detail response with another code, or a null one, never triggers them.
                        webHubEngin.loanNormalExtensionListQuery(loanId + "", "", "", new Response.Listener<LoanNormalExtensionListQueryBean>() {
                            @Override
                            public void onResponse(LoanNormalExtensionListQueryBean response) {
                                if (response != null) {
                                    if ("000000".equals(response.code)) {
                                        // Rows are shown only when detailList is non-empty. An
                                        // empty list hides the section without a message, while a
                                        // non-000000 code or a null response hides it and shows a
                                        // toast.
                                        if (response.getDetailList() != null && response.getDetailList().size() > 0) {
                                            loanDetailLinRenewDetail.setVisibility(View.VISIBLE);
                                            renewList = response.getDetailList();
                                            renewAdapter = new LoanDetailRenewAdapterNew(mContext, renewList);
                                            loanDetailListRenew.setAdapter(renewAdapter);
                                            loanDetailScroll.smoothScrollTo(0, 0);
                                        } else {
                                            loanDetailLinRenewDetail.setVisibility(View.GONE);
                                        }
                                    } else {
                                        loanDetailLinRenewDetail.setVisibility(View.GONE);
                                        UIUtils.showToastCommon(mContext, response.msg + "");
                                    }
                                } else {
                                    loanDetailLinRenewDetail.setVisibility(View.GONE);
                                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                }

                                // Issued after every branch above, including null and error
                                // responses, so the overdue-extension query is sent whenever this
                                // listener runs.
                                webHubEngin.loanOverdueExtensionListQuery(loanId + "", "", "", new Response.Listener<LoanOverdueExtensionListQueryBean>() {
                                    @Override
                                    public void onResponse(LoanOverdueExtensionListQueryBean response) {
                                        if (response != null) {
                                            if ("000000".equals(response.code)) {
                                                // Visibility follows the same three cases as the
                                                // other sections. A non-empty list is shown, an
                                                // empty list is hidden without a message, and a
                                                // failure code or null response is hidden with a
                                                // toast.
                                                if (response.getDetailList() != null && response.getDetailList().size() > 0) {
                                                    loanDetailLinRepayLoanDetail.setVisibility(View.VISIBLE);
                                                    repayLoanList = response.getDetailList();
                                                    repayLoanAdapter = new LoanDetailRepayLoanAdapter(mContext, repayLoanList);
                                                    loanDetailListRepayLoan.setAdapter(repayLoanAdapter);
                                                    loanDetailScroll.smoothScrollTo(0, 0);
                                                } else {
                                                    loanDetailLinRepayLoanDetail.setVisibility(View.GONE);
                                                }
                                            } else {
                                                loanDetailLinRepayLoanDetail.setVisibility(View.GONE);
                                                UIUtils.showToastCommon(mContext, response.msg + "");
                                            }
                                        } else {
                                            loanDetailLinRepayLoanDetail.setVisibility(View.GONE);
                                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        loanDetailLinRepayDetail.setVisibility(View.GONE);
                        UIUtils.showToastCommon(mContext, response.msg + "");
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });

    }

    /**
     * Fills the summary fields from loanDetailQueryBean, and does nothing when it is null.
     */
    private void setData() {
        if (loanDetailQueryBean != null) {
            // The amount due is the sum of the current and overdue unpaid totals, formatted by
            // AccountUtil.DoubleToString and suffixed with 元. For example, totals of 500.0 and
            // 30.0 give 530.0 before formatting.
            loanDetailTvShouldPayMoney.setText(AccountUtil.DoubleToString((loanDetailQueryBean.getCurrentUnpaidTotalAmount() + loanDetailQueryBean.getOverdueUnpaidTotalAmount())) + "元");
            loanDetailTvLoanAmount.setText(AccountUtil.DoubleToString(loanDetailQueryBean.getLoanAmount()) + "元");
            // The term from getPeriodsTerm is shown as a number of days with the 天 suffix.
            loanDetailTvLoanLimit.setText(loanDetailQueryBean.getPeriodsTerm() + "天");
            loanDetailTvLoanCost.setText(AccountUtil.DoubleToString(loanDetailQueryBean.getLoanCost()) + "元");
            loanDetailTvFilingDate.setText(DateUtils.long2StringDate(loanDetailQueryBean.getApplyTime()) + "");
            loanDetailTvLoadDate.setText(DateUtils.long2StringDate(loanDetailQueryBean.getLoanTime()) + "");
            // A loan time of 0 shows 暂无 instead of a formatted date. This branch decides the final
            // text of the loan date field.
            if (0 == loanDetailQueryBean.getLoanTime()) {
                loanDetailTvLoadDate.setText("暂无");
            } else {
                loanDetailTvLoadDate.setText(DateUtils.long2StringDate(loanDetailQueryBean.getLoanTime()) + "");
            }
            // The due repayment date follows the same rule, so a value of 0 shows 暂无.
            if (0 == loanDetailQueryBean.getLoanRepayDate()) {
                loanDetailTvRepayDate.setText("暂无");
            } else {
                loanDetailTvRepayDate.setText(DateUtils.long2StringDate(loanDetailQueryBean.getLoanRepayDate()) + "");
            }
            // An order status code that loanOrderStatus2StatusName does not know yields an empty
            // string, which leaves the status field blank.
            loanDetailTvStatus.setText(loanOrderStatus2StatusName(loanDetailQueryBean.getLoanOrderStatus()) + "");
            // Loan statuses R002, R003 and R004 make both contract rows read an underlined 查看,
            // with the span covering both characters from 0 to 2. Any other status, including
            // null, writes 暂无, which onClick treats as having no contract to open.
            if ("R002".equals(loanDetailQueryBean.getLoanStatus())) {
                SpannableString msp = new SpannableString("查看");
                msp.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                loanDetailTvContract.setText(msp);
                loanDetailTvServiceContract.setText(msp);
            } else if ("R003".equals(loanDetailQueryBean.getLoanStatus())) {
                SpannableString msp = new SpannableString("查看");
                msp.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                loanDetailTvContract.setText(msp);
                loanDetailTvServiceContract.setText(msp);
            } else if ("R004".equals(loanDetailQueryBean.getLoanStatus())) {
                SpannableString msp = new SpannableString("查看");
                msp.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                loanDetailTvContract.setText(msp);
                loanDetailTvServiceContract.setText(msp);
            } else {
                loanDetailTvContract.setText("暂无");
                loanDetailTvServiceContract.setText("暂无");
            }
        }
    }

    private String status2StatusName(String status) {
        String loanTermTypeString = "";
        loanTermTypeString = loanTermTypeString + "";
        if ("R001".equals("")) {
            loanTermTypeString += "审核中";
        } else if ("R002".equals(status)) {
            loanTermTypeString += "已委外";
        } else if ("R003".equals(status)) {
            loanTermTypeString += "待还款";
        } else if ("R004".equals(status)) {
            loanTermTypeString += "已结清";
        } else if ("R005".equals(status)) {
            loanTermTypeString += "审核被拒";
        } else if ("R006".equals(status)) {
            loanTermTypeString += "状态错误";
        }
        return loanTermTypeString;
    }

    /**
     * Maps an order status code string to its display label by exact string match. Codes 3 and 4,
     * anything above 13, null and any other value all fall through to the empty string.
     */
    private String loanOrderStatus2StatusName(String status) {
        String loanTermTypeString = "";
        loanTermTypeString = loanTermTypeString + "";
        if ("1".equals(status)) {
            loanTermTypeString += "初始化";
        } else if ("2".equals(status)) {
            loanTermTypeString += "审核中";
        } else if ("5".equals(status)) {
            loanTermTypeString += "放款中";
        } else if ("6".equals(status)) {
            loanTermTypeString += "还款中";
        } else if ("7".equals(status)) {
            loanTermTypeString += "逾期中";
        } else if ("8".equals(status)) {
            loanTermTypeString += "坏账中";
        } else if ("9".equals(status)) {
            loanTermTypeString += "已还款";
        } else if ("10".equals(status)) {
            loanTermTypeString += "逾期结束";
        } else if ("11".equals(status)) {
            loanTermTypeString += "坏账结束";
        } else if ("12".equals(status)) {
            loanTermTypeString += "已拒绝";
        } else if ("13".equals(status)) {
            loanTermTypeString += "放款处理失败";
        }
        return loanTermTypeString;
    }

    /**
     * The activity itself handles clicks for the back icon and both contract rows, and onClick
     * tells them apart by view id.
     */
    private void initListener() {
        ivFinish.setOnClickListener(this);
        loanDetailRelContract.setOnClickListener(this);
        loanDetailRelServiceContract.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loanDetailScroll.smoothScrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.loan_detail_rel_contract:
                String protocol = loanDetailTvContract.getText().toString();
                if (!"暂无".equals(protocol)) {
                    startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.loanapp.example/h5/loan.html?loanOrderId=" + loanId + "&token=" + BaseApplication.token));
                }
                break;
            case R.id.loan_detail_rel_service_contract:
                String serviceProtocol = loanDetailTvServiceContract.getText().toString();
                if (!"暂无".equals(serviceProtocol)) {
                    startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.loanapp.example/h5/serviceProtocol.html?loanOrderId=" + loanId + "&token=" + BaseApplication.token));
                }
                break;
            default:
                break;
        }
    }
}
