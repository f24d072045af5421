/*
 * Shows a fixed prompt in a centered, full-width window, and both its confirm text and its close
 * icon just dismiss it. It has no setters or callback, so a caller can only notice the closing
 * through Dialog's own dismiss listener.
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

public class RenewPromptDialog extends Dialog {

    private TextView dialog_renew_prompt_tv_commit;
    private ImageView dialog_renew_prompt_iv_close;

    private Context mContext;
    private RenewPromptDialog instance;

    public RenewPromptDialog(Context context) {
        super(context, R.style.dialogWrong);
        instance = this;
        mContext = context;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_renew_prompt);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Pushes the MATCH_PARENT width and WRAP_CONTENT height set above to the window.
        getWindow().setAttributes(params);
        initView();
        initListener();
    }

    public RenewPromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RenewPromptDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        dialog_renew_prompt_tv_commit = findViewById(R.id.dialog_renew_prompt_tv_commit);
        dialog_renew_prompt_iv_close = findViewById(R.id.dialog_renew_prompt_iv_close);
    }

    private void initListener() {
        // Confirm and close behave the same way; neither tells the caller which one was tapped.
        dialog_renew_prompt_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_renew_prompt_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
