package com.gs.xjsyh.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * Small UI helpers.
 */
public class UIUtils {

    /** Shows the text as a short toast. */
    public static void showToastCommon(Context context, String text) {
        // Needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Converts dp to pixels for the screen density of the device. */
    public static int dip2px(int dp) {
        // The + 0.5f rounds to nearest: 3 dp at density 1.5 gives 5 px. No context is needed.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
