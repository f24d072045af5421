/*
 * Shows bottom scroll pickers that write the chosen string into a caller's TextView. Both
 * showPickerDialog overloads build a ScrollPickDialog from a string list (the map overload first
 * reduces its map to its values), and showCityPickerDialog does the same with a DialogAreaButtom.
 * Each picker gets a two-button listener. Construction and showing run inside try blocks with
 * empty catches, so failures there leave no trace.
 */
package com.gs.xjsyh.utils;

import android.content.Context;
import android.widget.TextView;

import com.gs.xjsyh.ui.view.dialog.DialogAreaButtom;
import com.gs.xjsyh.ui.view.dialog.ScrollPickDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the latest picker of each kind in static fields. A new call replaces the stored
 * reference; each picker's buttons dismiss that picker itself, then clear the field.
 */
public class ScrollPickerHelper {

    private static ScrollPickDialog dialogInfoButtom;
    private static Map<String, String> map;
    private static DialogAreaButtom dialogAreaButtom;


    /**
     * 自定义下拉框 格式list 回显 text
     */
    public static void showPickerDialog(final Context context, ArrayList<String> mlist, final TextView tv) {
        try {
            // The listener captures this local, so its buttons act on this instance even after a
            // later call reassigns the field. The dialog is created before the null check; with a
            // null context it is never shown.
            final ScrollPickDialog dialog = dialogInfoButtom = new ScrollPickDialog(context);
            if (context != null) {
                // The item list goes in through setTitle, and the chained result takes the
                // listener and is shown.
                dialogInfoButtom.setTitle(mlist).setOnDoubleClickListener(new ScrollPickDialog.OnDoubleClickListener() {
                    @Override
                    public void excuteLeft() {
                        dialog.dismiss();
                        dialogInfoButtom = null;
                    }

                    @Override
                    public void excuteRight(String item) {
                        // The right button passes back the chosen item, which is written to tv
                        // before the dialog closes; the left button only closes.
                        tv.setText(item);
                        dialog.dismiss();
                        dialogInfoButtom = null;
                    }
                }).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 自定义下拉框 格式map 回显 text
     */
    public static void showPickerDialog(final Context context, Map<String, String> map, final TextView tv) {

        // This runs before the try block, so a null map throws to the caller. Only values are
        // kept, in the key set's iteration order: {1=Male, 2=Female} lists Male and Female, and
        // the chosen value, not its key, reaches tv.
        ArrayList<String> list = new ArrayList<>();
        Set<String> set = map.keySet();
        for (String key : set) {
            list.add(map.get(key));
        }

        try {
            final ScrollPickDialog dialog = dialogInfoButtom = new ScrollPickDialog(context);
            if (context != null) {
                dialogInfoButtom.setTitle(list).setOnDoubleClickListener(new ScrollPickDialog.OnDoubleClickListener() {
                    @Override
                    public void excuteLeft() {
                        dialog.dismiss();
                        dialogInfoButtom = null;
                    }

                    @Override
                    public void excuteRight(String item) {
                        tv.setText(item);
                        dialog.dismiss();
                        dialogInfoButtom = null;
                    }
                }).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 省市区下拉框
     */
    public static void showCityPickerDialog(final Context context, final TextView tv) {
        try {
            dialogAreaButtom = new DialogAreaButtom(context);
            // This method has no null check on context and calls show directly.
            final DialogAreaButtom dialog = dialogAreaButtom = new DialogAreaButtom(context);
            dialog.setOnDoubleClickListener(new DialogAreaButtom.OnDoubleClickListener() {
                @Override
                public void excuteLeft() {
                    dialog.dismiss();
                    dialogAreaButtom = null;
                }

                @Override
                public void excuteRight(String citys) {
                    // The string passed back by the area dialog replaces tv's text before the
                    // dialog closes.
                    tv.setText(citys);
                    dialog.dismiss();
                    dialogAreaButtom = null;
                }
            }).show();
        } catch (Exception e) {

        }
    }
}
