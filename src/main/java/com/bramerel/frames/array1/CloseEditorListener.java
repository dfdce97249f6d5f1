/*
 * Closes only the dialog it was given; nothing about the photo changes.
 */
package com.bramerel.frames.array1;

import android.app.Dialog;
import android.view.View;

/** Close: dismisses the photo options. */
public class CloseEditorListener implements View.OnClickListener {
	private final Dialog dialog;

	public CloseEditorListener(Frame_Main activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
