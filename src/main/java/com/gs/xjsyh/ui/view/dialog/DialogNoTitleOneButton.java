/*
 * Centered dialog with a message and one button, using the same layout as DialogExit but keeping
 * the default back key handling. A tap on the button calls the listener's only method and does not
 * close the dialog, so the listener must be set before it is shown and decides what happens next.
 * Content and button text are set through chained setters.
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
 * 无标题且只有一个按钮的弹框
 */
public class DialogNoTitleOneButton extends Dialog {

    private OnDoubleClickListener mdouble; // double监听
    private TextView tvDialogContent; // 内容
    private Context c; // 上下文
    /**
     * This dialog itself, which the chained setters return.
     */
    private DialogNoTitleOneButton instance;
    private TextView btn1Dialog;

    public DialogNoTitleOneButton(Context context) {
        super(context, R.style.dialogWrong);
        c = context;
        instance = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setContentView(R.layout.dialog_notitle_onebutton);
        btn1Dialog = (TextView) findViewById(R.id.btn1_dialog);
        tvDialogContent = (TextView) findViewById(R.id.tv_dialog_content);
        // Runs after the lookups because the click wiring uses btn1Dialog.
        initListener();
    }

    public DialogNoTitleOneButton setOnDoubleClickListener(OnDoubleClickListener doubl) {
        instance.mdouble = doubl;
        return instance;
    }

    private void initListener() {
        btn1Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not closed here; the listener decides what follows.
                mdouble.excuteLeft();
            }
        });

    }

    public DialogNoTitleOneButton setContent(String content) {
        tvDialogContent.setText(content);
        return instance;
    }

    public DialogNoTitleOneButton setButton(String content) {
        btn1Dialog.setText(content);
        return instance;
    }

    public interface OnDoubleClickListener {
        // 交互事件接口
        // 点击左边按钮执行
        void excuteLeft();
    }
}
