/*
 * Drives the loan home screen. It fetches the loan settings and the user's current loan order over
 * the network, and from their status fields switches the screen between a loan form and the
 * review, disbursing, rejection, repayment and membership panels. onCreateView injects the views,
 * gets the three network engines from BeanFactory and starts a token-then-settings request chain.
 * onResume rebuilds the retry dialog and, when logged in, queries the current order and re-renders
 * it through setHomeShowView. The selection indices and the derived amounts money, loanCharge,
 * getMoney and repayMoney are shared fields: initLoanData, setBorrowMoneyBg and setBorrowLimitBg
 * recompute them with the same formulas, and onClick reads them when submitting.
 */
package com.gs.xjsyh.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.loan.GetLoanSettingBean;
import com.gs.xjsyh.bean.loan.GetUserCurrentLoanInfoBean;
import com.gs.xjsyh.bean.nbean.HomeGameBean;
import com.gs.xjsyh.bean.webhub.ActivityLoanStatusBean;
import com.gs.xjsyh.bean.webhub.CustomerOrderPayCostCalculationBean;
import com.gs.xjsyh.bean.webhub.GetTokenBean;
import com.gs.xjsyh.bean.webhub.QueryVersionBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryCurrentLoanOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.CustomerGroupBean;
import com.gs.xjsyh.bean.webhub.lnmts.NormalExtensionCostCalculationBean;
import com.gs.xjsyh.bean.webhub.lnmts.OverdueExtensionCostCalculationBean;
import com.gs.xjsyh.bean.webhub.lnmts.PageButtonSwitchValueQueryBean;
import com.gs.xjsyh.bean.webhub.lnmts.QueryLoanSettingBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.loan.LoanEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.manager.BaseFragment;
import com.gs.xjsyh.ui.activity.home.ExtractActivity;
import com.gs.xjsyh.ui.activity.home.adapter.HomeGameAdapter;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.gs.xjsyh.ui.activity.repayment.MemberCostTypeActivity;
import com.gs.xjsyh.ui.activity.repayment.RenewTypeActivity;
import com.gs.xjsyh.ui.activity.repayment.RepayLoanTypeActivity;
import com.gs.xjsyh.ui.activity.repayment.RepayTypeActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.ui.adapter.FullyGridLayoutManager;
import com.gs.xjsyh.ui.adapter.HomeLoanUseAdapter;
import com.gs.xjsyh.ui.view.ElasticScrollView;
import com.gs.xjsyh.ui.view.ListViewForScrollView;
import com.gs.xjsyh.ui.view.dialog.DialogExit;
import com.gs.xjsyh.ui.view.dialog.DialogHaveTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.RenewDialog;
import com.gs.xjsyh.ui.view.dialog.RenewPromptDialog;
import com.gs.xjsyh.ui.view.dialog.RepayLoanDialog;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.AppLogger;
import com.gs.xjsyh.utils.DateUtils;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.animation.HiddenAnimUtils;
import com.gs.xjsyh.utils.sort.SortComparator;
import com.nonobank.common.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extends BaseFragment, which supplies mContext. Because the views receive this fragment as their
 * click listener, BaseFragment is a View.OnClickListener, and taps on every registered view land
 * in onClick below.
 */
public class HomeFragment extends BaseFragment {

    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Mirrors the label of the selected amount button. initLoanData and setBorrowMoneyBg copy into
     * it the text of the button that is currently disabled, which is the selected one.
     */
    @InjectView(R.id.tv_loan_money)
    TextView tvHomeLoanMoney;
    /**
     * Mirrors the label of the selected term button, for example a setting value of 7 shown as
     * "7天". It is written together with borrowLimit.
     */
    @InjectView(R.id.tv_loan_date)
    TextView tvLoanDate;
    /*** 用于申请借款的View*/
    @InjectView(R.id.home_iv_loanUse)
    ImageView homeIvLoanUse;
    /**
     * Grid of loan-use choices, three per row. initGridView gives it its layout manager and
     * adapter. Its measured height decides how far a tap on home_rel_loanUse expands
     * homeLinLoanUseList.
     */
    @InjectView(R.id.home_recyclerView_loanUse)
    RecyclerView homeRecyclerViewLoanUse;
    @InjectView(R.id.home_rel_loanUse)
    RelativeLayout homeRelLoanUse;
    @InjectView(R.id.home_lin_loanUseList)
    LinearLayout homeLinLoanUseList;
    /**
     * First term button. Its tag holds the bare day value that setBorrowLimitBg parses into
     * borrowLimit. The customer group reply makes it visible when the group is "0".
     */
    @InjectView(R.id.home_tv_borrowLimit1)
    TextView homeTvBorrowLimit1;
    @InjectView(R.id.home_tv_borrowLimit2)
    TextView homeTvBorrowLimit2;
    /**
     * First amount button. Its tag holds the bare amount that the commit tap parses when the first
     * option is selected, that is when borrowMoneyIndex is not 1.
     */
    @InjectView(R.id.home_tv_borrowMoney1)
    TextView homeTvBorrowMoney1;
    @InjectView(R.id.home_tv_borrowMoney2)
    TextView homeTvBorrowMoney2;
    @InjectView(R.id.home_tv_borrowMoney3)
    TextView homeTvBorrowMoney3;
    @InjectView(R.id.home_tv_borrowMoney4)
    TextView homeTvBorrowMoney4;
    @InjectView(R.id.home_tv_borrowMoney)
    TextView homeTvBorrowMoney;
    @InjectView(R.id.home_tv_getMoney)
    TextView homeTvGetMoney;
    @InjectView(R.id.home_tv_loanCharge)
    TextView homeTvLoanCharge;
    @InjectView(R.id.home_tv_repayMoney)
    TextView homeTvRepayMoney;
    /**
     * Rows whose taps open the info dialogs: this one the service-charge breakdown, the next two
     * the repay and received formulas.
     */
    @InjectView(R.id.home_rel_loanMoney)
    RelativeLayout homeRelLoanMoney;
    @InjectView(R.id.home_rel_repayMoney)
    RelativeLayout homeRelRepayMoney;
    @InjectView(R.id.home_rel_getMoney)
    RelativeLayout homeRelGetMoney;
    @InjectView(R.id.home_tv_commit)
    TextView homeTvCommit;
    /**
     * Loan application form. It is one of three panels inside homeRelLoanModule, with
     * homeLinExamineView and homeLinRepayView, and each branch of setHomeShowView makes exactly
     * one of them visible.
     */
    @InjectView(R.id.home_lin_loanView)
    LinearLayout homeLinLoanView;
    @InjectView(R.id.home_lin_repayView)
    LinearLayout homeLinRepayView;
    /**
     * Repay button in the repay view. It always fetches the current order again before opening the
     * repay screen.
     */
    @InjectView(R.id.home_tv_repayCommit)
    TextView homeTvRepayCommit;
    /*** 展期时的View*/
    @InjectView(R.id.home_tv_renew)
    TextView homeTvRenew;
    @InjectView(R.id.home_tv_repayViewMoney)
    TextView homeTvRepayViewMoney;
    @InjectView(R.id.home_tv_repayViewLimit)
    TextView homeTvRepayViewLimit;
    /*** 能否借款，申请入会，未入会，会员已续费，具体展示什么View*/
    @InjectView(R.id.home_lin_member)
    LinearLayout homeLinMember;
    /**
     * Game list in the not-yet-member panel. Its taps only show a notice dialog.
     */
    @InjectView(R.id.home_member_become_list_game)
    ListViewForScrollView homeMemberBecomeListGame;
    /**
     * Button in the member review panel. It rechecks the membership status and may re-render the
     * whole screen.
     */
    @InjectView(R.id.home_member_tv_commit)
    TextView homeMemberTvCommit;
    /**
     * Become-member panel inside homeLinMember. With homeLinMemberExamine and homeMemberPaidLin it
     * forms the three sub-panels that the status handlers toggle.
     */
    @InjectView(R.id.home_lin_member_become)
    LinearLayout homeLinMemberBecome;
    @InjectView(R.id.home_lin_member_examine)
    LinearLayout homeLinMemberExamine;
    /*** 会员展期的View*/
    @InjectView(R.id.home_tv_renew_bottom)
    TextView homeTvRenewBottom;
    @InjectView(R.id.home_tv_repayLoan)
    TextView homeTvRepayLoan;
    @InjectView(R.id.home_tv_repayLoan_bottom)
    TextView homeTvRepayLoanBottom;
    /**
     * Scroll container. onResume scrolls it back to the top on every return.
     */
    @InjectView(R.id.home_esv)
    ElasticScrollView homeEsv;
    @InjectView(R.id.tv_title)
    TextView homeTvTitle;
    /**
     * Large term figure, written as the bare number of days from borrowLimit.
     */
    @InjectView(R.id.home_tv_topBorrowLimit)
    TextView homeTvTopBorrowLimit;
    /**
     * Panel reused for the review, disbursing and rejection states. homeTvExamineExplain,
     * homeTvExamineMoney and homeTvExamineLimit carry its message, amount and date lines.
     */
    @InjectView(R.id.home_lin_examineView)
    LinearLayout homeLinExamineView;
    @InjectView(R.id.home_tv_examineExplain)
    TextView homeTvExamineExplain;
    @InjectView(R.id.home_tv_examineMoney)
    TextView homeTvExamineMoney;
    @InjectView(R.id.home_tv_examineLimit)
    TextView homeTvExamineLimit;
    /**
     * Extra line shown in the disbursing state (status "5"). The review and rejection branches of
     * setHomeShowView hide it.
     */
    @InjectView(R.id.tv_fee_releasing)
    TextView tvFeeReleasing;
    /**
     * Note under the repay view. It is a gray reminder in state "6" and a red overdue warning in
     * states "7" and "8".
     */
    @InjectView(R.id.home_tv_overdueExplain)
    TextView homeTvOverdueExplain;
    @InjectView(R.id.home_member_paid_lin)
    LinearLayout homeMemberPaidLin;
    @InjectView(R.id.home_member_paid_tv_extract)
    TextView homeMemberPaidTvExtract;
    /**
     * Game list in the paid-member panel. A tap opens the game link found at that position in
     * gameList.
     */
    @InjectView(R.id.home_member_paid_list_game)
    ListViewForScrollView homeMemberPaidListGame;
    @InjectView(R.id.home_member_paid_tv_money)
    TextView homeMemberPaidTvMoney;
    @InjectView(R.id.home_member_become_tv_recharge)
    TextView homeMemberBecomeTvRecharge;
    /**
     * Renew row inside the repay view. isCanRenewOrRepayLoan("01") shows either this row or
     * homeTvRenewBottom, depending on the switch value.
     */
    @InjectView(R.id.home_lin_renew)
    LinearLayout homeLinRenew;
    /**
     * Container of the loan, review and repay panels. The status handlers toggle it and
     * homeLinMember as alternatives.
     */
    @InjectView(R.id.home_rel_loanModule)
    RelativeLayout homeRelLoanModule;
    /**
     * Repay-loan row. State "6" hides it. In states "7" and "8", isCanRenewOrRepayLoan("06")
     * chooses between it and homeTvRepayLoanBottom.
     */
    @InjectView(R.id.home_lin_repayLoan)
    LinearLayout homeLinRepayLoan;
    /**
     * Shows the chosen loan use. The grid's item click copies the tapped label here.
     */
    @InjectView(R.id.home_tv_loanUse)
    TextView homeTvLoanUse;

    /**
     * Root view inflated from fragment_home. It is the ButterKnife injection root and is returned
     * to the framework.
     */
    private View view;
    private int layoutHeight;
    private LoanEngin loanEngin;
    private WebHubEngin webHubEngin;
    private WebHubNewEngin webHubNewEngin;
    private HomeLoanUseAdapter homeLoanUseAdapter;
    /**
     * Screen density from the display metrics, read once in onCreateView. It converts the 133dp
     * fallback height into pixels.
     */
    float mDensity;
    // 选择的第几个金额
    private int borrowMoneyIndex = 1;
    // 选择的第几个期限
    private int borrowLimitIndex = 1;
    // 借款金额
    private int money = 1000;
    // 借款期限
    private int borrowLimit = 7;
    // 借款费率
    private double loanRate;
    // 还款费率
    private double repayRate;
    // 会员费
    private String memberCost;
    // 服务费用
    private double loanCharge;
    // 到账金额
    private double getMoney;
    // 还款金额
    private double repayMoney;
    // 应还款金额
    private double shouldRepayMoney;
    // 借款金额
    private List<QueryLoanSettingBean.LoanSetting> loanMoneyList;
    // 借款期限
    private List<QueryLoanSettingBean.LoanSetting> loanDayList;
    // 借款费率
    private List<QueryLoanSettingBean.LoanSetting> loanRateList;
    // 还款费率
    private List<QueryLoanSettingBean.LoanSetting> repayRateList;
    // 是否展示出所有的选项
    private boolean isShowLoanUse = false;
    /**
     * Becomes true on the first grid pick, so the orange style is applied only then; later picks
     * only change the text.
     */
    private boolean isChooseLoanUse = false;
    /**
     * The stored preference token, used only to choose between an immediate and a delayed banner
     * request. getBannerList overwrites it with BaseApplication.TOKEN_STRING.
     */
    private String tokenString;
    /**
     * Value of getZMSwitch from the customer group reply, stored only when the group is "0". It is
     * passed to InformationActivity after a loan apply, so it is null there if that reply has not
     * arrived or the group differs.
     */
    private String mZhimaAuthStatus;
    /**
     * Order id from the latest current-order reply or loan apply. The renew, repay, membership-fee
     * and extract flows send it.
     */
    private String loanOrderId;
    /**
     * Periods term from initUserStatus as text, passed to ExtractActivity.
     */
    private String periodsTerm;
    // 借款需要的基本信息
    private GetLoanSettingBean.Model model;
    /**
     * Last current-order reply. The renew and repay-loan taps reuse it when set and query the
     * order only while it is null. getCost and getRepayLoanCost read its term before sending, so
     * they must run after it is assigned.
     */
    private QueryCurrentLoanOrderBean statusModel;
    /**
     * Loan status of the last order rendered by setHomeShowView. Null is an expected value that
     * selects the loan form.
     */
    private String status;
    /**
     * Id of the first repay plan in the rendered order, or 0 when the order has none. It is sent
     * as text with the repay, renew and membership requests.
     */
    private long repayPlanId;
    private long renewTerm;
    /**
     * Retry dialog, rebuilt in every onResume. Handlers that get a failed or unexpected reply
     * re-bind its button to repeat their own request and then show it.
     */
    private DialogExit dialogExit;
    /** Runs the delayed banner request; onDestroyView drops it with the views it would fill. */
    private final Handler handler = new Handler();
    /**
     * Adapter shared by both game lists, built by initGameList over gameList.
     */
    private HomeGameAdapter gameAdapter;
    /**
     * Fixed two-entry list. The paid list's click handler indexes it by position, so it must stay
     * in step with the adapter's rows.
     */
    private List<HomeGameBean> gameList;

    /**
     * Inflates and injects the views before anything touches them, then gets the engines from
     * BeanFactory. initView may start the token and settings requests at once, so the engines must
     * be assigned first. initListener then wires the taps and the game lists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.inject(this, view);
        loanEngin = BeanFactory.getImpl(LoanEngin.class, mContext);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        mDensity = mContext.getResources().getDisplayMetrics().density;
        initView();
        initData();
        initListener();
        return view;
    }

    /**
     * Puts the screen into its default loan-form state, then starts the request chain. With no
     * stored token the banner request waits one second on the handler; otherwise it runs at once.
     * Last, it sets up the loan-use grid vertically.
     */
    private void initView() {
        homeTvTitle.setText("借款");
        homeLinLoanView.setVisibility(View.VISIBLE);
        homeLinExamineView.setVisibility(View.GONE);
        homeLinRepayView.setVisibility(View.GONE);
        homeTvRenewBottom.setVisibility(View.GONE);
        homeTvRepayLoanBottom.setVisibility(View.GONE);
        tokenString = PreferencesUtils.getString(mContext, "webHubToken");
        // Empty or missing preference token: postpone the request by 1000 ms.
        if (TextUtils.isEmpty(tokenString)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBannerList();
                }
            }, 1000);
        } else {
            getBannerList();
        }
        initGridView(true);
    }

    /**
     * Builds a three-column FullyGridLayoutManager, vertical when isVer is true, and a fresh
     * HomeLoanUseAdapter whose item clicks write into homeTvLoanUse. Each call replaces the
     * previous adapter.
     */
    private void initGridView(boolean isVer) {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3);
        layoutManager.setOrientation(isVer ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        homeRecyclerViewLoanUse.setLayoutManager(layoutManager);
        homeRecyclerViewLoanUse.setHasFixedSize(true);
        homeLoanUseAdapter = new HomeLoanUseAdapter(mContext);
        homeLoanUseAdapter.setOnRecyclerViewItemClickListener(new HomeLoanUseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked item view is cast to TextView, so the adapter's item views must be
                // TextViews.
                homeTvLoanUse.setText(((TextView) view).getText().toString());
                if(!isChooseLoanUse){
                    isChooseLoanUse = true;
                    homeTvLoanUse.setBackgroundResource(R.drawable.share_white_bg_orange_radius);
                    homeTvLoanUse.setTextColor(Color.parseColor("#fe7411"));
                }
            }
        });
        homeRecyclerViewLoanUse.setAdapter(homeLoanUseAdapter);
        Log.e("layoutHeight", "layoutHeight = " + layoutHeight);
    }

    /**
     * Makes sure a token is in BaseApplication.TOKEN_STRING before requestData runs. With a cached
     * token it calls requestData directly. Otherwise it calls getToken and calls requestData only
     * when the returned token is non-empty and not "-1". An empty or "-1" token clears the shared
     * field, and a null reply leaves it unchanged; in those cases no settings are requested.
     */
    private void getBannerList() {
        tokenString = BaseApplication.TOKEN_STRING;
        if (TextUtils.isEmpty(tokenString)) {
            webHubEngin.getToken("01011", "Android_XJSYHUA_18_0717", new Response.Listener<GetTokenBean>() {
                @Override
                public void onResponse(GetTokenBean response) {
                    if (response != null) {
                        if (!TextUtils.isEmpty(response.getWebhubToken()) && !"-1".equals(response.getWebhubToken())) {
                            BaseApplication.TOKEN_STRING = response.getWebhubToken();
                            requestData();
                        } else {
                            // With the shared token cleared, the next getBannerList call asks for
                            // a token again.
                            BaseApplication.TOKEN_STRING = "";
                        }
                    }
                }
            });
        } else {
            requestData();
        }
    }

    /**
     * Sends two independent requests: the loan settings always, and the customer group only when
     * logged in. The settings reply rebuilds the option lists and derived amounts through
     * initLoanData and then runs initListener again. getBannerList and onResume both call this, so
     * one visit can fetch the settings more than once.
     */
    private void requestData() {
        AppLogger.d(TAG, "BaseApplication.mLoginState = " + BaseApplication.mLoginState);
        webHubNewEngin.queryLoanSetting(new Response.Listener<QueryLoanSettingBean>() {
            @Override
            public void onResponse(QueryLoanSettingBean response) {
                if (response != null) {
                    // Only code "000000" updates the form. Any other code toasts the server's msg
                    // and keeps the previous values.
                    if ("000000".equals(response.code)) {
                        initLoanData(response);
                        // initLoanData attaches listeners to only one amount button and one term
                        // button. Running initListener afterwards registers every click target
                        // again and rebuilds the game list and its adapter.
                        initListener();
                    } else {
                        UIUtils.showToastCommon(mContext, response.msg);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });
        if (BaseApplication.mLoginState) {
            // Customer group "0" reveals the first term button and stores the switch value; any
            // other group changes nothing.
            webHubNewEngin.queryCustomerGroup(new Response.Listener<CustomerGroupBean>() {
                @Override
                public void onResponse(CustomerGroupBean response) {
                    if (response != null) {
                        if ("000000".equals(response.code)) {
                            if ("0".equals(response.getCustomerGroup())) {
                                if ("0".equals(response.getCustomerGroup())) {
                                    homeTvBorrowLimit1.setVisibility(View.VISIBLE);
                                } else {
                                    homeTvBorrowLimit1.setVisibility(View.INVISIBLE);
                                }
                                mZhimaAuthStatus = response.getZMSwitch();
                            }
                        } else {
                            UIUtils.showToastCommon(mContext, response.msg);
                        }
                    } else {
                        UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                    }
                }
            });
        }
    }

    /**
     * 设置首页使用的View
     */
    private void setHomeShowView(QueryCurrentLoanOrderBean model) {

        // Chooses the panel from the current order, with the checks in this order. Apply status
        // "I" comes first, whatever the loan status. Apply status "S" counts only while the loan
        // status is empty. Then the loan status decides: null, "1", "9", "10", "11", "13", or "12"
        // with a user status other than "2" give the loan form. A status matching no branch leaves
        // the panels as they were, apart from hiding the two bottom buttons.
        status = model.getLoanStatus();
        // Only the first plan's id is kept; a missing or empty list gives 0.
        if (model.getRepayPlanList() != null && model.getRepayPlanList().size() > 0) {
            repayPlanId = model.getRepayPlanList().get(0).getRepayPlanId();
        } else {
            repayPlanId = 0;
        }

        AppLogger.d(TAG, status == null ? "status为空" : "status = " + status);
        // Both bottom buttons start hidden. Only isCanRenewOrRepayLoan, reached from states "6",
        // "7" and "8", can show one of them again.
        homeTvRepayLoanBottom.setVisibility(View.GONE);
        homeTvRenewBottom.setVisibility(View.GONE);

        // Apply status "I" is settled by a second request in theStatusIsI. This call resolves to
        // the QueryCurrentLoanOrderBean overload.
        if ("I".equals(model.getCustomerLoanLimitApplyStatus())) {
            theStatusIsI(model);
        } else if ("S".equals(model.getCustomerLoanLimitApplyStatus()) && TextUtils.isEmpty(status)) {
            // Apply status "S" with no loan status shows the paid-member panel titled as the
            // payment result. TextUtils.isEmpty is true for null as well as "", so a null status
            // lands here and not in the loan form.
            homeRelLoanModule.setVisibility(View.GONE);
            homeLinMember.setVisibility(View.VISIBLE);
            homeMemberPaidLin.setVisibility(View.VISIBLE);
            homeLinMemberBecome.setVisibility(View.GONE);
            homeLinMemberExamine.setVisibility(View.GONE);
            homeTvTitle.setText("缴纳结果");
        } else if (status == null || "1".equals(status) || "9".equals(status) || "10".equals(status) || "11".equals(status) || "13".equals(status)
                || ("12".equals(status) && !("2".equals(model.getUserStatus())))) {
            // Loan form. For status "12" the user status decides: with "2" the order falls through
            // to the not-approved branch further down.
            homeLinMember.setVisibility(View.GONE);
            homeRelLoanModule.setVisibility(View.VISIBLE);
            homeLinLoanView.setVisibility(View.VISIBLE);
            homeLinExamineView.setVisibility(View.GONE);
            homeLinRepayView.setVisibility(View.GONE);
            homeTvTitle.setText("借款");
        } else if ("2".equals(status) || "3".equals(status) || "4".equals(status)) {
            // States "2", "3" and "4": queryVersion decides the view. A true getStatus shows the
            // member review panel. A false one shows the loan review panel with the amount and
            // formatted apply date. A null reply shows that same loan panel plus a network toast.
            webHubEngin.queryVersion("", new Response.Listener<QueryVersionBean>() {
                @Override
                public void onResponse(QueryVersionBean response) {
                    if (response != null) {
                        if (response.getStatus()) {
                            homeLinMember.setVisibility(View.VISIBLE);
                            homeRelLoanModule.setVisibility(View.GONE);
                            homeTvTitle.setText("审核中");
                            homeLinMemberExamine.setVisibility(View.VISIBLE);
                            homeLinMemberBecome.setVisibility(View.GONE);
                            homeMemberPaidLin.setVisibility(View.GONE);
                        } else {
                            homeLinMember.setVisibility(View.GONE);
                            homeRelLoanModule.setVisibility(View.VISIBLE);
                            homeLinLoanView.setVisibility(View.GONE);
                            homeLinExamineView.setVisibility(View.VISIBLE);
                            homeLinRepayView.setVisibility(View.GONE);
                            homeTvTitle.setText("借款");
                            tvFeeReleasing.setVisibility(View.GONE);
                            homeTvExamineExplain.setText("您的借款正在审核中，请稍候！");
                            // The amount is cast to int, so the fraction is dropped: 1500.8 shows
                            // as "1500元".
                            homeTvExamineMoney.setText((int) model.getLoanAmount() + "元");
                            homeTvExamineLimit.setText("申请日期：" + DateUtils.long2StringDate(model.getApplyTime()));
                        }
                    } else {
                        homeLinMember.setVisibility(View.GONE);
                        homeRelLoanModule.setVisibility(View.VISIBLE);
                        homeLinLoanView.setVisibility(View.GONE);
                        homeLinExamineView.setVisibility(View.VISIBLE);
                        homeLinRepayView.setVisibility(View.GONE);
                        homeTvTitle.setText("借款");
                        tvFeeReleasing.setVisibility(View.GONE);
                        homeTvExamineExplain.setText("您的借款正在审核中，请稍候！");
                        homeTvExamineMoney.setText((int) model.getLoanAmount() + "元");
                        homeTvExamineLimit.setText("申请日期：" + DateUtils.long2StringDate(model.getApplyTime()));
                        UIUtils.showToastCommon(getContext(), "请求失败，请检查网络连接是否通畅");
                    }
                }
            });
        } else if ("5".equals(status)) {
            // State "5": the review panel is reused with the disbursing title and the extra SMS
            // line. Both the explain line and the limit line show the apply date.
            homeLinMember.setVisibility(View.GONE);
            homeRelLoanModule.setVisibility(View.VISIBLE);
            homeLinLoanView.setVisibility(View.GONE);
            homeLinExamineView.setVisibility(View.VISIBLE);
            homeLinRepayView.setVisibility(View.GONE);
            homeTvTitle.setText("放款中");
            tvFeeReleasing.setVisibility(View.VISIBLE);
            tvFeeReleasing.setText("您的借款正在放款中，请关注短信通知！");
            homeTvExamineExplain.setText("申请日期：" + DateUtils.long2StringDate(model.getApplyTime()));
            homeTvExamineMoney.setText((int) model.getLoanAmount() + "元");
            homeTvExamineLimit.setText("申请日期：" + DateUtils.long2StringDate(model.getApplyTime()));
        } else if (("12".equals(status) && "2".equals(model.getUserStatus())) || "15".equals(status)) {
            // Status "12" with user status "2", or status "15": the review panel with the
            // not-approved text asking the user to reapply after 15 days.
            homeLinMember.setVisibility(View.GONE);
            homeRelLoanModule.setVisibility(View.VISIBLE);
            homeLinLoanView.setVisibility(View.GONE);
            homeLinExamineView.setVisibility(View.VISIBLE);
            homeLinRepayView.setVisibility(View.GONE);
            homeTvTitle.setText("借款");
            tvFeeReleasing.setVisibility(View.GONE);
            homeTvExamineExplain.setText("您的借款未批准，请15日后再提交申请");
            homeTvExamineMoney.setText((int) model.getLoanAmount() + "元");
            homeTvExamineLimit.setText("申请日期：" + DateUtils.long2StringDate(model.getApplyTime()));
        } else if ("6".equals(status)) {
            // State "6": the repay view shows the total and the last repay date, plus a gray
            // reminder to pay before 16:00 on the due date. The repay-loan row is hidden, and
            // isCanRenewOrRepayLoan("01") decides where renew is offered.
            homeLinMember.setVisibility(View.GONE);
            homeRelLoanModule.setVisibility(View.VISIBLE);
            homeLinLoanView.setVisibility(View.GONE);
            homeLinExamineView.setVisibility(View.GONE);
            homeLinRepayView.setVisibility(View.VISIBLE);
            homeTvTitle.setText("还款");
            homeTvRepayViewMoney.setText(AccountUtil.DoubleToString(model.getRepayTotalAmount()) + "元");
            homeTvRepayViewLimit.setText("最后还款日：" + DateUtils.long2StringDate(model.getLoanRepayDate()));
            homeTvOverdueExplain.setVisibility(View.VISIBLE);
            homeTvOverdueExplain.setText("请在还款日16:00前将还款金额存入还款账户！");
            homeTvOverdueExplain.setTextColor(getResources().getColor(R.color.text_gray_99));
            homeLinRepayLoan.setVisibility(View.GONE);
            isCanRenewOrRepayLoan("01");
        } else if ("7".equals(status) || "8".equals(status)) {
            // States "7" and "8": the repay view with the red overdue warning. The total is also
            // kept in shouldRepayMoney, the renew row is hidden, and isCanRenewOrRepayLoan("06")
            // picks between the two repay-loan controls.
            homeLinMember.setVisibility(View.GONE);
            homeRelLoanModule.setVisibility(View.VISIBLE);
            homeLinLoanView.setVisibility(View.GONE);
            homeLinExamineView.setVisibility(View.GONE);
            homeLinRepayView.setVisibility(View.VISIBLE);
            homeTvTitle.setText("还款");
            homeTvOverdueExplain.setVisibility(View.VISIBLE);
            homeTvOverdueExplain.setText("您已逾期，为避免您的信用严重受损请立即还款！");
            homeTvOverdueExplain.setTextColor(getResources().getColor(R.color.text_red_DD3E43));
            shouldRepayMoney = model.getRepayTotalAmount();
            homeTvRepayViewMoney.setText(AccountUtil.DoubleToString(model.getRepayTotalAmount()) + "元");
            homeTvRepayViewLimit.setText("最后还款日：" + DateUtils.long2StringDate(model.getLoanRepayDate()));
            homeLinRenew.setVisibility(View.GONE);
            isCanRenewOrRepayLoan("06");
        }

    }

    /**
     * Overload for GetUserCurrentLoanInfoBean.Model. It asks activityLoanStatus and maps "00" to
     * the become-member panel, "01" or "10" to the member review panel, and "02" or "99" to the
     * not-approved review panel. Any other status, a code other than "000000" or a null reply
     * shows dialogExit, whose button repeats this call with the same model. Unlike the other
     * overload, it prints getApplyTime unformatted and resets the title on an unknown status or a
     * bad code.
     */
    private void theStatusIsI(final GetUserCurrentLoanInfoBean.Model getUserCurrentLoanInfoBeanModel) {
        webHubEngin.activityLoanStatus("", "", "", new Response.Listener<ActivityLoanStatusBean>() {
            @Override
            public void onResponse(ActivityLoanStatusBean response) {
                if (response != null) {
                    if ("000000".equals(response.code)) {
                        if ("00".equals(response.getStatus())) {
                            homeRelLoanModule.setVisibility(View.GONE);
                            homeLinMember.setVisibility(View.VISIBLE);
                            homeLinMemberBecome.setVisibility(View.VISIBLE);
                            homeLinMemberExamine.setVisibility(View.GONE);
                            homeMemberPaidLin.setVisibility(View.GONE);
                            homeTvTitle.setText("缴纳服务费");
                        } else if ("01".equals(response.getStatus()) || "10".equals(response.getStatus())) {
                            homeRelLoanModule.setVisibility(View.GONE);
                            homeLinMember.setVisibility(View.VISIBLE);
                            homeTvTitle.setText("审核中");
                            homeLinMemberExamine.setVisibility(View.VISIBLE);
                            homeLinMemberBecome.setVisibility(View.GONE);
                            homeMemberPaidLin.setVisibility(View.GONE);
                        } else if ("02".equals(response.getStatus()) || "99".equals(response.getStatus())) {
                            homeRelLoanModule.setVisibility(View.VISIBLE);
                            homeLinMember.setVisibility(View.GONE);
                            homeLinLoanView.setVisibility(View.GONE);
                            homeLinExamineView.setVisibility(View.VISIBLE);
                            homeLinRepayView.setVisibility(View.GONE);
                            homeTvTitle.setText("借款");
                            homeTvExamineExplain.setText("您的借款未批准，请15日后再提交申请");
                            homeTvExamineMoney.setText((int) getUserCurrentLoanInfoBeanModel.getLoanAmount() + "元");
                            homeTvExamineLimit.setText("申请日期：" + getUserCurrentLoanInfoBeanModel.getApplyTime());
                        } else {
                            // dialogExit is created in onResume, so this path needs onResume to
                            // have run. Each show re-binds the button to the same retry.
                            dialogExit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    theStatusIsI(getUserCurrentLoanInfoBeanModel);
                                }
                            }).show();
                            homeTvTitle.setText("借款");
                        }
                    } else {
                        dialogExit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                theStatusIsI(getUserCurrentLoanInfoBeanModel);
                            }
                        }).show();
                        homeTvTitle.setText("借款");
                    }
                } else {
                    dialogExit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
                        @Override
                        public void excuteLeft() {
                            theStatusIsI(getUserCurrentLoanInfoBeanModel);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Overload for QueryCurrentLoanOrderBean, the one setHomeShowView calls. It uses the same
     * status mapping, except that "02" or "99" show the under-review text with the amount and
     * formatted apply date. Failures only show the retry dialog and leave the title alone. A retry
     * sends activityLoanStatus again with the same order object, not a refreshed one.
     */
    private void theStatusIsI(final QueryCurrentLoanOrderBean queryCurrentLoanOrderBean) {
        webHubEngin.activityLoanStatus("", "", "", new Response.Listener<ActivityLoanStatusBean>() {
            @Override
            public void onResponse(ActivityLoanStatusBean response) {
                if (response != null) {
                    if ("000000".equals(response.code)) {
                        if ("00".equals(response.getStatus())) {
                            homeRelLoanModule.setVisibility(View.GONE);
                            homeLinMember.setVisibility(View.VISIBLE);
                            homeLinMemberBecome.setVisibility(View.VISIBLE);
                            homeTvTitle.setText("缴纳服务费");
                            homeLinMemberExamine.setVisibility(View.GONE);
                            homeMemberPaidLin.setVisibility(View.GONE);
                        } else if ("01".equals(response.getStatus()) || "10".equals(response.getStatus())) {
                            homeRelLoanModule.setVisibility(View.GONE);
                            homeLinMember.setVisibility(View.VISIBLE);
                            homeTvTitle.setText("审核中");
                            homeLinMemberExamine.setVisibility(View.VISIBLE);
                            homeLinMemberBecome.setVisibility(View.GONE);
                            homeMemberPaidLin.setVisibility(View.GONE);
                        } else if ("02".equals(response.getStatus()) || "99".equals(response.getStatus())) {
                            homeRelLoanModule.setVisibility(View.VISIBLE);
                            homeLinMember.setVisibility(View.GONE);
                            homeLinLoanView.setVisibility(View.GONE);
                            homeLinExamineView.setVisibility(View.VISIBLE);
                            homeLinRepayView.setVisibility(View.GONE);
                            homeTvTitle.setText("借款");
                            homeTvExamineExplain.setText("您的借款正在审核中，请稍候！");
                            homeTvExamineMoney.setText((int) queryCurrentLoanOrderBean.getLoanAmount() + "元");
                            homeTvExamineLimit.setText("申请日期：" + DateUtils.long2StringDate(queryCurrentLoanOrderBean.getApplyTime()));
                        } else {
                            dialogExit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    theStatusIsI(queryCurrentLoanOrderBean);
                                }
                            }).show();
                        }
                    } else {
                        dialogExit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                theStatusIsI(queryCurrentLoanOrderBean);
                            }
                        }).show();
                    }
                } else {
                    dialogExit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
                        @Override
                        public void excuteLeft() {
                            theStatusIsI(queryCurrentLoanOrderBean);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 判断是否能展期或者还款
     */
    private void isCanRenewOrRepayLoan(final String busType) {
        // Asks pageButtonSwitchValueQuery for busType and places the matching control. Value "1"
        // shows the in-card row (renew for "01", repay-loan for "06") and hides its bottom button;
        // any other value does the reverse. Any other busType changes nothing. A code other than
        // "000000" or a null reply leaves the controls as they were and only toasts.
        webHubEngin.pageButtonSwitchValueQuery(busType, new Response.Listener<PageButtonSwitchValueQueryBean>() {
            @Override
            public void onResponse(PageButtonSwitchValueQueryBean response) {

                if (response != null) {
                    if ("000000".equals(response.code)) {
                        if ("1".equals(response.getValue())) {
                            if ("01".equals(busType)) {
                                homeLinRenew.setVisibility(View.VISIBLE);
                                homeTvRenewBottom.setVisibility(View.GONE);
                            } else if ("06".equals(busType)) {
                                homeLinRepayLoan.setVisibility(View.VISIBLE);
                                homeTvRepayLoanBottom.setVisibility(View.GONE);
                            }
                        } else {
                            if ("01".equals(busType)) {
                                homeLinRenew.setVisibility(View.GONE);
                                homeTvRenewBottom.setVisibility(View.VISIBLE);
                            } else if ("06".equals(busType)) {
                                homeLinRepayLoan.setVisibility(View.GONE);
                                homeTvRepayLoanBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        UIUtils.showToastCommon(mContext, "" + response.msg);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    /**
     * 使用从网络获取数据初始化的方法
     *
     * @param model 从网络获取的数据
     */
    private void initLoanData(GetLoanSettingBean.Model model) {
        // Fills the form from GetLoanSettingBean.Model: two amount labels, their enabled state
        // from status "0" or "1" (other values keep the current state), and two term labels with
        // their tags. The defaults are the second amount, the first term, the first loan rate and
        // the first repay rate. Example: amount 1000 with loanRate 0.2 and repayRate 0.05 gives
        // loanCharge 200, getMoney 800 and repayMoney 1050.
        homeTvBorrowMoney1.setText(model.getMoneyLimitation().getMoneyLimitation_1().getData() + "元");
        homeTvBorrowMoney2.setText(model.getMoneyLimitation().getMoneyLimitation_2().getData() + "元");
        if ("0".equals(model.getMoneyLimitation().getMoneyLimitation_1().getStatus())) {
            homeTvBorrowMoney1.setEnabled(false);
        } else if ("1".equals(model.getMoneyLimitation().getMoneyLimitation_1().getStatus())) {
            homeTvBorrowMoney1.setEnabled(true);
        }
        if ("0".equals(model.getMoneyLimitation().getMoneyLimitation_2().getStatus())) {
            homeTvBorrowMoney2.setEnabled(false);
        } else if ("1".equals(model.getMoneyLimitation().getMoneyLimitation_2().getStatus())) {
            homeTvBorrowMoney2.setEnabled(true);
        }
        homeTvBorrowLimit1.setText(model.getLoanDays().getLoanDays_1().getData() + "天");
        homeTvBorrowLimit1.setTag(model.getLoanDays().getLoanDays_1().getData());
        homeTvBorrowLimit2.setText(model.getLoanDays().getLoanDays_2().getData() + "天");
        homeTvBorrowLimit2.setTag(model.getLoanDays().getLoanDays_2().getData());

        money = AccountUtil.parseInt(model.getMoneyLimitation().getMoneyLimitation_2().getData());
        borrowLimit = AccountUtil.parseInt(model.getLoanDays().getLoanDays_1().getData());
        loanRate = AccountUtil.parseDouble(model.getLoanRate().getLoanRate_1().getData());
        repayRate = AccountUtil.parseDouble(model.getRepayRate().getRepayRate_1().getData());
        // The charge is taken up front: the user receives money minus the charge and repays money
        // plus money times repayRate.
        loanCharge = money * loanRate;
        getMoney = money - money * loanRate;
        repayMoney = money + money * repayRate;
        homeTvBorrowMoney.setText("" + money);
        homeTvGetMoney.setText(AccountUtil.DoubleToString(getMoney) + "元");
        homeTvLoanCharge.setText(AccountUtil.DoubleToString(loanCharge) + "元");
        homeTvRepayMoney.setText(AccountUtil.DoubleToString(repayMoney) + "元");
        homeTvTopBorrowLimit.setText("" + borrowLimit);
    }

    /**
     * 根据从网络获取的现在的借款方式来设置InitView
     *
     * @param model 从网络获取到的申请借款的基本信息
     */
    private void initLoanData(QueryLoanSettingBean model) {
        // Splits the flat settings list by settingType into amounts, terms, loan rates and repay
        // rates, orders each list with SortComparator, and writes the first two entries of each
        // kind into the buttons. Entries of any other type are dropped. A null or empty list
        // leaves every field and view unchanged. Loan and repay rates are read at
        // borrowLimitIndex, so each term's rates must sit at the same sorted position as the term.
        if (model.getLoanSettingList() != null && model.getLoanSettingList().size() > 0) {
            List<QueryLoanSettingBean.LoanSetting> totalList = model.getLoanSettingList();
            AppLogger.d("loan", "totalList == " + totalList.size());
            loanMoneyList = new ArrayList<>();
            loanDayList = new ArrayList<>();
            loanRateList = new ArrayList<>();
            repayRateList = new ArrayList<>();
            // Each entry goes into at most one list, chosen by an exact match on its type.
            for (int i = 0; i < totalList.size(); i++) {
                if ("moneyLimitation".equals(totalList.get(i).getSettingType())) {
                    loanMoneyList.add(totalList.get(i));
                } else if ("loanDays".equals(totalList.get(i).getSettingType())) {
                    loanDayList.add(totalList.get(i));
                } else if ("loanRate".equals(totalList.get(i).getSettingType())) {
                    loanRateList.add(totalList.get(i));
                } else if ("repayRate".equals(totalList.get(i).getSettingType())) {
                    repayRateList.add(totalList.get(i));
                }
            }
            // 设置排序
            Comparator comp = new SortComparator();
            Collections.sort(loanMoneyList, comp);
            Collections.sort(loanDayList, comp);
            Collections.sort(loanRateList, comp);
            Collections.sort(repayRateList, comp);
            // 设置借款金额
            if (loanMoneyList.size() > 1) {
                homeTvBorrowMoney1.setText(loanMoneyList.get(0).getSettingValue() + "元");
                homeTvBorrowMoney1.setTag(loanMoneyList.get(0).getSettingValue());
                homeTvBorrowMoney2.setText(loanMoneyList.get(1).getSettingValue() + "元");
                homeTvBorrowMoney2.setTag(loanMoneyList.get(1).getSettingValue());
            }
            // 给有效的money添加事件，然后给对应的tvHomeLoanMoney设置值
            if (homeTvBorrowMoney1.isEnabled()) {
                homeTvBorrowMoney1.setOnClickListener(this);
                tvHomeLoanMoney.setText(homeTvBorrowMoney2.getText().toString());
            } else {
                homeTvBorrowMoney2.setOnClickListener(this);
                tvHomeLoanMoney.setText(homeTvBorrowMoney1.getText().toString());
            }
            // 设置借款日期
            if (loanDayList.size() > 1) {
                homeTvBorrowLimit1.setText(loanDayList.get(0).getSettingValue() + "天");
                homeTvBorrowLimit2.setText(loanDayList.get(1).getSettingValue() + "天");
            }
            // 设置借款日期的TAG
            homeTvBorrowLimit1.setTag(loanDayList.get(0).getSettingValue());
            homeTvBorrowLimit2.setTag(loanDayList.get(1).getSettingValue());
            // 给有效的BorrowLimit添加事件，并且给对应的tvLoanDate设置值
            if (homeTvBorrowLimit1.isEnabled()) {
                homeTvBorrowLimit1.setOnClickListener(this);
                tvLoanDate.setText(homeTvBorrowLimit2.getText().toString());
                borrowLimit = Integer.parseInt(loanDayList.get(1).getSettingValue());
            } else {
                homeTvBorrowLimit2.setOnClickListener(this);
                tvLoanDate.setText(homeTvBorrowLimit1.getText().toString());
                borrowLimit = Integer.parseInt(loanDayList.get(0).getSettingValue());
            }
            // The amount follows the chosen amount button, the loan and repay rates the chosen term,
            // as setBorrowMoneyBg and setBorrowLimitBg set them.
            money = AccountUtil.parseInt(loanMoneyList.get(borrowMoneyIndex).getSettingValue());
            loanRate = AccountUtil.parseDouble(loanRateList.get(borrowLimitIndex).getSettingValue());
            // Without a repay rate at this position, repayRate keeps its earlier value (0.0 if
            // none was ever read), and repayMoney then equals money.
            if (repayRateList.size() > borrowLimitIndex) {
                repayRate = AccountUtil.parseDouble(repayRateList.get(borrowLimitIndex).getSettingValue());
            }
            // Example: money 2000 with loanRate 0.15 gives loanCharge 300 and getMoney 1700; with
            // repayRate 0.1, repayMoney is 2200.
            loanCharge = money * loanRate;
            getMoney = money - money * loanRate;
            repayMoney = money + money * repayRate;
            homeTvBorrowMoney.setText("" + money);
            homeTvGetMoney.setText(AccountUtil.DoubleToString(getMoney) + "元");
            homeTvLoanCharge.setText(AccountUtil.DoubleToString(loanCharge) + "元");
            homeTvRepayMoney.setText(AccountUtil.DoubleToString(repayMoney) + "元");
            homeTvTopBorrowLimit.setText("" + borrowLimit);
        }
    }

    private void initData() {
    }

    /**
     * Registers this fragment as the click listener of every tappable control, then builds a new
     * two-game list and adapter and gives that adapter to both game lists. It runs from
     * onCreateView and again after each successful settings reply, and each run replaces the
     * earlier adapter and item listeners.
     */
    private void initListener() {
        homeRelLoanMoney.setOnClickListener(this);
        homeRelRepayMoney.setOnClickListener(this);
        homeRelGetMoney.setOnClickListener(this);
        homeTvBorrowMoney1.setOnClickListener(this);
        homeTvBorrowMoney2.setOnClickListener(this);
        homeTvBorrowLimit1.setOnClickListener(this);
        homeTvBorrowLimit2.setOnClickListener(this);
        homeTvCommit.setOnClickListener(this);
        homeTvRepayCommit.setOnClickListener(this);
        homeTvRenew.setOnClickListener(this);
        homeTvRepayLoan.setOnClickListener(this);
        homeTvRenewBottom.setOnClickListener(this);
        homeTvRepayLoanBottom.setOnClickListener(this);
        homeRelLoanUse.setOnClickListener(this);
        homeMemberTvCommit.setOnClickListener(this);
        homeMemberBecomeTvRecharge.setOnClickListener(this);
        homeMemberPaidTvExtract.setOnClickListener(this);
        initGameList();
        // Both lists share one adapter, so they show the same games.
        homeMemberBecomeListGame.setAdapter(gameAdapter);
        homeMemberPaidListGame.setAdapter(gameAdapter);
        homeMemberBecomeListGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Not-yet-member list: any tap shows a dismissible notice that the games open only
                // after becoming a member.
                final DialogHaveTitleOneButton dialogHaveTitleOneButton = new DialogHaveTitleOneButton(mContext);
                dialogHaveTitleOneButton.setCanceledOnTouchOutside(true);
                dialogHaveTitleOneButton.setTitle("温馨提示")
                        .setContent("成为会员后您才可以畅玩游戏！")
                        .setButton("我知道了")
                        .setOnLeftClickListener(new DialogHaveTitleOneButton.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                dialogHaveTitleOneButton.dismiss();
                            }
                        }).show();
            }
        });
        homeMemberPaidListGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Paid list: opens the tapped game's link in WebViewBaseActivity. The position
                // indexes gameList, which backs the adapter rows.
                startActivity(WebViewBaseActivity.getAcIntent(mContext, gameList.get(position).getGameLink()));
            }
        });
    }

    /**
     * Dispatches each registered tap by view id. It covers the info dialogs for the charge, repay
     * and received rows, the amount and term selection, the loan-use toggle, the loan apply,
     * repay, renew and repay-loan taps, and the membership actions. Renew and repay-loan reuse
     * statusModel when it is set and query the order otherwise, while repay always queries it
     * again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_rel_loanMoney:
                // Splits the service charge into four listed parts of 10%, 40%, 40% and 10%, which
                // add up to loanCharge. Example: loanCharge 200 lists 20 and 80 twice each.
                String loanCharge1 = AccountUtil.DoubleToString(loanCharge * 0.1);
                String loanCharge4 = AccountUtil.DoubleToString(loanCharge * 0.4);
                String money1 = loanCharge1 + "元" + "；";
                String money4 = loanCharge4 + "元" + "；" + "\t\n";
                // When the two formatted figures differ in length, such as a one-digit against a
                // two-digit integer part, the 10% lines get two tabs instead of one.
                if (loanCharge1.length() == loanCharge4.length()) {
                    money1 += "\t\n";
                } else {
                    money1 += "\t\t\n";
                }
                DialogHaveTitleOneButton dialogHaveTitleOneButton = new DialogHaveTitleOneButton(mContext);
                dialogHaveTitleOneButton.setCanceledOnTouchOutside(true);
                dialogHaveTitleOneButton.setTitle("服务费用")
                        .setContent("1、平台服务费：" + money1
                                + "2、信息认证费：" + money4
                                + "3、风控服务费：" + money4
                                + "4、风险管理费：" + money1)
                        .setButton("已知悉")
                        .setOnLeftClickListener(new DialogHaveTitleOneButton.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                dialogHaveTitleOneButton.dismiss();
                            }
                        }).show();
                break;
            case R.id.home_rel_repayMoney:
                final DialogHaveTitleOneButton dialogRepayMoney = new DialogHaveTitleOneButton(mContext);
                dialogRepayMoney.setCanceledOnTouchOutside(true);
                dialogRepayMoney.setTitle("到期还款")
                        .setContent("到期还款=借款金额+借款利息")
                        .setButton("已知悉")
                        .setOnLeftClickListener(new DialogHaveTitleOneButton.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                dialogRepayMoney.dismiss();
                            }
                        }).show();
                break;
            case R.id.home_rel_getMoney:
                final DialogHaveTitleOneButton dialogGetMoney = new DialogHaveTitleOneButton(mContext);
                dialogGetMoney.setCanceledOnTouchOutside(true);
                dialogGetMoney.setTitle("到账金额")
                        .setContent("到账金额=借款金额-服务费用")
                        .setButton("已知悉")
                        .setOnLeftClickListener(new DialogHaveTitleOneButton.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                dialogGetMoney.dismiss();
                            }
                        }).show();
                break;
            // The amount buttons map to indices 0 to 3. setBorrowMoneyBg ignores a repeat of the
            // current index and acts only once at least two amounts have arrived.
            case R.id.home_tv_borrowMoney1:
                setBorrowMoneyBg(0);
                break;
            case R.id.home_tv_borrowMoney2:
                setBorrowMoneyBg(1);
                break;
            case R.id.home_tv_borrowMoney3:
                setBorrowMoneyBg(2);
                break;
            case R.id.home_tv_borrowMoney4:
                setBorrowMoneyBg(3);
                break;
            case R.id.home_tv_borrowLimit1:
                setBorrowLimitBg(0);
                break;
            case R.id.home_tv_borrowLimit2:
                setBorrowLimitBg(1);
                break;
            case R.id.home_rel_loanUse:
                // 未测量出高度时按133dp展开
                int height = homeRecyclerViewLoanUse.getMeasuredHeight() <=10 ? (int) (133 * mDensity) : homeRecyclerViewLoanUse.getMeasuredHeight();
                // Example: at density 3 with no usable measurement, the list expands to 399 px.
                HiddenAnimUtils.newInstance(mContext, homeLinLoanUseList, homeIvLoanUse, height).toggle();
                break;
            case R.id.home_tv_commit:
                AppLogger.d(TAG, "money = " + money);
                AppLogger.d(TAG, "borrowLimit = " + borrowLimit);
                AppLogger.d(TAG, "loanRate = " + loanRate);
                if (BaseApplication.mLoginState) {
                    // The amount is read again from the button tag of the selected option (1 =
                    // second), so it follows the configured value even if money was changed
                    // elsewhere. Until the settings reply has set the tags, the defaults stay.
                    if (homeTvBorrowMoney1.getTag() != null) {
                        if (borrowMoneyIndex == 1) {
                            money = Integer.parseInt(homeTvBorrowMoney2.getTag().toString());
                        } else {
                            money = Integer.parseInt(homeTvBorrowMoney1.getTag().toString());
                        }
                    }
                    // InformationActivity gets the amount and term that were sent, even if the
                    // selection changes while the request is in flight.
                    final int appliedMoney = money;
                    final int appliedLimit = borrowLimit;
                    // Sends the amount and term as text, with the third argument fixed to "1".
                    // Code "000000" with an order id opens InformationActivity; without an order
                    // id, the server msg is toasted. "040000" shows the msg in a one-button
                    // dialog, and any other code toasts it.
                    webHubNewEngin.loanApply("" + appliedMoney, "" + appliedLimit, "1", new Response.Listener<ApplyLoanBean>() {
                        @Override
                        public void onResponse(ApplyLoanBean response) {
                            if (response != null) {
                                if ("000000".equals(response.code)) {
                                    if (!TextUtils.isEmpty(response.getLoanOrderId())) {
                                        loanOrderId = response.getLoanOrderId();
                                        AppLogger.d("InformationActivity", "loanOrderId = " + loanOrderId);
                                        startActivity(InformationActivity.getReturnIntent(mContext, loanOrderId, appliedMoney + "", appliedLimit + "",mZhimaAuthStatus));
                                    } else {
                                        UIUtils.showToastCommon(mContext, "" + response.msg);
                                    }
                                } else if ("040000".equals(response.code)) {
                                    final DialogNoTitleOneButton dialogNoTitleOneButton = new DialogNoTitleOneButton(mContext);
                                    dialogNoTitleOneButton.setCanceledOnTouchOutside(true);
                                    dialogNoTitleOneButton.setContent("" + response.msg)
                                            .setButton("确定")
                                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                                @Override
                                                public void excuteLeft() {
                                                    dialogNoTitleOneButton.dismiss();
                                                }
                                            }).show();
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });
                } else {
                    // Logged out: a toast asks the user to log in, LoginActivity opens, and no
                    // request is sent.
                    UIUtils.showToastCommon(mContext, "请先登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.home_tv_repayCommit:
                // Fetches the order again instead of using statusModel. It then opens
                // RepayTypeActivity with the order id, the repayPlanId kept from the last render,
                // the periods term, an empty string and the fresh total. Codes "000000" and
                // "237102" are both accepted.
                webHubNewEngin.queryCurrentLoanOrder(new Response.Listener<QueryCurrentLoanOrderBean>() {
                    @Override
                    public void onResponse(QueryCurrentLoanOrderBean response) {

                        if (response != null) {
                            if ("000000".equals(response.code) || "237102".equals(response.code)) {
                                statusModel = response;
                                loanOrderId = response.getLoanOrderId();
                                startActivity(RepayTypeActivity.getReturnIntent(mContext, loanOrderId, repayPlanId + "", statusModel.getPeriodsTerm() + "", "", response.getRepayTotalAmount() + ""));
                            } else {
                                UIUtils.showToastCommon(mContext, "" + response.msg);
                            }
                        } else {
                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                        }
                    }
                });
                break;
            case R.id.home_tv_renew:
                // With a cached order, getCost runs at once. Otherwise the order is fetched and
                // cached first, and then priced.
                if (statusModel != null) {
                    getCost();
                } else {
                    webHubNewEngin.queryCurrentLoanOrder(new Response.Listener<QueryCurrentLoanOrderBean>() {
                        @Override
                        public void onResponse(QueryCurrentLoanOrderBean response) {

                            if (response != null) {
                                if ("000000".equals(response.code) || "237102".equals(response.code)) {
                                    statusModel = response;
                                    loanOrderId = response.getLoanOrderId();
                                    getCost();
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });
                }
                break;
            case R.id.home_tv_repayLoan:
                // Same caching rule as renew, leading to getRepayLoanCost.
                if (statusModel != null) {
                    getRepayLoanCost();
                } else {
                    webHubNewEngin.queryCurrentLoanOrder(new Response.Listener<QueryCurrentLoanOrderBean>() {
                        @Override
                        public void onResponse(QueryCurrentLoanOrderBean response) {

                            if (response != null) {
                                if ("000000".equals(response.code) || "237102".equals(response.code)) {
                                    statusModel = response;
                                    loanOrderId = response.getLoanOrderId();
                                    getRepayLoanCost();
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });
                }
                break;
            case R.id.home_member_tv_commit:
                // Rechecks the membership status. "00" swaps the review panel for the
                // become-member panel. "01" or "10" shows a notice that the review is being
                // expedited. Anything else reads the current order again and re-renders the screen
                // through setHomeShowView.
                webHubEngin.activityLoanStatus("", "", "", new Response.Listener<ActivityLoanStatusBean>() {
                    @Override
                    public void onResponse(ActivityLoanStatusBean response) {
                        if (response != null) {
                            if ("000000".equals(response.code)) {
                                if ("00".equals(response.getStatus())) {
                                    homeLinMemberExamine.setVisibility(View.GONE);
                                    homeLinMemberBecome.setVisibility(View.VISIBLE);
                                } else if ("01".equals(response.getStatus()) || "10".equals(response.getStatus())) {
                                    final DialogHaveTitleOneButton dialog = new DialogHaveTitleOneButton(mContext);
                                    dialog.setTitle("温馨提示")
                                            .setContent("我们正在加急审核，请稍后，同时请保持关注短信通知！")
                                            .setButton("确定")
                                            .setOnLeftClickListener(new DialogHaveTitleOneButton.OnDoubleClickListener() {
                                                @Override
                                                public void excuteLeft() {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                } else {
                                    webHubNewEngin.queryCurrentLoanOrder(new Response.Listener<QueryCurrentLoanOrderBean>() {
                                        @Override
                                        public void onResponse(QueryCurrentLoanOrderBean response) {

                                            if (response != null) {
                                                if ("000000".equals(response.code) || "237102".equals(response.code)) {
                                                    setHomeShowView(response);
                                                } else {
                                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                                }
                                            } else {
                                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                            }
                                        }
                                    });
                                }
                            } else {
                                UIUtils.showToastCommon(getContext(), "" + response.msg);
                            }
                        } else {
                            UIUtils.showToastCommon(getContext(), "请求失败，请检查网络连接是否通畅");
                        }
                    }
                });

                break;
            case R.id.home_member_become_tv_recharge:
                // 缴纳会员费
                webHubEngin.customerOrderPayCostCalculation(loanOrderId, "09", "", "", new Response.Listener<CustomerOrderPayCostCalculationBean>() {
                    @Override
                    public void onResponse(CustomerOrderPayCostCalculationBean bean) {
                        if (bean != null) {
                            if ("000000".equals(bean.code)) {

                                // Runs only after the fee calculation returns "000000".
                                // loanOrderId in that first call comes from the last current-order
                                // reply.
                                webHubNewEngin.queryCurrentLoanOrder(new Response.Listener<QueryCurrentLoanOrderBean>() {
                                    @Override
                                    public void onResponse(QueryCurrentLoanOrderBean response) {

                                        if (response != null) {
                                            if ("000000".equals(response.code) || "237102".equals(response.code)) {
                                                statusModel = response;
                                                loanOrderId = response.getLoanOrderId();
                                                // The pay amount comes from the first reply,
                                                // captured by this nested listener; the order id and
                                                // term come from the second.
                                                startActivity(MemberCostTypeActivity.getReturnIntent(mContext, loanOrderId, repayPlanId + "", statusModel.getPeriodsTerm() + "", "", bean.getPayAmount() + ""));
                                            } else {
                                                UIUtils.showToastCommon(mContext, "" + response.msg);
                                            }
                                        } else {
                                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                        }
                                    }
                                });
                            } else {
                                UIUtils.showToastCommon(mContext, "" + bean.msg);
                            }
                        } else {
                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                        }
                    }
                });
                break;
            case R.id.home_member_paid_tv_extract:
                // 提额
                webHubEngin.activityLoanStatus("", "", "", new Response.Listener<ActivityLoanStatusBean>() {
                    @Override
                    public void onResponse(ActivityLoanStatusBean response) {
                        // Extract opens only for status "00", with loanOrderId, memberCost (the
                        // formatted loan amount) and periodsTerm as stored by initUserStatus. Any
                        // other status or code gives the same try-later toast.
                        if (response != null) {
                            if ("000000".equals(response.code)) {
                                if ("00".equals(response.getStatus())) {
                                    startActivity(ExtractActivity.getReturnIntent(mContext, loanOrderId, memberCost, periodsTerm));
                                } else {
                                    UIUtils.showToastCommon(mContext, "提额操作失败，请稍后重试");
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "提额操作失败，请稍后重试");
                            }
                        } else {
                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                        }
                    }
                });

                break;
            case R.id.home_tv_renew_bottom:
                // Bottom renew button: same path as home_tv_renew.
                if (statusModel != null) {
                    getCost();
                } else {
                    webHubNewEngin.queryCurrentLoanOrder(new Response.Listener<QueryCurrentLoanOrderBean>() {
                        @Override
                        public void onResponse(QueryCurrentLoanOrderBean response) {

                            if (response != null) {
                                if ("000000".equals(response.code) || "237102".equals(response.code)) {
                                    statusModel = response;
                                    loanOrderId = response.getLoanOrderId();
                                    getCost();
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });
                }
                break;
            case R.id.home_tv_repayLoan_bottom:
                // Bottom repay-loan button: same path as home_tv_repayLoan.
                if (statusModel != null) {
                    getRepayLoanCost();
                } else {
                    webHubNewEngin.queryCurrentLoanOrder(new Response.Listener<QueryCurrentLoanOrderBean>() {
                        @Override
                        public void onResponse(QueryCurrentLoanOrderBean response) {

                            if (response != null) {
                                if ("000000".equals(response.code) || "237102".equals(response.code)) {
                                    statusModel = response;
                                    loanOrderId = response.getLoanOrderId();
                                    getRepayLoanCost();
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 获取展期费用
     */
    private void getCost() {
        // Prices a normal renewal for the cached order and shows RenewDialog. The dialog lists the
        // current amount, due date, total and term next to the renewal due date, repay amount and
        // service fee. It needs loanOrderId and a non-null statusModel, because the term is read
        // before the request goes out. Code "237104" shows RenewPromptDialog instead; any other
        // code toasts the msg.
        webHubEngin.normalExtensionCostCalculation(loanOrderId, "" + repayPlanId, "" + statusModel.getPeriodsTerm(), "", new Response.Listener<NormalExtensionCostCalculationBean>() {
            @Override
            public void onResponse(final NormalExtensionCostCalculationBean costResponse) {
                if (costResponse != null) {
                    if ("000000".equals(costResponse.code)) {
                        if (null != statusModel) {
                            final RenewDialog renewDialog = new RenewDialog(mContext);
                            // An outside tap does not close the dialog. Its commit opens
                            // RenewTypeActivity with the renewal service fee and then dismisses
                            // the dialog.
                            renewDialog.setCanceledOnTouchOutside(false);
                            renewDialog.setData(AccountUtil.DoubleToString(statusModel.getLoanAmount()), DateUtils.long2StringDate(statusModel.getLoanRepayDate()), AccountUtil.DoubleToString(statusModel.getRepayTotalAmount()), statusModel.getPeriodsTerm() + "", costResponse.getNormalExtensionRepayDate(), AccountUtil.DoubleToString(costResponse.getNormalExtensionRepayAmount()), AccountUtil.DoubleToString(costResponse.getNormalExtensionServiceAmount()))
                                    .setRepayChooseInface(new RenewDialog.RenewDialogInface() {
                                        @Override
                                        public void renewCommit() {
                                            startActivity(RenewTypeActivity.getReturnIntent(mContext, loanOrderId, repayPlanId + "", statusModel.getPeriodsTerm() + "", "", AccountUtil.DoubleToString(costResponse.getNormalExtensionServiceAmount())));
                                            renewDialog.dismiss();
                                        }
                                    }).show();
                        }
                    } else if ("237104".equals(costResponse.code)) {
                        RenewPromptDialog dialog = new RenewPromptDialog(mContext);
                        dialog.show();
                    } else {

                        UIUtils.showToastCommon(mContext, "" + costResponse.msg);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    /**
     * 获取还款费用
     */
    private void getRepayLoanCost() {
        // Prices an overdue renewal for the cached order and shows RepayLoanDialog with the order
        // figures plus the penalty, service fees, new due date, repay amount and total. It has the
        // same preconditions as getCost. The two protocol callbacks open fixed web pages. Commit
        // opens RepayLoanTypeActivity with the total, taking the order id from statusModel rather
        // than loanOrderId.
        webHubEngin.overdueExtensionCostCalculation(loanOrderId, "" + repayPlanId, "" + statusModel.getPeriodsTerm(), "", new Response.Listener<OverdueExtensionCostCalculationBean>() {
            @Override
            public void onResponse(final OverdueExtensionCostCalculationBean costResponse) {

                if (costResponse != null) {
                    if ("000000".equals(costResponse.code)) {
                        if (null != statusModel) {
                            final RepayLoanDialog repayLoanDialog = new RepayLoanDialog(mContext);
                            repayLoanDialog.setCanceledOnTouchOutside(false);
                            repayLoanDialog.setData(AccountUtil.DoubleToString(statusModel.getLoanAmount()), DateUtils.long2StringDate(statusModel.getLoanRepayDate()), AccountUtil.DoubleToString(statusModel.getRepayTotalAmount()), AccountUtil.DoubleToString(costResponse.getPreLoanPenaltyAmount()), statusModel.getPeriodsTerm() + "", AccountUtil.DoubleToString(costResponse.getOverdueExtensionServiceAmount()), AccountUtil.DoubleToString(costResponse.getNewLoanServiceAmount()), costResponse.getOverdueExtensionRepayDate(), AccountUtil.DoubleToString(costResponse.getOverdueExtensionRepayAmount()), AccountUtil.DoubleToString(costResponse.getTotalAmount()))
                                    .setRepayLoanDialogInface(new RepayLoanDialog.RepayLoanDialogInface() {
                                        @Override
                                        public void protocol1() {
                                            startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.app-host.example/xjsyh/h5/serviceProtocol.html"));

                                        }

                                        @Override
                                        public void protocol2() {
                                            startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.app-host.example/xjsyh/h5/loan.html"));
                                        }

                                        @Override
                                        public void repayLoanCommit() {
                                            startActivity(RepayLoanTypeActivity.getReturnIntent(mContext, statusModel.getLoanOrderId() + "", repayPlanId + "", statusModel.getPeriodsTerm() + "", "", AccountUtil.DoubleToString(costResponse.getTotalAmount())));

                                            repayLoanDialog.dismiss();
                                        }
                                    }).show();

                        }
                    } else {
                        UIUtils.showToastCommon(mContext, "" + costResponse.msg);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    /**
     * 设置各种状态
     *
     * @param index 角标
     */
    private void setBorrowMoneyBg(int index) {
        // Moves the selection between the two amount buttons: the previous pick turns gray and
        // clickable, the other turns orange and disabled, and the top label copies the new pick.
        // Example: with index 1 selected, a tap on button 1 (index 0) grays button 2, highlights
        // button 1, sets money to the first sorted amount and recomputes the three amounts with
        // the current rates. A repeat tap, or a tap before two amounts exist, returns early.
        if (borrowMoneyIndex == index || loanMoneyList == null || loanMoneyList.size() < 2) {
            return;
        } else {
            if (borrowMoneyIndex == 0) {
                homeTvBorrowMoney1.setBackgroundResource(R.drawable.share_white_bg_gray_radius);
                homeTvBorrowMoney1.setTextColor(getResources().getColor(R.color.text_gray_99));
                homeTvBorrowMoney1.setEnabled(true);
                homeTvBorrowMoney2.setBackgroundResource(R.drawable.share_white_bg_orange_radius);
                homeTvBorrowMoney2.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
                homeTvBorrowMoney2.setEnabled(false);
                tvHomeLoanMoney.setText(homeTvBorrowMoney2.getText().toString());
            } else if (borrowMoneyIndex == 1) {
                homeTvBorrowMoney2.setBackgroundResource(R.drawable.share_white_bg_gray_radius);
                homeTvBorrowMoney2.setTextColor(getResources().getColor(R.color.text_gray_99));
                homeTvBorrowMoney2.setEnabled(true);
                homeTvBorrowMoney1.setBackgroundResource(R.drawable.share_white_bg_orange_radius);
                homeTvBorrowMoney1.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
                homeTvBorrowMoney1.setEnabled(false);
                tvHomeLoanMoney.setText(homeTvBorrowMoney1.getText().toString());
            }
            // money changes only for index 0 or 1; the rates stay as the current term set them.
            if (index == 0) {
                money = AccountUtil.parseInt(loanMoneyList.get(0).getSettingValue());
            } else if (index == 1) {
                money = AccountUtil.parseInt(loanMoneyList.get(1).getSettingValue());
            }
            loanCharge = money * loanRate;
            getMoney = money - money * loanRate;
            repayMoney = money + money * repayRate;
            homeTvBorrowMoney.setText("" + money);
            homeTvGetMoney.setText(AccountUtil.DoubleToString(getMoney) + "元");
            homeTvLoanCharge.setText(AccountUtil.DoubleToString(loanCharge) + "元");
            homeTvRepayMoney.setText(AccountUtil.DoubleToString(repayMoney) + "元");
            borrowMoneyIndex = index;
        }
    }

    /**
     * 设置借款的期限的信息的点击事件
     *
     * @param index 角标
     */
    private void setBorrowLimitBg(int index) {
        // Same swap for the two term buttons. The style swap reads borrowLimit from the
        // highlighted button's tag. The index branch then reads it again from the sorted list,
        // together with the loan rate at that index, and reads the repay rate only if the list has
        // that index. Unlike the amount swap, money is kept; only the derived amounts and the top
        // term figure change.
        if (borrowLimitIndex == index || loanDayList == null || loanDayList.size() < 2) {
            return;
        } else {
            if (borrowLimitIndex == 0) {
                homeTvBorrowLimit1.setBackgroundResource(R.drawable.share_white_bg_gray_radius);
                homeTvBorrowLimit1.setTextColor(getResources().getColor(R.color.text_gray_99));
                homeTvBorrowLimit1.setEnabled(true);
                homeTvBorrowLimit2.setBackgroundResource(R.drawable.share_white_bg_orange_radius);
                homeTvBorrowLimit2.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
                homeTvBorrowLimit2.setEnabled(false);
                tvLoanDate.setText(homeTvBorrowLimit2.getText().toString());
                borrowLimit = Integer.parseInt(homeTvBorrowLimit2.getTag().toString());
            } else if (borrowLimitIndex == 1) {
                homeTvBorrowLimit2.setBackgroundResource(R.drawable.share_white_bg_gray_radius);
                homeTvBorrowLimit2.setTextColor(getResources().getColor(R.color.text_gray_99));
                homeTvBorrowLimit2.setEnabled(true);
                homeTvBorrowLimit1.setBackgroundResource(R.drawable.share_white_bg_orange_radius);
                homeTvBorrowLimit1.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
                homeTvBorrowLimit1.setEnabled(false);
                tvLoanDate.setText(homeTvBorrowLimit1.getText().toString());
                borrowLimit = Integer.parseInt(homeTvBorrowLimit1.getTag().toString());
            }
            if (index == 0) {
                borrowLimit = AccountUtil.parseInt(loanDayList.get(0).getSettingValue());
                loanRate = AccountUtil.parseDouble(loanRateList.get(0).getSettingValue());
                // The repay rate is only read when the list has an entry for the chosen term.
                if (null != repayRateList && repayRateList.size() > 0) {
                    repayRate = AccountUtil.parseDouble(repayRateList.get(0).getSettingValue());
                }
            } else if (index == 1) {
                borrowLimit = AccountUtil.parseInt(loanDayList.get(1).getSettingValue());
                loanRate = AccountUtil.parseDouble(loanRateList.get(1).getSettingValue());
                if (null != repayRateList && repayRateList.size() > 1) {
                    repayRate = AccountUtil.parseDouble(repayRateList.get(1).getSettingValue());
                }
            }
            loanCharge = money * loanRate;
            getMoney = money - money * loanRate;
            repayMoney = money + money * repayRate;
            homeTvGetMoney.setText(AccountUtil.DoubleToString(getMoney) + "元");
            homeTvLoanCharge.setText(AccountUtil.DoubleToString(loanCharge) + "元");
            homeTvRepayMoney.setText(AccountUtil.DoubleToString(repayMoney) + "元");
            homeTvTopBorrowLimit.setText("" + borrowLimit);
            borrowLimitIndex = index;
        }
    }

    /**
     * 初始化游戏的列表
     */
    private void initGameList() {
        // Builds the fixed two-game list, each entry with an icon, link, name and fixed popularity
        // text, and a new HomeGameAdapter over it. Each call replaces both gameList and
        // gameAdapter.
        HomeGameBean feiche = new HomeGameBean();
        feiche.setGameMipMap(R.mipmap.icon_feiche);
        feiche.setGameLink("https://static.app-host.example/games/link/h5_feiche.html");
        feiche.setGameName("暴力飞车");
        feiche.setGamePopularity("8421");

        HomeGameBean haidao = new HomeGameBean();
        haidao.setGameMipMap(R.mipmap.icon_haidao);
        haidao.setGameLink("https://static.app-host.example/games/link/h5_haidao.html");
        haidao.setGameName("海盗旋转");
        haidao.setGamePopularity("9631");
        gameList = new ArrayList<>();
        gameList.add(feiche);
        gameList.add(haidao);
        gameAdapter = new HomeGameAdapter(mContext, gameList);
    }

    /**
     * Runs on every return to the screen: it scrolls to the top and builds a new retry dialog
     * before any request that might show it. Logged in, it queries the current order and the
     * settings again. Logged out, it resets to the plain loan form with both bottom buttons
     * hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.d("HomeFragment", "HomeFragment onResume");
        homeEsv.smoothScrollTo(0, 0);
        dialogExit = new DialogExit(mContext);
        dialogExit.setCanceledOnTouchOutside(false);
        dialogExit.setContent("服务器开小差，请重试").setButton("重试");
        if (BaseApplication.mLoginState) {
            initUserStatus();
            requestData();
        } else {
            homeRelLoanModule.setVisibility(View.VISIBLE);
            homeLinMember.setVisibility(View.GONE);
            homeLinLoanView.setVisibility(View.VISIBLE);
            homeLinExamineView.setVisibility(View.GONE);
            homeLinRepayView.setVisibility(View.GONE);
            homeTvTitle.setText("借款");
            homeTvRepayLoanBottom.setVisibility(View.GONE);
            homeTvRenewBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the current order. On "000000" or "237102" it caches statusModel, loanOrderId,
     * memberCost (the loan amount as text) and periodsTerm, renders the order and closes a retry
     * dialog still on screen. Any other code or a null reply shows the retry dialog, whose button
     * calls this method again.
     */
    private void initUserStatus() {
        webHubNewEngin.queryCurrentLoanOrder(new Response.Listener<QueryCurrentLoanOrderBean>() {
            @Override
            public void onResponse(QueryCurrentLoanOrderBean response) {

                if (response != null) {
                    if ("000000".equals(response.code) || "237102".equals(response.code)) {
                        statusModel = response;
                        loanOrderId = response.getLoanOrderId();
                        memberCost = AccountUtil.DoubleToString(response.getLoanAmount());
                        periodsTerm = response.getPeriodsTerm() + "";
                        setHomeShowView(response);
                        if (dialogExit != null) {
                            if (dialogExit.isShowing()) {
                                dialogExit.dismiss();
                            }
                        }
                    } else {
                        dialogExit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                                initUserStatus();
                            }
                        }).show();
                    }
                } else {
                    dialogExit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
                        @Override
                        public void excuteLeft() {
                            initUserStatus();
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the injected views. The requests sent so far are cancelled with the activity
        // (BaseActivity.onDestroy); the delayed banner request, not sent yet, is dropped here.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
    }

    /**
     * Only forwards to the superclass. Results of the started activities are not read here;
     * returning to this screen runs onResume, which queries the order again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
