package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.gs.xjsyh.R;

/**
 * 加载中弹框: a spinning progress indicator in the middle of the screen while a request or a
 * status poll runs. The caller shows and dismisses it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialogWrong);
        // Centres the window; the caller shows and dismisses the dialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setContentView(R.layout.dialog_loading);
    }

    /**
     * Only builds the dialog; it does not show it.
     */
    public static LoadingDialog createDialog(Context context) {
        return new LoadingDialog(context);
    }
}
