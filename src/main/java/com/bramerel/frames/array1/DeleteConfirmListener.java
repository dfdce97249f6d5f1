/*
 * Removes the given object from the view's live item list and redraws; an object not in the list
 * leaves the collage unchanged.
 */
package com.bramerel.frames.array1;

import android.content.DialogInterface;

/** Yes: removes the sticker or text from the collage. */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final Frame_Main activity;
	private final Object item;

	public DeleteConfirmListener(Frame_Main activity, Object item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.collageView.getPhoto().remove(item);
		activity.collageView.invalidate();
	}
}
