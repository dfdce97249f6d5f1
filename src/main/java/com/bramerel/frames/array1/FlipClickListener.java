/*
 * Swaps in the mirrored bitmap from Frame_Main.flipBitmap, then closes the dialog and redraws. The
 * rect, path and transform are kept, and the item must be a PhotoItem.
 */
package com.bramerel.frames.array1;

import android.app.Dialog;
import android.view.View;

/** Flip: mirrors the photo left to right. */
public class FlipClickListener implements View.OnClickListener {
	private final Frame_Main activity;
	private final Dialog dialog;
	private final PhotoItem item;

	public FlipClickListener(Frame_Main activity, Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = (PhotoItem) item;
	}

	@Override
	public void onClick(View v) {
		item.bitmap = Frame_Main.flipBitmap(item.bitmap, FlipType.Aaadis);
		dialog.dismiss();
		activity.collageView.invalidate();
	}
}
