/*
 * Cancel handler that only dismisses the text dialog and adds nothing to the collage.
 */
package com.bramerel.frames.array1;

import android.view.View;

/** Cancel tab: closes the text dialog. */
public class TextTab6Listener implements View.OnClickListener {
	private final Frame_Main activity;

	public TextTab6Listener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.textDialog.dismiss();
	}
}
