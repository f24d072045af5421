/*
 * Centered dialog with a message and one button whose back key ends the app. While it shows,
 * pressing back finishes every activity through ActivityCollector and then kills the current
 * process. The button only forwards the tap to the listener, which must be set before it is
 * tapped. The content and button text setters return the same dialog so they can be chained.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.control.ActivityCollector;

/**
 * 退出
 */
public class DialogExit extends Dialog {

    private OnDoubleClickListener mdouble; // double监听
    private TextView tvDialogContent; // 内容
    private Context c; // 上下文
    /**
     * This dialog itself, which the chained setters return.
     */
    private DialogExit instance;
    private TextView btn1Dialog;

    public DialogExit(Context context) {
        super(context, R.style.dialogWrong);
        c = context;
        instance = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // Shares its layout with DialogNoTitleOneButton, so the ids looked up below are the same.
        setContentView(R.layout.dialog_notitle_onebutton);
        btn1Dialog = (TextView) findViewById(R.id.btn1_dialog);
        tvDialogContent = (TextView) findViewById(R.id.tv_dialog_content);
        initListener();
    }

    public DialogExit setOnDoubleClickListener(OnDoubleClickListener doubl) {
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

    public DialogExit setContent(String content) {
        tvDialogContent.setText(content);
        return instance;
    }

    public DialogExit setButton(String content) {
        btn1Dialog.setText(content);
        return instance;
    }

    @Override
    public void onBackPressed() {
        // When the dialog is not showing, back falls through to the normal dialog handling.
        if (instance != null && instance.isShowing()) { // 弹框显示时按返回键退出应用
            // 干掉当前进程下的所有activity
            ActivityCollector.finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());   // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        } else {
            super.onBackPressed();
        }
    }

    public interface OnDoubleClickListener {
        // 交互事件接口
        // 点击左边按钮执行
        void excuteLeft();
    }
}
