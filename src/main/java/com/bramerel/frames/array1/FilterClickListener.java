/*
 * Replaces the item's bitmap with a greyscale copy, closes the dialog and redraws; the item's
 * rect, path and transform stay as they were.
 */
package com.bramerel.frames.array1;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/** Filter: turns the photo greyscale. */
public class FilterClickListener implements View.OnClickListener {
	private final Frame_Main activity;
	private final Dialog dialog;
	private final PhotoItem item;

	public FilterClickListener(Frame_Main activity, Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		// The item must be a PhotoItem, or this cast fails.
		this.item = (PhotoItem) item;
	}

	@Override
	public void onClick(View v) {
		Bitmap grey = Bitmap.createBitmap(item.bitmap.getWidth(), item.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 maps each pixel to its luminance and keeps its alpha.
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(grey).drawBitmap(item.bitmap, 0, 0, paint);
		item.bitmap = grey;
		dialog.dismiss();
		activity.collageView.invalidate();
	}
}
