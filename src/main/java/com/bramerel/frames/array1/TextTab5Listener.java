/*
 * Done handler. When the field holds text, it captures the field as drawn, crops the capture to
 * its content, adds the result as a sticker, and places it within the frame image's size. The
 * dialog closes whether or not anything was added.
 */
package com.bramerel.frames.array1;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

/** Done tab: the typed text, as the dialog shows it, becomes a sticker on the frame. */
public class TextTab5Listener implements View.OnClickListener {
	private final Frame_Main activity;

	public TextTab5Listener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EditText text = activity.dialogEditText;
		if (text.length() > 0) {
			// The cursor is hidden before capturing so it does not end up in the sticker.
			text.setCursorVisible(false);
			Bitmap bitmap = activity.cropToContent(Frame_Main.captureView(text));
			PhotoItem item = new PhotoItem(bitmap, activity.getResources());
			activity.collageView.addItem(item);
			item.setSticker(true);
			Bitmap frame = activity.collageView.getImage();
			activity.collageView.placeSticker(activity, true, new int[] { frame.getWidth(), frame.getHeight() });
			activity.collageView.invalidate();
		}
		activity.textDialog.dismiss();
	}
}
