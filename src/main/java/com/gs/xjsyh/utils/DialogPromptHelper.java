/*
 * Creates prompt dialogs from static helpers. askGeolocation builds a fresh two-button dialog on
 * each call and turns the chosen button into an answer on the web view's geolocation callback.
 * Four static fields can each hold a dialog instance; only the titled two-button one is assigned,
 * by showDialogHaveTitleDoubleButton.
 */
package com.gs.xjsyh.utils;

import android.content.Context;
import android.webkit.GeolocationPermissions;

import com.gs.xjsyh.ui.view.dialog.DialogHaveTitleDoubleButton;
import com.gs.xjsyh.ui.view.dialog.DialogHaveTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleDoubleButton;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;

public class DialogPromptHelper {

    private static DialogNoTitleDoubleButton dialogNoTitleDoubleButton;

    private static DialogNoTitleOneButton dialogNoTitleOneButton;

    private static DialogHaveTitleDoubleButton dialogHaveTitleDoubleButton;

    private static DialogHaveTitleOneButton dialogHaveTitleOneButton;


    public static void showDialogHaveTitleDoubleButton(Context context, String title, String subTitle) {

        try {
            // A new dialog replaces the held one when none exists yet or when the held one is
            // currently on screen; an existing dialog that is not showing is kept. Any exception
            // during construction is swallowed.
            if (dialogHaveTitleDoubleButton == null || dialogHaveTitleDoubleButton.isShowing()) {
                dialogHaveTitleDoubleButton = new DialogHaveTitleDoubleButton(context);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the user whether the page at origin may use the device's location, and answers the web
     * view's callback with the choice, not remembered; closed with back, the page gets no location.
     */
    public static void askGeolocation(Context context, final String origin, final GeolocationPermissions.Callback callback) {
        // Declared final so the anonymous listener can dismiss this same dialog before answering
        // the callback.
        final DialogNoTitleDoubleButton dialog = new DialogNoTitleDoubleButton(context);
        dialog.setContent(origin + " 请求获取您的位置信息")
                .setButtonLeft("拒绝")
                .setButtonRight("允许")
                .setOnDoubleClickListener(new DialogNoTitleDoubleButton.OnDoubleClickListener() {
                    @Override
                    public void excuteLeft() {
                        dialog.dismiss();
                        callback.invoke(origin, false, false);
                    }

                    @Override
                    public void excuteRight() {
                        dialog.dismiss();
                        callback.invoke(origin, true, false);
                    }
                }).show();
    }
}
