/*
 * Takes the colour picker's result and applies it directly to the text dialog's edit field.
 * Cancelling leaves the current colour unchanged.
 */
package com.bramerel.frames.array1;

import yuku.ambilwarna.AmbilWarnaDialog;

/** The picked colour becomes the text dialog's text colour. */
public class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	private final Frame_Main activity;

	public TextColorPickListener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.dialogEditText.setTextColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
