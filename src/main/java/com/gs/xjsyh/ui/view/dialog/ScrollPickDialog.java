/*
 * Shows a dialog anchored to the bottom of the screen, holding a scrolling picker over a list of
 * strings the caller supplies. It tracks the item the picker last settled on and reports cancel
 * and confirm taps through a two-method listener. A caller sets the listener and the list through
 * the chained setters before showing it. Neither button dismisses the dialog, so the listener has
 * to.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.view.city.ScrollerNumberPicker;

import java.util.ArrayList;

public class ScrollPickDialog extends Dialog {
	private final TextView scroll_pick_tv_cancel;
	private final TextView scroll_pick_tv_ok;
	private final ScrollerNumberPicker loopView;
	private Context mContext;
	ScrollPickDialog instance;
	/**
	 * Item passed to excuteRight; it is set to the first entry when a list is loaded and updated
	 * each time the picker stops scrolling.
	 */
	private String mItem;

	public ScrollPickDialog(Context context) {
		super(context, R.style.dialogWrong);
		this.mContext = context;
		instance = this;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);
		setContentView(R.layout.dialog_scroll_pick);
		loopView = (ScrollerNumberPicker) findViewById(R.id.loop_picker);
		scroll_pick_tv_cancel = (TextView) findViewById(R.id.scroll_pick_tv_cancel);
		scroll_pick_tv_ok = (TextView) findViewById(R.id.scroll_pick_tv_ok);
		initListener();
	}

	private OnDoubleClickListener mdouble;

	public interface OnDoubleClickListener {
		void excuteLeft();

		void excuteRight(String content);
	}

	public ScrollPickDialog setOnDoubleClickListener(
			OnDoubleClickListener listener) {
		this.mdouble = listener;
		return instance;
	}

	private void initListener() {
		scroll_pick_tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both buttons call mdouble without a null check, so the listener must be set
				// before the dialog is shown.
				mdouble.excuteLeft();
			}
		});
		scroll_pick_tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mdouble.excuteRight(mItem);
			}
		});
	}

	public ScrollPickDialog setTitle(ArrayList<String> content) {

		// With an empty list the picker is left unfilled and mItem keeps its previous value, null
		// if no list was ever loaded, so confirming then passes null.
		if (content.size() > 0) {
			loopView.setData(content);
			loopView.setDefault(0);
			loopView.setEnable(true);
			mItem = content.get(0);
		}

		loopView.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

			@Override
			public void endSelect(int id, String text) {
				mItem = text;
			}

			@Override
			public void selecting(int id, String text) {
			}
		});
		Log.e("list", content.toString() + "00000" + (content.size() > 0 ? content.get(0) : ""));
		return instance;
	}
}
