/*
 * Shows the delete icon when an EditText gains focus while it already holds text, and hides the
 * icon whenever the watched view loses focus.
 */
package com.gs.xjsyh.inface.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class EditFoucuseChangeListener implements View.OnFocusChangeListener {
	private ImageView iv_delete;

	public EditFoucuseChangeListener(ImageView iv_delete) {
		this.iv_delete = iv_delete;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (v instanceof EditText) {
				// Focusing an empty field leaves the icon as it was, which after a blur is GONE.
				if (((EditText) v).getText().length()>0) {
					iv_delete.setVisibility(View.VISIBLE);
				}
			}
		} else {
			iv_delete.setVisibility(View.GONE);
		}
	}

}
