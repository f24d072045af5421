/*
 * A centred dialog with a content line and left and right buttons. The constructor sets the window
 * gravity and inflates the layout before looking up the views. The setters return the same dialog
 * so calls can be chained. Taps are passed to the listener without a null check, so
 * setOnDoubleClickListener must be called before the dialog is shown.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gs.xjsyh.R;

/**
 * 无标题且带左右两个按钮的弹框
 */
public class DialogNoTitleDoubleButton extends Dialog {

    private OnDoubleClickListener mdouble; // double监听
    private TextView tvDialogContent; // 内容
    private TextView btn1Dialog, btn2Dialog; // 按钮
    private Context c; // 上下文
    /**
     * Holds this, which every setter returns so calls chain.
     */
    DialogNoTitleDoubleButton instance;

    public DialogNoTitleDoubleButton(Context context) {
        super(context, R.style.dialogWrong);
        c = context;
        instance = this;
        // The window's attributes are read, changed and set back, because changing the returned
        // params alone does not apply gravity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // The content must be set before findViewById, which searches only the inflated layout.
        setContentView(R.layout.dialog_notitle_doublebutton);
        tvDialogContent = (TextView) findViewById(R.id.tv_dialog_content);
        btn1Dialog = (TextView) findViewById(R.id.btn1_dialog);
        btn2Dialog = (TextView) findViewById(R.id.btn2_dialog);
        initListener();
    }

    public DialogNoTitleDoubleButton setOnDoubleClickListener(OnDoubleClickListener doubl) {
        this.mdouble = doubl;
        return instance;
    }

    private void initListener() {
        btn1Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog; the listener has to close it.
                mdouble.excuteLeft();
            }
        });
        btn2Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdouble.excuteRight();
            }
        });
    }

    public DialogNoTitleDoubleButton setContent(String content) {
        tvDialogContent.setText(content);
        return instance;
    }

    public DialogNoTitleDoubleButton setButtonLeft(String btn) {
        btn1Dialog.setText(btn);
        return instance;
    }

    public DialogNoTitleDoubleButton setButtonRight(String btn) {
        btn2Dialog.setText(btn);
        return instance;
    }

    public interface OnDoubleClickListener {
        // 交互事件接口
        // 点击左边按钮执行
        void excuteLeft();

        // 点击右边按钮执行
        void excuteRight();
    }
}
