/*
 * Binds the home screen's widgets from an inflated layout into the fields of a HomeFragment, and
 * clears those fields again. inject looks up each widget by its resource id through a
 * ButterKnife.Finder, casts it to the field's declared type and stores it on the fragment. reset
 * sets the same fields back to null in the same order. inject has to run after the layout exists
 * and before the fragment reads any of these fields; reset belongs after the views are torn down,
 * and any field read after it is null.
 */
package com.gs.xjsyh.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.view.ElasticScrollView;
import com.gs.xjsyh.ui.view.ListViewForScrollView;

/**
 * Holds no state of its own: both methods are static and work only on the HomeFragment passed to
 * them, so one class serves every fragment instance.
 */
public class HomeFragment$$ViewInjector {
  /**
   * Each step finds a view in source, casts it and assigns it to a field, top to bottom; the
   * fields are package-visible on HomeFragment so this class can write them directly. How source
   * is searched (a View's children, an Activity's window and so on) depends on which Finder is
   * passed, which is why source is typed as Object.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    // One local is reused for every lookup; it holds each found view only until the next line
    // casts and stores it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and puts the quoted
    // description into the message. For example, if the layout lacks R.id.tv_loan_money, the
    // exception names field 'tvHomeLoanMoney' and no field on the fragment is assigned. A failure
    // partway through leaves earlier fields set and later ones at their previous values.
    view = finder.findRequiredView(source, R.id.tv_loan_money, "field 'tvHomeLoanMoney'");
    // The cast is unchecked until it runs: if the layout declares a different widget class for
    // this id, a ClassCastException is thrown here, after the lookup itself succeeded.
    target.tvHomeLoanMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_loan_date, "field 'tvLoanDate'");
    target.tvLoanDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'homeTvTitle'");
    target.homeTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_borrowMoney, "field 'homeTvBorrowMoney'");
    target.homeTvBorrowMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_getMoney, "field 'homeTvGetMoney'");
    target.homeTvGetMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_loanCharge, "field 'homeTvLoanCharge'");
    target.homeTvLoanCharge = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_rel_loanMoney, "field 'homeRelLoanMoney'");
    // Container fields such as this RelativeLayout are bound like the text views, so the fragment
    // can show, hide or attach listeners to a whole block of the screen through one reference.
    target.homeRelLoanMoney = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_tv_repayMoney, "field 'homeTvRepayMoney'");
    target.homeTvRepayMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_borrowMoney1, "field 'homeTvBorrowMoney1'");
    target.homeTvBorrowMoney1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_borrowMoney2, "field 'homeTvBorrowMoney2'");
    target.homeTvBorrowMoney2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_borrowMoney3, "field 'homeTvBorrowMoney3'");
    target.homeTvBorrowMoney3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_borrowMoney4, "field 'homeTvBorrowMoney4'");
    target.homeTvBorrowMoney4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_borrowLimit1, "field 'homeTvBorrowLimit1'");
    target.homeTvBorrowLimit1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_borrowLimit2, "field 'homeTvBorrowLimit2'");
    target.homeTvBorrowLimit2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_commit, "field 'homeTvCommit'");
    target.homeTvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_esv, "field 'homeEsv'");
    // ElasticScrollView is one of the app's own view classes, so the layout element for home_esv
    // must be that class or a subclass for this cast to pass.
    target.homeEsv = (ElasticScrollView) view;
    view = finder.findRequiredView(source, R.id.home_lin_loanView, "field 'homeLinLoanView'");
    target.homeLinLoanView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_rel_repayMoney, "field 'homeRelRepayMoney'");
    target.homeRelRepayMoney = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_rel_getMoney, "field 'homeRelGetMoney'");
    target.homeRelGetMoney = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_tv_loanUse, "field 'homeTvLoanUse'");
    target.homeTvLoanUse = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_iv_loanUse, "field 'homeIvLoanUse'");
    target.homeIvLoanUse = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_recyclerView_loanUse, "field 'homeRecyclerViewLoanUse'");
    // The field is the support-library RecyclerView imported above, so the layout must declare
    // that class, or a subclass of it, for R.id.home_recyclerView_loanUse.
    target.homeRecyclerViewLoanUse = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.home_lin_loanUseList, "field 'homeLinLoanUseList'");
    target.homeLinLoanUseList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_rel_loanUse, "field 'homeRelLoanUse'");
    target.homeRelLoanUse = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_tv_examineMoney, "field 'homeTvExamineMoney'");
    target.homeTvExamineMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_examineLimit, "field 'homeTvExamineLimit'");
    target.homeTvExamineLimit = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_examineExplain, "field 'homeTvExamineExplain'");
    target.homeTvExamineExplain = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee_releasing, "field 'tvFeeReleasing'");
    target.tvFeeReleasing = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_lin_examineView, "field 'homeLinExamineView'");
    target.homeLinExamineView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_tv_repayViewMoney, "field 'homeTvRepayViewMoney'");
    target.homeTvRepayViewMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_repayViewLimit, "field 'homeTvRepayViewLimit'");
    target.homeTvRepayViewLimit = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_repayCommit, "field 'homeTvRepayCommit'");
    target.homeTvRepayCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_lin_repayView, "field 'homeLinRepayView'");
    target.homeLinRepayView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_tv_overdueExplain, "field 'homeTvOverdueExplain'");
    target.homeTvOverdueExplain = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_topBorrowLimit, "field 'homeTvTopBorrowLimit'");
    target.homeTvTopBorrowLimit = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_renew, "field 'homeTvRenew'");
    target.homeTvRenew = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_lin_renew, "field 'homeLinRenew'");
    target.homeLinRenew = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_tv_repayLoan, "field 'homeTvRepayLoan'");
    target.homeTvRepayLoan = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_lin_repayLoan, "field 'homeLinRepayLoan'");
    target.homeLinRepayLoan = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_tv_renew_bottom, "field 'homeTvRenewBottom'");
    target.homeTvRenewBottom = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_tv_repayLoan_bottom, "field 'homeTvRepayLoanBottom'");
    target.homeTvRepayLoanBottom = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_member_tv_commit, "field 'homeMemberTvCommit'");
    // The member section (commit button, examine, become and paid blocks) is bound in the same
    // pass as the loan views, so every one of these ids must be present in the inflated layout
    // even when that section is not shown.
    target.homeMemberTvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_lin_member_examine, "field 'homeLinMemberExamine'");
    target.homeLinMemberExamine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_member_become_tv_recharge, "field 'homeMemberBecomeTvRecharge'");
    target.homeMemberBecomeTvRecharge = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_lin_member_become, "field 'homeLinMemberBecome'");
    target.homeLinMemberBecome = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_member_paid_tv_money, "field 'homeMemberPaidTvMoney'");
    target.homeMemberPaidTvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_member_paid_tv_extract, "field 'homeMemberPaidTvExtract'");
    target.homeMemberPaidTvExtract = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_member_paid_lin, "field 'homeMemberPaidLin'");
    target.homeMemberPaidLin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_lin_member, "field 'homeLinMember'");
    target.homeLinMember = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_rel_loanModule, "field 'homeRelLoanModule'");
    target.homeRelLoanModule = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_member_become_list_game, "field 'homeMemberBecomeListGame'");
    // Both list fields use the app's ListViewForScrollView type; the two lookups use different
    // ids, home_member_become_list_game and home_member_paid_list_game, so each field gets its own
    // list.
    target.homeMemberBecomeListGame = (ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.home_member_paid_list_game, "field 'homeMemberPaidListGame'");
    target.homeMemberPaidListGame = (ListViewForScrollView) view;
  }

  /**
   * Only clears references; it does not touch the views themselves, detach listeners or adapters,
   * or check whether inject ran first. It is harmless to call on a fragment whose fields are
   * already null.
   */
  public static void reset(HomeFragment target) {
    // Fields are cleared in the same order inject assigned them, one assignment per bound field,
    // so a field added to inject needs a matching line here or its view stays referenced after the
    // layout is gone.
    target.tvHomeLoanMoney = null;
    target.tvLoanDate = null;
    target.homeTvTitle = null;
    target.homeTvBorrowMoney = null;
    target.homeTvGetMoney = null;
    target.homeTvLoanCharge = null;
    target.homeRelLoanMoney = null;
    target.homeTvRepayMoney = null;
    target.homeTvBorrowMoney1 = null;
    target.homeTvBorrowMoney2 = null;
    target.homeTvBorrowMoney3 = null;
    target.homeTvBorrowMoney4 = null;
    target.homeTvBorrowLimit1 = null;
    target.homeTvBorrowLimit2 = null;
    target.homeTvCommit = null;
    target.homeEsv = null;
    target.homeLinLoanView = null;
    target.homeRelRepayMoney = null;
    target.homeRelGetMoney = null;
    target.homeTvLoanUse = null;
    target.homeIvLoanUse = null;
    target.homeRecyclerViewLoanUse = null;
    target.homeLinLoanUseList = null;
    target.homeRelLoanUse = null;
    target.homeTvExamineMoney = null;
    target.homeTvExamineLimit = null;
    target.homeTvExamineExplain = null;
    target.tvFeeReleasing = null;
    target.homeLinExamineView = null;
    target.homeTvRepayViewMoney = null;
    target.homeTvRepayViewLimit = null;
    target.homeTvRepayCommit = null;
    target.homeLinRepayView = null;
    target.homeTvOverdueExplain = null;
    target.homeTvTopBorrowLimit = null;
    target.homeTvRenew = null;
    target.homeLinRenew = null;
    target.homeTvRepayLoan = null;
    target.homeLinRepayLoan = null;
    target.homeTvRenewBottom = null;
    target.homeTvRepayLoanBottom = null;
    target.homeMemberTvCommit = null;
    target.homeLinMemberExamine = null;
    target.homeMemberBecomeTvRecharge = null;
    target.homeLinMemberBecome = null;
    target.homeMemberPaidTvMoney = null;
    target.homeMemberPaidTvExtract = null;
    target.homeMemberPaidLin = null;
    target.homeLinMember = null;
    target.homeRelLoanModule = null;
    target.homeMemberBecomeListGame = null;
    // After this last assignment any code in HomeFragment that reads one of these fields without a
    // null check fails until inject runs again.
    target.homeMemberPaidListGame = null;
  }
}
