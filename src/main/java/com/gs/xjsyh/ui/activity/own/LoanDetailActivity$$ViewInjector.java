/*
 * Binds the views of LoanDetailActivity's layout to its fields, and clears them again. inject
 * looks up each id through the ButterKnife finder in the source, casts the view to the field's
 * declared type and stores it on the target. reset sets the same twenty-five fields back to null.
 * The two methods must cover the same fields. inject must run after the layout holding these ids
 * has been set on the source, because every lookup is required.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.view.ElasticScrollView;
import com.gs.xjsyh.ui.view.ListViewForScrollView;

public class LoanDetailActivity$$ViewInjector
{
	/**
	 * Each binding follows one pattern. findRequiredView resolves the id against source, and when
	 * no view carries that id it fails using the quoted description, so one missing id in the
	 * layout stops the whole binding. The cast then throws a ClassCastException if the view in the
	 * layout has a different type from the field. The local view is reused for every lookup and
	 * holds nothing of its own once the field is assigned.
	 */
	public static void inject(ButterKnife.Finder finder, final LoanDetailActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
		target.ivFinish = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_shouldPayMoney, "field 'loanDetailTvShouldPayMoney'");
		target.loanDetailTvShouldPayMoney = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_loanAmount, "field 'loanDetailTvLoanAmount'");
		target.loanDetailTvLoanAmount = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_loanLimit, "field 'loanDetailTvLoanLimit'");
		target.loanDetailTvLoanLimit = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_loanCost, "field 'loanDetailTvLoanCost'");
		target.loanDetailTvLoanCost = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_filingDate, "field 'loanDetailTvFilingDate'");
		target.loanDetailTvFilingDate = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_loadDate, "field 'loanDetailTvLoadDate'");
		target.loanDetailTvLoadDate = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_repayDate, "field 'loanDetailTvRepayDate'");
		target.loanDetailTvRepayDate = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_repayment_date, "field 'tvRepaymentDate'");
		target.tvRepaymentDate = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_status, "field 'loanDetailTvStatus'");
		target.loanDetailTvStatus = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_contract, "field 'loanDetailTvContract'");
		target.loanDetailTvContract = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_rel_contract, "field 'loanDetailRelContract'");
		target.loanDetailRelContract = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_actualRepayDate, "field 'loanDetailTvActualRepayDate'");
		target.loanDetailTvActualRepayDate = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_repayType, "field 'loanDetailTvRepayType'");
		target.loanDetailTvRepayType = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_repayMoney, "field 'loanDetailTvRepayMoney'");
		target.loanDetailTvRepayMoney = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_lin_repayDetail, "field 'loanDetailLinRepayDetail'");
		target.loanDetailLinRepayDetail = (LinearLayout) view;
		// The activity scrolls loanDetailScroll back to the top after each list is filled and in
		// onResume, so this field must be bound before any request callback or resume reaches it.
		view = finder.findRequiredView(source, R.id.loan_detail_scroll, "field 'loanDetailScroll'");
		target.loanDetailScroll = (ElasticScrollView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_list_repay, "field 'loanDetailListRepay'");
		target.loanDetailListRepay = (ListViewForScrollView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_tv_service_contract, "field 'loanDetailTvServiceContract'");
		target.loanDetailTvServiceContract = (TextView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_rel_service_contract, "field 'loanDetailRelServiceContract'");
		target.loanDetailRelServiceContract = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.loan_detail_list_renew, "field 'loanDetailListRenew'");
		target.loanDetailListRenew = (ListViewForScrollView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_lin_renewDetail, "field 'loanDetailLinRenewDetail'");
		target.loanDetailLinRenewDetail = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.loan_detail_list_repayLoan, "field 'loanDetailListRepayLoan'");
		target.loanDetailListRepayLoan = (ListViewForScrollView) view;
		view = finder.findRequiredView(source, R.id.loan_detail_lin_repayLoanDetail, "field 'loanDetailLinRepayLoanDetail'");
		target.loanDetailLinRepayLoanDetail = (LinearLayout) view;
	}

	/**
	 * Drops the target's reference to every view bound in inject, one field per assignment, so the
	 * activity no longer holds the views. After this call, any callback in the activity that
	 * touches these fields sees null.
	 */
	public static void reset(LoanDetailActivity target)
	{
		target.ivFinish = null;
		target.tvTitle = null;
		target.loanDetailTvShouldPayMoney = null;
		target.loanDetailTvLoanAmount = null;
		target.loanDetailTvLoanLimit = null;
		target.loanDetailTvLoanCost = null;
		target.loanDetailTvFilingDate = null;
		target.loanDetailTvLoadDate = null;
		target.loanDetailTvRepayDate = null;
		target.tvRepaymentDate = null;
		target.loanDetailTvStatus = null;
		target.loanDetailTvContract = null;
		target.loanDetailRelContract = null;
		target.loanDetailTvActualRepayDate = null;
		target.loanDetailTvRepayType = null;
		target.loanDetailTvRepayMoney = null;
		target.loanDetailLinRepayDetail = null;
		target.loanDetailScroll = null;
		target.loanDetailListRepay = null;
		target.loanDetailTvServiceContract = null;
		target.loanDetailRelServiceContract = null;
		target.loanDetailListRenew = null;
		target.loanDetailLinRenewDetail = null;
		target.loanDetailListRepayLoan = null;
		target.loanDetailLinRepayLoanDetail = null;
	}
}
