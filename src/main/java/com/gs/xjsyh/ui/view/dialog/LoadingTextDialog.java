package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.gs.xjsyh.R;

/**
 * 带文字的加载弹框: the progress indicator with a line saying the request is still being
 * processed, shown when a status poll ends without a final answer.
 */
public class LoadingTextDialog extends Dialog {

    public LoadingTextDialog(Context context) {
        super(context, R.style.dialogWrong);
        // Centres the window; the caller shows and dismisses the dialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setContentView(R.layout.dialog_loading_text);
    }

    /**
     * Only builds the dialog; it does not show it.
     */
    public static LoadingTextDialog createDialog(Context context) {
        return new LoadingTextDialog(context);
    }
}
