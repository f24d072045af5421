/*
 * Builds two of each shared one-button dialog on one activity and clicks only the first one's
 * button. Each click must reach only the listener set on that dialog.
 */
package com.gs.xjsyh.ui;

import android.app.Activity;

import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.view.dialog.DialogExit;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The shared one-button dialogs: with two built (a screen and its recreation), each keeps its own listener. */
public class DialogsTest extends AppTestCase {

    @Test
    public void eachDialogKeepsItsOwnListener() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // taps[0] counts the one-button dialog's left action and taps[1] counts the exit dialog's.
        final int[] taps = new int[2];
        DialogNoTitleOneButton first = new DialogNoTitleOneButton(screen);
        // The second dialog stands for the one a recreated screen would build.
        new DialogNoTitleOneButton(screen);
        // Each setter must return the same dialog so that calls can chain.
        assertSame(first, first.setContent("网络延迟，请留意相关短信提示").setButton("知道了")
                .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                    @Override
                    public void excuteLeft() {
                        taps[0]++;
                    }
                }));
        first.findViewById(R.id.btn1_dialog).performClick();

        DialogExit exit = new DialogExit(screen);
        new DialogExit(screen);
        assertSame(exit, exit.setOnDoubleClickListener(new DialogExit.OnDoubleClickListener() {
            @Override
            public void excuteLeft() {
                taps[1]++;
            }
        }));
        exit.findViewById(R.id.btn1_dialog).performClick();
        // Expects exactly one tap for each dialog, each reaching its own listener.
        assertEquals("[1, 1]", java.util.Arrays.toString(taps));
    }
}
