/*
 * Reacts only to losing focus, handing the field that lost it to Frame_Main.hideKeyboard; gaining
 * focus does nothing.
 */
package com.bramerel.frames.array1;

import android.view.View;

/** Hides the keyboard when the text dialog's field loses focus. */
public class DialogTextFocusListener implements View.OnFocusChangeListener {
	private final Frame_Main activity;

	public DialogTextFocusListener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus)
			Frame_Main.hideKeyboard(activity, v);
	}
}
