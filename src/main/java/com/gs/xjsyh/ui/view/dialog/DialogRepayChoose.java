/*
 * Lets the user choose between a bank-card and a zfb repayment and reports that choice through
 * RepayChooseInface. The one-argument constructor inflates the layout, finds the views and wires
 * the listeners. After that, setMoney, setBankCardInfo and setRepayChooseInface fill the dialog in
 * as a chain. Row taps and checkbox changes all go through setRepayChooseBg, which restyles both
 * rows, sets both boxes and records the result in isChooseBankCard; the commit button reads that
 * field.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.utils.UIUtils;

/**
 * 还款选择
 */

public class DialogRepayChoose extends Dialog {

    /**
     * The selected method that commit passes on; true means bank card. It starts true, while the
     * checkboxes keep whatever state the layout gives them until the first selection.
     */
    private boolean isChooseBankCard = true;

    private TextView dialog_repay_choose_tv_money;
    private TextView dialog_repay_choose_tv_bankCard;
    private TextView dialog_repay_choose_tv_zfb;
    private TextView dialog_repay_choose_tv_commit;

    private RelativeLayout dialog_repay_choose_rel_bankCard;
    private RelativeLayout dialog_repay_choose_rel_zfb;

    private ImageView dialog_repay_choose_iv_close;
    private ImageView dialog_repay_choose_iv_bankCard;
    private ImageView dialog_repay_choose_iv_zfb;

    private CheckBox dialog_repay_choose_cb_bankCard;
    private CheckBox dialog_repay_choose_cb_zfb;

    private RepayChooseInface repayChooseInface;

    private Context mContext;
    private DialogRepayChoose instance;

    /**
     * Only this constructor inflates the layout and binds the views, so the setters below rely on
     * it having run.
     */
    public DialogRepayChoose(Context context) {
        super(context, R.style.dialogWrong);
        instance = this;
        mContext = context;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_repay_choose);
        initView();
        initListener();
    }

    public DialogRepayChoose(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogRepayChoose(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        dialog_repay_choose_tv_money = findViewById(R.id.dialog_repay_choose_tv_money);
        dialog_repay_choose_tv_bankCard = findViewById(R.id.dialog_repay_choose_tv_bankCard);
        dialog_repay_choose_tv_zfb = findViewById(R.id.dialog_repay_choose_tv_zfb);
        dialog_repay_choose_tv_commit = findViewById(R.id.dialog_repay_choose_tv_commit);

        dialog_repay_choose_rel_bankCard = findViewById(R.id.dialog_repay_choose_rel_bankCard);
        dialog_repay_choose_rel_zfb = findViewById(R.id.dialog_repay_choose_rel_zfb);

        dialog_repay_choose_iv_close = findViewById(R.id.dialog_repay_choose_iv_close);
        dialog_repay_choose_iv_bankCard = findViewById(R.id.dialog_repay_choose_iv_bankCard);
        dialog_repay_choose_iv_zfb = findViewById(R.id.dialog_repay_choose_iv_zfb);

        dialog_repay_choose_cb_bankCard = findViewById(R.id.dialog_repay_choose_cb_bankCard);
        dialog_repay_choose_cb_zfb = findViewById(R.id.dialog_repay_choose_cb_zfb);
    }

    private void initListener() {
        dialog_repay_choose_rel_bankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRepayChooseBg(true);
            }
        });
        dialog_repay_choose_rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRepayChooseBg(false);
            }
        });
        dialog_repay_choose_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_repay_choose_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither box checked only the toast shows, and commit is not called.
                if (!dialog_repay_choose_cb_bankCard.isChecked() && !dialog_repay_choose_cb_zfb.isChecked()) {
                    UIUtils.showToastCommon(mContext, "请选择支付方式");
                    return;
                }
                // Commit leaves the dialog open, so the callback decides what happens next.
                // setRepayChooseInface must have been called first, because the callback is called
                // here without a check.
                repayChooseInface.commit(isChooseBankCard);
            }
        });
        // Each box maps its new state to a method, so the two boxes act as a radio pair.
        // Unchecking the bank box (isChecked false) selects zfb, and unchecking the zfb box
        // (!false = true) selects the bank card, so tapping a checked box moves the choice to the
        // other one.
        dialog_repay_choose_cb_bankCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setRepayChooseBg(isChecked);
            }
        });
        dialog_repay_choose_cb_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setRepayChooseBg(!isChecked);
            }
        });
    }

    /**
     * Applies one selection to every view: the chosen row gets text_gray_33 and its normal icon,
     * and the other row gets text_gray_99 and its dark icon. The setChecked calls re-enter the
     * checkbox listeners, but CompoundButton only notifies on a real change and each re-entry asks
     * for the same selection, so the calls settle. For example, tapping the zfb row while the bank
     * box is checked calls this with false. Unchecking the bank box then calls it again with
     * false, checking zfb calls it with !true = false, and those nested calls change nothing more.
     */
    private void setRepayChooseBg(boolean isBankCard) {
        if (isBankCard) {
            dialog_repay_choose_tv_bankCard.setTextColor(mContext.getResources().getColor(R.color.text_gray_33));
            dialog_repay_choose_tv_zfb.setTextColor(mContext.getResources().getColor(R.color.text_gray_99));
            dialog_repay_choose_iv_bankCard.setBackgroundResource(R.mipmap.icon_bank_card);
            dialog_repay_choose_iv_zfb.setBackgroundResource(R.mipmap.icon_zfb_dark);
            dialog_repay_choose_cb_bankCard.setChecked(true);
            dialog_repay_choose_cb_zfb.setChecked(false);
            isChooseBankCard = true;
        }
        else {
            dialog_repay_choose_tv_bankCard.setTextColor(mContext.getResources().getColor(R.color.text_gray_99));
            dialog_repay_choose_tv_zfb.setTextColor(mContext.getResources().getColor(R.color.text_gray_33));
            dialog_repay_choose_iv_bankCard.setBackgroundResource(R.mipmap.icon_bank_card_dark);
            dialog_repay_choose_iv_zfb.setBackgroundResource(R.mipmap.icon_zfb);
            dialog_repay_choose_cb_bankCard.setChecked(false);
            dialog_repay_choose_cb_zfb.setChecked(true);
            isChooseBankCard = false;
        }
    }

    /**
     * Appending "" shows a null argument as the text "null" instead of clearing the view.
     */
    public DialogRepayChoose setMoney(String money) {
        dialog_repay_choose_tv_money.setText(money + "");
        return instance;
    }

    public DialogRepayChoose setBankCardInfo(String bankName, String bankNumber) {
        // Shows the name followed by the last four characters of bankNumber, so "12345678" adds
        // "(尾号5678)". A number shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        dialog_repay_choose_tv_bankCard.setText(bankName + "(尾号" + bankNumber.substring(bankNumber.length() - 4, bankNumber.length()) + ")");
        return instance;
    }

    public DialogRepayChoose setRepayChooseInface(RepayChooseInface repayChooseInface) {
        this.repayChooseInface = repayChooseInface;
        return instance;
    }

    /**
     * Receives true for the bank card and false for zfb.
     */
    public interface RepayChooseInface {
        void commit(boolean isChooseBankCard);
    }
}
