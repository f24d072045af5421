/*
 * Shows the current loan next to the terms of a renewal and passes the confirm tap to
 * RenewDialogInface. The constructor sizes the window to full width, inflates the layout, binds
 * the views and wires the confirm and close listeners. setData then fills in the texts and
 * setRepayChooseInface supplies the callback; each returns the dialog for chaining. Confirming
 * leaves the dialog open, while the close icon dismisses it.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gs.xjsyh.R;

/**
 * 延期
 */

public class RenewDialog extends Dialog {

    private TextView dialog_renew_tv_oldLoanMoney;
    private TextView dialog_renew_tv_oldDate;
    private TextView dialog_renew_tv_oldRepayMoney;
    private TextView dialog_renew_tv_renewDays;
    private TextView dialog_renew_tv_renewDate;
    private TextView dialog_renew_tv_renewRepayMoney;
    private TextView dialog_renew_tv_oldCost;
    private TextView dialog_renew_tv_commit;

    private ImageView dialog_renew_iv_close;

    private RenewDialogInface renewDialogInface;

    private Context mContext;
    private RenewDialog instance;

    public RenewDialog(Context context) {
        super(context, R.style.dialogWrong);
        instance = this;
        mContext = context;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_renew);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        initView();
        initListener();
    }

    public RenewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RenewDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        dialog_renew_tv_oldLoanMoney = findViewById(R.id.dialog_renew_tv_oldLoanMoney);
        dialog_renew_tv_oldDate = findViewById(R.id.dialog_renew_tv_oldDate);
        dialog_renew_tv_oldRepayMoney = findViewById(R.id.dialog_renew_tv_oldRepayMoney);
        dialog_renew_tv_renewDays = findViewById(R.id.dialog_renew_tv_renewDays);
        dialog_renew_tv_renewDate = findViewById(R.id.dialog_renew_tv_renewDate);
        dialog_renew_tv_renewRepayMoney = findViewById(R.id.dialog_renew_tv_renewRepayMoney);
        dialog_renew_tv_oldCost = findViewById(R.id.dialog_renew_tv_oldCost);

        dialog_renew_tv_commit = findViewById(R.id.dialog_renew_tv_commit);

        dialog_renew_iv_close = findViewById(R.id.dialog_renew_iv_close);
    }

    //oldLoanMoney, oldDate, oldRepayMoney, renewDays, renewDate, renewRepayMoney, oldCost
    public RenewDialog setData(String oldLoanMoney, String oldDate, String oldRepayMoney,
                               String renewDays, String renewDate, String renewRepayMoney, String oldCost) {
        // The amounts get the suffix 元 and renewDays gets 天, while both dates are shown as given.
        // For example, oldLoanMoney "1000" displays as "1000元", and a null amount displays as
        // "null元".
        dialog_renew_tv_oldLoanMoney.setText(oldLoanMoney + "元");
        dialog_renew_tv_oldDate.setText(oldDate);
        dialog_renew_tv_oldRepayMoney.setText(oldRepayMoney + "元");
        dialog_renew_tv_renewDays.setText(renewDays + "天");
        dialog_renew_tv_renewDate.setText(renewDate);
        dialog_renew_tv_renewRepayMoney.setText(renewRepayMoney + "元");
        dialog_renew_tv_oldCost.setText(oldCost + "元");
        return instance;
    }

    private void initListener() {
        dialog_renew_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open, so the callback decides whether to dismiss it. The
                // callback must have been supplied through setRepayChooseInface before this tap.
                renewDialogInface.renewCommit();
            }
        });
        dialog_renew_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores the renewal callback fired by the confirm view and returns the dialog for chaining.
     */
    public RenewDialog setRepayChooseInface(RenewDialogInface renewDialogInface) {
        this.renewDialogInface = renewDialogInface;
        return instance;
    }

    /**
     * Called once per tap on the confirm view and takes no arguments.
     */
    public interface RenewDialogInface {
        void renewCommit();
    }
}
