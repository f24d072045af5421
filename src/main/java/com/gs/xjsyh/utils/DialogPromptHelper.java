package com.gs.xjsyh.utils;

import android.content.Context;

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
            // A new dialog is created when none exists or the old one is still showing; a hidden
            // one is kept. Nothing is ever shown.
            if (dialogHaveTitleDoubleButton == null || dialogHaveTitleDoubleButton.isShowing()) {
                dialogHaveTitleDoubleButton = new DialogHaveTitleDoubleButton(context);

            }
        } catch (Exception e) {
        }
    }
}
