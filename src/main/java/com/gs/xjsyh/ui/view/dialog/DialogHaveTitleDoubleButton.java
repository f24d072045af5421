/*
 * Centered dialog with a title, a message and left and right buttons. The constructor inflates the
 * layout, finds the four text views and wires each button to one listener method. The setters
 * change text and return the same dialog, so they can be chained before show. The listener must be
 * set before a button is tapped, and neither button closes the dialog itself.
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
 * 带标题且带左右两个按钮的弹框
 */
public class DialogHaveTitleDoubleButton extends Dialog {

    private OnDoubleClickListener mdouble; // double监听
    private TextView tvDialogTitle; // 标题
    private TextView tvDialogContent; // 内容
    private TextView btn1Dialog, btn2Dialog; // 按钮
    private Context c; // 上下文
    /**
     * Returned by every setter for chaining.
     */
    DialogHaveTitleDoubleButton instance;

    public DialogHaveTitleDoubleButton(Context context) {
        super(context, R.style.dialogWrong);
        c = context;
        instance = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        super.setContentView(R.layout.dialog_havetitle_doublebutton);
        tvDialogTitle = (TextView) super.findViewById(R.id.tv_dialog_title);
        tvDialogContent = (TextView) super.findViewById(R.id.tv_dialog_content);
        btn1Dialog = (TextView) super.findViewById(R.id.btn1_dialog);
        btn2Dialog = (TextView) super.findViewById(R.id.btn2_dialog);
        initListener();
    }

    public DialogHaveTitleDoubleButton setOnDoubleClickListener(OnDoubleClickListener doubl) {
        this.mdouble = doubl;
        return instance;
    }

    private void initListener() {
        btn1Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button maps to excuteLeft; the dialog stays open.
                mdouble.excuteLeft();
            }
        });
        btn2Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button maps to excuteRight; the dialog stays open.
                mdouble.excuteRight();
            }
        });
    }

    /**
     * 标题
     */
    public DialogHaveTitleDoubleButton setTitle(String title) {
        // This overloads Dialog.setTitle(CharSequence) and does not override it: a String argument
        // lands here and fills the layout's title view, while a CharSequence argument reaches the
        // base window title.
        tvDialogTitle.setText(title);
        return instance;
    }

    public DialogHaveTitleDoubleButton setContent(String content) {
        tvDialogContent.setText(content);
        return instance;
    }

    public DialogHaveTitleDoubleButton setButtonLeft(String btn) {
        btn1Dialog.setText(btn);
        return instance;
    }

    public DialogHaveTitleDoubleButton setButtonRight(String btn) {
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
