/*
 * Displays a centered, full-width message and closes when its commit view is tapped. The
 * one-argument constructor inflates the layout and binds both views, so setData works only on a
 * dialog built that way.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gs.xjsyh.R;

public class NoticeDialog extends Dialog {

    private TextView dialog_notice_tv_content;
    private TextView dialog_notice_tv_commit;

    private NoticeDialog instance;

    private Context mContext;

    public NoticeDialog(Context context) {
        super(context, R.style.dialogWrong);
        instance = this;
        mContext = context;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_notice);
        // The window theme may still add margins.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        initView();
        initListener();
    }

    private void initView() {
        dialog_notice_tv_commit = findViewById(R.id.dialog_notice_tv_commit);
        dialog_notice_tv_content = findViewById(R.id.dialog_notice_tv_content);
    }

    /**
     * Returns the dialog so the text can be set and show() called in one chain.
     */
    public NoticeDialog setData(String content) {
        dialog_notice_tv_content.setText(content);
        return instance;
    }

    private void initListener() {
        dialog_notice_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commit view only closes the dialog and sends no result back to the caller.
                dismiss();
            }
        });
    }

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NoticeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
