/*
 * Centered dialog with a title, a message and one button that works once. A tap calls the
 * listener, then disables the button and greys its text, and setEnable(true) restores it. Neither
 * the back key nor an outside touch closes it while it shows, so the listener or other code has to
 * dismiss it.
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
 * 带标题且只有一个按钮的弹框
 */
public class DialogHaveTitleOneButton extends Dialog {

    private OnDoubleClickListener mdouble; // double监听
    private TextView tvDialogTitle; // 标题
    private TextView tvDialogContent; // 内容
    private TextView btn1Dialog; // 按钮
    /**
     * Used by setEnable to look up the button colors.
     */
    private Context mContext; // 上下文

    DialogHaveTitleOneButton instance;

    public DialogHaveTitleOneButton(Context context) {
        super(context, R.style.dialogWrong);
        mContext = context;
        instance = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        super.setContentView(R.layout.dialog_havetitle_onebutton);
        tvDialogTitle = (TextView) super.findViewById(R.id.tv_dialog_title);
        tvDialogContent = (TextView) super.findViewById(R.id.tv_dialog_content);
        btn1Dialog = (TextView) super.findViewById(R.id.btn1_dialog);
        initListener();
        setCanceledOnTouchOutside(false);
    }

    /**
     * The one hook for the single button, which calls excuteLeft.
     */
    public DialogHaveTitleOneButton setOnLeftClickListener(OnDoubleClickListener doubl) {
        this.mdouble = doubl;
        return instance;
    }

    private void initListener() {
        btn1Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the button is disabled, so if the listener calls
                // setEnable(true), the next line undoes it right away.
                mdouble.excuteLeft();
                setEnable(false);
            }
        });
    }

    public DialogHaveTitleOneButton setEnable(boolean enable) {
        // instance is this, so this acts on the dialog's own button.
        instance.btn1Dialog.setEnabled(enable);
        // Orange as the layout draws it while enabled, grey while disabled.
        instance.btn1Dialog.setTextColor(mContext.getResources().getColor(enable ? R.color.text_orange_fe7411 : R.color.text_gray_99));
        return instance;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument fills the layout's title view,
     * not the window title.
     */
    public DialogHaveTitleOneButton setTitle(String title) {
        tvDialogTitle.setText(title);
        return instance;
    }

    public DialogHaveTitleOneButton setContent(String content) {
        tvDialogContent.setText(content);
        return instance;
    }

    public DialogHaveTitleOneButton setButton(String content) {
        btn1Dialog.setText(content);
        return instance;
    }

    @Override
    public void onBackPressed() {
        if (instance == null || !instance.isShowing()) { // 显示时屏蔽返回键
            super.onBackPressed();
        }
    }

    public interface OnDoubleClickListener {
        // 交互事件接口
        // 点击左边按钮执行
        void excuteLeft();
    }
}
