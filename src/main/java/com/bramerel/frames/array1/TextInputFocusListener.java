/*
 * Focus callback for the text field. It calls the activity's keyboard-hiding method whenever focus
 * leaves, and does nothing when focus arrives.
 */
package com.bramerel.frames.array1;

import android.view.View;

/** Hides the keyboard when the text field loses focus. */
public class TextInputFocusListener implements View.OnFocusChangeListener {
	private final Frame_Main activity;

	public TextInputFocusListener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus)
			activity.hideTextKeyboard();
	}
}
