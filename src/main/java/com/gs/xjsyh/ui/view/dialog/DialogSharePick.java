/*
 * Shows a share picker pinned to the bottom of the screen at full width, and reports a tapped row
 * by passing one of the PICK_ constants to SharePickInface. The constructor sets up the window,
 * binds the four rows and wires their listeners. setSharePickInface has to be called before a row
 * is tapped, so that the click has a callback to reach.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.gs.xjsyh.R;

public class DialogSharePick extends Dialog {

    private LinearLayout share_lin_qq;
    private LinearLayout share_lin_qqZone;
    private LinearLayout share_lin_wx;
    private LinearLayout share_lin_wxCircle;

    /**
     * Keys passed to SharePickInface.pick; the receiver compares against these to learn which row
     * was tapped.
     */
    public static final String PICK_QQ = "pickQQ";
    public static final String PICK_QQ_ZONE = "pickQQZone";
    public static final String PICK_WX = "pickWx";
    public static final String PICK_WX_CIRCLE = "pickWxCircle";

    private SharePickInface sharePickInface;


    private Context mContext;
    private DialogSharePick instance;

    public DialogSharePick(Context context) {
        super(context, R.style.dialog_half_transparent);
        instance = this;
        mContext = context;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Bottom gravity together with the MATCH_PARENT width below makes the dialog sit along the
        // bottom edge like a sheet.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setContentView(R.layout.dialog_share_pick);
        // setAttributes is needed for the change to take effect.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        share_lin_qq = findViewById(R.id.share_lin_qq);
        share_lin_qqZone = findViewById(R.id.share_lin_qqZone);
        share_lin_wxCircle = findViewById(R.id.share_lin_wxCircle);
        share_lin_wx = findViewById(R.id.share_lin_wx);

        initListener();
        // Touching outside no longer closes the picker, though the back key still cancels it
        // because the dialog stays cancelable.
        setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        share_lin_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and the picker closes afterwards; the other reporting
                // rows use the same order.
                sharePickInface.pick(PICK_QQ);
                dismiss();
            }
        });
        share_lin_qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        share_lin_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePickInface.pick(PICK_WX);
                dismiss();
            }
        });
        share_lin_wxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePickInface.pick(PICK_WX_CIRCLE);
                dismiss();
            }
        });
    }

    /**
     * Returns the dialog so the callback and show() can be chained.
     */
    public DialogSharePick setSharePickInface(SharePickInface sharePickInface) {
        this.sharePickInface = sharePickInface;
        return instance;
    }

    public interface SharePickInface {
        void pick(String pick);
    }

    public DialogSharePick(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogSharePick(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
