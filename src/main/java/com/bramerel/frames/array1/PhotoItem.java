/*
 * Holds one bitmap and where it sits in view pixels. It draws inside save/restore so that clips
 * never carry over to later items, and the selection outline is drawn after the restore.
 */
package com.bramerel.frames.array1;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A photo in a cell, or a sticker. A photo is clipped to its cell path and covers the path's
 * bounds, moved and zoomed by its transform; a sticker fills its rect.
 */
public class PhotoItem {
	/**
	 * Shared by every item; draw only reads them, and the filter flag smooths scaled bitmaps.
	 */
	private static final Paint BITMAP_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG), OUTLINE = new Paint();
	static {
		OUTLINE.setStyle(Paint.Style.STROKE);
		OUTLINE.setColor(Color.CYAN);
	}
	Bitmap bitmap;
	final RectF rect = new RectF();
	Path path;
	/**
	 * Null until the first touch; draw treats null as no pan and no zoom.
	 */
	private ItemTransform transform;
	private boolean sticker, active, masked = true;
	private String imagePath;

	public PhotoItem(Bitmap bitmap, Resources resources) {
		this.bitmap = bitmap;
	}

	public void setRect(RectF rect) {
		this.rect.set(rect);
	}

	public void setSticker(boolean sticker) {
		this.sticker = sticker;
	}

	public boolean isSticker() {
		return sticker;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/** An active item is outlined. */
	public void setActive(boolean active) {
		this.active = active;
	}

	/** A masked item is clipped to the frame. */
	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	public ItemTransform getTransform() {
		return transform;
	}

	public void setTransform(ItemTransform transform) {
		this.transform = transform;
	}

	void draw(Canvas canvas, RectF frameRect) {
		canvas.save();
		if (masked)
			canvas.clipRect(frameRect);
		if (path != null)
			canvas.clipPath(path);
		Matrix matrix = new Matrix();
		float w = bitmap.getWidth(), h = bitmap.getHeight();
		if (sticker) {
			// Stickers are stretched to fill rect, so a rect with a different aspect ratio
			// distorts them.
			matrix.setRectToRect(new RectF(0, 0, w, h), rect, Matrix.ScaleToFit.FILL);
		} else {
			ItemTransform t = transform != null ? transform : new ItemTransform();
			// Cover scale: 800x400 in a 400x300 rect gives max(0.5, 0.75) = 0.75, a 600x300 image
			// centred on the rect; a zoom of 2 makes the scale 1.5.
			float scale = Math.max(rect.width() / w, rect.height() / h) * t.scale;
			matrix.setScale(scale, scale);
			matrix.postTranslate(rect.centerX() - w * scale / 2 + t.dx, rect.centerY() - h * scale / 2 + t.dy);
		}
		canvas.drawBitmap(bitmap, matrix, BITMAP_PAINT);
		canvas.restore();
		// Drawn after restore, so the frame and the path do not clip the outline.
		if (active)
			canvas.drawRect(rect, OUTLINE);
	}
}
