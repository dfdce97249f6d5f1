/*
 * Applies a confirmed colour to the text field at once and stores it on the activity, where
 * OpacityChangeListener later reads it; cancelling changes nothing.
 */
package com.bramerel.frames.array1;

import yuku.ambilwarna.AmbilWarnaDialog;

/** The picked colour becomes the text dialog's background colour. */
public class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	private final Frame_Main activity;

	public BackgroundColorPickListener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.backgroundColor = color;
		activity.dialogEditText.setBackgroundColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
