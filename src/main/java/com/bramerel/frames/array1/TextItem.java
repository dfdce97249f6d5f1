/*
 * Turns text into a bitmap sized exactly to fit it, then hands that bitmap to PhotoItem and marks
 * the item as a sticker.
 */
package com.bramerel.frames.array1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/** A text sticker: the text drawn once in its font (an asset path, or null for the default), size and colour. */
public class TextItem extends PhotoItem {

	public TextItem(String text, String fontName, int size, int color, String hex, Resources resources,
			Context context) {
		super(render(text, fontName, size, color, context), resources);
		setSticker(true);
	}

	private static Bitmap render(String text, String fontName, int size, int color, Context context) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(size);
		paint.setColor(color);
		if (fontName != null)
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Width is the measured advance rounded up, plus one pixel. Height runs from ascent to
		// descent, so an ascent of -30 and a descent of 8 give 38 rows.
		Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 1,
				(int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
		// Drawing at y = -ascent places the baseline so that the tallest glyph's top lands on row
		// 0.
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
		return bitmap;
	}
}
