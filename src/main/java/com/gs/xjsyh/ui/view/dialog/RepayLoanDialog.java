/*
 * Shows a centred renewal confirmation dialog. It fills its text views from strings the caller
 * supplies and passes taps on the two agreement links and the submit button to a callback
 * interface the caller supplies. A caller builds it with the single-context constructor, chains
 * setData and setRepayLoanDialogInface (both return the dialog), then shows it. Submitting reaches
 * the callback only while the agreement checkbox is ticked; otherwise a toast asks the user to
 * agree to both agreements. The close icon dismisses the dialog without notifying the callback.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.utils.UIUtils;

/***
 * 续期
 * 
 * */
public class RepayLoanDialog extends Dialog {

	/**
	 * Self reference returned by the chained setters; only the single-context constructor assigns
	 * it.
	 */
	private RepayLoanDialog instance;
	private TextView dialog_repay_loan_tv_oldLoanMoney,
			dialog_repay_loan_tv_oldDate, dialog_repay_loan_tv_oldRepayMoney,
			dialog_repay_loan_tv_oldOverdueMoney,
			dialog_repay_loan_tv_repayLoanDays, dialog_repay_loan_tv_poundage,
			dialog_repay_loan_tv_serviceMoney,
			dialog_repay_loan_tv_repayLoanDate,
			dialog_repay_loan_tv_repayMoney, dialog_repay_loan_tv_totalCost,
			dialog_repay_loan_tv_protocol1, dialog_repay_loan_tv_protocol2,
			dialog_repay_loan_tv_commit;
	private ImageView dialog_repay_loan_iv_close;
	private CheckBox dialog_repay_loan_cb;
	private Context mContext;

	public RepayLoanDialog(Context context, int theme) {
		super(context, theme);
	}

	protected RepayLoanDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor applies the layout, looks up the views and attaches the listeners; the
	 * window is full width and its height wraps the content.
	 */
	public RepayLoanDialog(Context context) {
		super(context, R.style.dialogWrong);
		instance = this;
		this.mContext = context;
		// The window attributes are edited in place and written back with setAttributes after the
		// content view is set.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		setContentView(R.layout.dialog_repay_loan);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		// initView must run before initListener, because the listeners are attached to the views
		// that initView looks up.
		initView();
		initListener();
	}

	private void initView() {
		dialog_repay_loan_tv_oldLoanMoney = (TextView) findViewById(R.id.dialog_repay_loan_tv_oldLoanMoney);
		dialog_repay_loan_tv_oldDate = (TextView) findViewById(R.id.dialog_repay_loan_tv_oldDate);
		dialog_repay_loan_tv_oldRepayMoney = (TextView) findViewById(R.id.dialog_repay_loan_tv_oldRepayMoney);
		dialog_repay_loan_tv_oldOverdueMoney = (TextView) findViewById(R.id.dialog_repay_loan_tv_oldOverdueMoney);
		dialog_repay_loan_tv_repayLoanDays = (TextView) findViewById(R.id.dialog_repay_loan_tv_repayLoanDays);
		dialog_repay_loan_tv_poundage = (TextView) findViewById(R.id.dialog_repay_loan_tv_poundage);
		dialog_repay_loan_tv_serviceMoney = (TextView) findViewById(R.id.dialog_repay_loan_tv_serviceMoney);
		dialog_repay_loan_tv_repayLoanDate = (TextView) findViewById(R.id.dialog_repay_loan_tv_repayLoanDate);
		dialog_repay_loan_tv_repayMoney = (TextView) findViewById(R.id.dialog_repay_loan_tv_repayMoney);
		dialog_repay_loan_tv_totalCost = (TextView) findViewById(R.id.dialog_repay_loan_tv_totalCost);
		dialog_repay_loan_tv_protocol1 = (TextView) findViewById(R.id.dialog_repay_loan_tv_protocol1);
		dialog_repay_loan_tv_protocol2 = (TextView) findViewById(R.id.dialog_repay_loan_tv_protocol2);
		dialog_repay_loan_tv_commit = (TextView) findViewById(R.id.dialog_repay_loan_tv_commit);
		dialog_repay_loan_iv_close = (ImageView) findViewById(R.id.dialog_repay_loan_iv_close);
		dialog_repay_loan_cb = (CheckBox) findViewById(R.id.dialog_repay_loan_cb);

	}

	/**
	 * Appends a unit to each amount, 元 for money and 天 for the day count, and leaves the two dates
	 * as given; for example, oldLoanMoney "1000" shows as 1000元. A null argument is concatenated
	 * as the text null. Returns this dialog so calls can be chained.
	 */
	public RepayLoanDialog setData(String oldLoanMoney, String oldDate,
			String oldRepayMoney, String oldOverdueMoney,
			String repayLoanDays, String poundage, String serviceMoney,
			String repayLoanDate, String repayMoney, String totalCost) {
		dialog_repay_loan_tv_oldLoanMoney.setText(oldLoanMoney + "元");
		dialog_repay_loan_tv_oldDate.setText(oldDate);
		dialog_repay_loan_tv_oldRepayMoney.setText(oldRepayMoney + "元");
		dialog_repay_loan_tv_oldOverdueMoney.setText(oldOverdueMoney + "元");
		dialog_repay_loan_tv_repayLoanDays.setText(repayLoanDays + "天");
		dialog_repay_loan_tv_poundage.setText(poundage + "元");
		dialog_repay_loan_tv_serviceMoney.setText(serviceMoney + "元");
		// Concatenating with an empty string turns a null date into the text null rather than
		// passing null to setText.
		dialog_repay_loan_tv_repayLoanDate.setText(""+repayLoanDate);
		dialog_repay_loan_tv_repayMoney.setText(repayMoney + "元");
		dialog_repay_loan_tv_totalCost.setText(totalCost + "元");
		return instance;
	}

	private void initListener() {
		dialog_repay_loan_tv_protocol1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// These handlers call the interface without a null check, so
				// setRepayLoanDialogInface must be called before the user can tap.
				repayLoanDialogInface.protocol1();
			}
		});
		dialog_repay_loan_tv_protocol2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				repayLoanDialogInface.protocol2();
			}
		});
		dialog_repay_loan_tv_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog stays open either way, so dismissing it after a successful submit is
				// left to the callback.
				if (dialog_repay_loan_cb.isChecked()) {
					repayLoanDialogInface.repayLoanCommit();
				} else {
					UIUtils.showToastCommon(mContext, "请同意《用户偿贷服务协议》和《用户偿贷借款协议》");
				}
			}
		});
		dialog_repay_loan_iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	private RepayLoanDialogInface repayLoanDialogInface;

	public RepayLoanDialog setRepayLoanDialogInface(
			RepayLoanDialogInface repayLoanDialogInface) {
		this.repayLoanDialogInface = repayLoanDialogInface;
		return instance;
	}

	public interface RepayLoanDialogInface {
		void protocol1();

		void protocol2();

		void repayLoanCommit();
	}

}
