package com.gs.xjsyh.ui.activity.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Dialogs for the pages' JavaScript alert() and confirm(). Every way out of a dialog answers the
 * JsResult, since the page's script waits until it is answered.
 */
public class WebViewDialogManager {

    /**
     * alert(): one button, which confirms.
     */
    public static AlertDialog getAlertDialog(Context context, String title, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Every way out calls confirm or cancel exactly once; an unanswered JsResult leaves the
        // page's script waiting.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        // Back key or a tap outside closes the dialog without a button; that also confirms.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.confirm();
            }
        });
        // The dialog is returned unshown; the caller shows it.
        return builder.create();
    }

    /**
     * confirm(): "确定" confirms, "取消" or closing the dialog cancels.
     */
    public static AlertDialog getConfirmDialog(Context context, String title, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        // cancel makes the page's confirm() return false.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        // Back key or a tap outside counts as 取消, so confirm() returns false as well.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        return builder.create();
    }
}
