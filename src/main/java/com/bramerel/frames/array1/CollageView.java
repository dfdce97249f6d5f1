/*
 * Keeps the collage's items, lines and frame bitmaps and paints them in layers, with the frame
 * fitted to the screen. setup and setFrameImage may come in either order, because fitFrame waits
 * until both the screen size and the frame image exist. Touches go through onTouchEvent, which
 * either extends the current line or picks one item and then pans, zooms or drags it. A still tap
 * goes to tap(), which reports it through the CollageListener. For an empty cell it also calls the
 * button listener and opens Frame_Gallery for a result.
 */
package com.bramerel.frames.array1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beautiful.hd.dual.frames.Frame_Gallery;

import java.util.ArrayList;

/**
 * Draws the collage: photos clipped to their cells, the frame with its texture, the decor, the
 * stickers, the lines and a "+" on each empty cell. The frame is fitted in 70% of the
 * screen's height and centred in the screen (frameRect). A finger draws lines in line mode, and
 * otherwise pans a photo (two fingers zoom it), drags a sticker, or taps an item or an empty cell.
 */
public class CollageView extends View {
	/**
	 * Where the frame is drawn, in view pixels. Photos are clipped to it, and cell points are
	 * scaled into it.
	 */
	public final RectF frameRect = new RectF();
	private final ArrayList<PhotoItem> items = new ArrayList<>();
	/**
	 * Parallel to linePaints: line i is stroked with paint i.
	 */
	private final ArrayList<Path> lines = new ArrayList<>();
	private final ArrayList<Paint> linePaints = new ArrayList<>();
	/**
	 * Template paint. Each new line takes a copy, so colour and width changes reach only the lines
	 * drawn after them.
	 */
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap frameImage, texturedImage, decorImage, addBitmap;
	private int frame;
	private Point screenSize;
	/**
	 * moved stays true once the finger leaves a 10 pixel radius or a second finger lands, and then
	 * the lift does not count as a tap.
	 */
	private boolean lineMode, moved;
	private CollageListener tapListener;
	private View.OnClickListener buttonListener;
	private PhotoItem touched;
	private float downX, downY, lastX, lastY, startSpacing, startScale;

	public CollageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeWidth(10);
	}

	public void setup(int frame, Bitmap addBitmap, Point screenSize) {
		this.frame = frame;
		this.addBitmap = addBitmap;
		this.screenSize = screenSize;
		fitFrame();
	}

	public void setFrameImage(Bitmap image) {
		frameImage = image;
		fitFrame();
	}

	public void setFrame(Bitmap image, int frame) {
		this.frame = frame;
		setFrameImage(image);
	}

	private void fitFrame() {
		if (frameImage == null || screenSize == null)
			return;
		// Example: a 1080x1920 screen and a 200x300 frame give min(5.4, 4.48) = 4.48, so frameRect
		// spans 92..988 by 288..1632.
		float scale = Math.min(screenSize.x / (float) frameImage.getWidth(),
				screenSize.y * 0.7f / frameImage.getHeight());
		float w = frameImage.getWidth() * scale / 2, h = frameImage.getHeight() * scale / 2;
		frameRect.set(screenSize.x / 2f - w, screenSize.y / 2f - h, screenSize.x / 2f + w, screenSize.y / 2f + h);
	}

	/** The frame image, in its own pixels. */
	public Bitmap getImage() {
		return frameImage;
	}

	/** The textured frame, drawn over the photos. */
	public void setImages(Bitmap textured) {
		texturedImage = textured;
	}

	public void setDecorResource(int resId) {
		decorImage = BitmapFactory.decodeResource(getResources(), resId);
	}

	/** The live item list, in drawing order. */
	public ArrayList<PhotoItem> getPhoto() {
		return items;
	}

	public void addItem(PhotoItem item) {
		items.add(item);
	}

	public void clearItems() {
		items.clear();
	}

	/** The last item is clipped to path and covers its bounds; with no path it is fitted in rect. */
	public void placeItem(Context context, RectF rect, Path path) {
		PhotoItem item = items.get(items.size() - 1);
		item.path = path;
		if (path != null) {
			path.computeBounds(item.rect, true);
		} else {
			// Example: a 400x300 rect and an 800x800 bitmap give scale 0.375, a 300x300 box
			// centred in the rect.
			float scale = Math.min(rect.width() / item.bitmap.getWidth(), rect.height() / item.bitmap.getHeight());
			float w = item.bitmap.getWidth() * scale / 2, h = item.bitmap.getHeight() * scale / 2;
			item.rect.set(rect.centerX() - w, rect.centerY() - h, rect.centerX() + w, rect.centerY() + h);
		}
	}

	/** The last item becomes a sticker at the frame's scale (frameSize is the frame image's size). */
	public void placeSticker(Context context, boolean centre, int[] frameSize) {
		PhotoItem item = items.get(items.size() - 1);
		// View pixels per frame-image pixel: an 896 wide frameRect over a 200 wide frame gives
		// 4.48, so a 50x40 sticker becomes 224x179.2.
		float scale = frameRect.width() / frameSize[0];
		float w = item.bitmap.getWidth() * scale, h = item.bitmap.getHeight() * scale;
		float left = centre ? frameRect.centerX() - w / 2 : frameRect.left;
		float top = centre ? frameRect.centerY() - h / 2 : frameRect.top;
		item.rect.set(left, top, left + w, top + h);
	}

	/** An item of this view starts with no pan and no zoom; null for any other. */
	public ItemTransform findTransform(Object item) {
		// Returns a new object on each call; transformOf stores it on the item so that pan and
		// zoom add up.
		return items.contains(item) ? new ItemTransform() : null;
	}

	/** Told the count of added photos: each cell's "+" follows the photos, so this redraws. */
	public void setAddedCount(int count) {
		invalidate();
	}

	public int getCellCount() {
		return FrameData.getPathPoints(frame).length;
	}

	public void setLineMode(boolean lineMode) {
		this.lineMode = lineMode;
	}

	public void setLineColor(int color) {
		linePaint.setColor(color);
	}

	public void setLineWidth(float width) {
		linePaint.setStrokeWidth(width);
	}

	public void setOnTapListener(CollageListener listener) {
		tapListener = listener;
	}

	public void setOnButtonClickListener(View.OnClickListener listener) {
		buttonListener = listener;
	}

	/** Cell i's bounds in this view, or null while the cell holds a photo. */
	private RectF emptyCell(int i) {
		// Maps the frame image's pixel points into view space with the same scale that fitFrame
		// used.
		float scale = frameRect.width() / frameImage.getWidth();
		float[][] points = FrameData.getPathPoints(frame)[i];
		RectF cell = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		for (float[] point : points)
			cell.union(frameRect.left + point[0] * scale, frameRect.top + point[1] * scale);
		for (PhotoItem item : items) {
			// A cell counts as full when any photo's rect covers its centre; stickers never fill a
			// cell.
			if (!item.isSticker() && item.rect.contains(cell.centerX(), cell.centerY()))
				return null;
		}
		return cell;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Photos come first, so the frame and its overlays paint over their edges. Stickers, lines
		// and the + marks come after and sit on top.
		for (PhotoItem item : items) {
			if (!item.isSticker())
				item.draw(canvas, frameRect);
		}
		if (frameImage != null)
			canvas.drawBitmap(frameImage, null, frameRect, null);
		if (texturedImage != null)
			canvas.drawBitmap(texturedImage, null, frameRect, null);
		if (decorImage != null)
			canvas.drawBitmap(decorImage, null, frameRect, null);
		for (PhotoItem item : items) {
			if (item.isSticker())
				item.draw(canvas, frameRect);
		}
		for (int i = 0; i < lines.size(); i++)
			canvas.drawPath(lines.get(i), linePaints.get(i));
		for (int i = 0; frameImage != null && addBitmap != null && i < getCellCount(); i++) {
			RectF cell = emptyCell(i);
			if (cell != null)
				canvas.drawBitmap(addBitmap, cell.centerX() - addBitmap.getWidth() / 2f,
						cell.centerY() - addBitmap.getHeight() / 2f, null);
		}
	}

	/** The top sticker under the point, else the photo under it. */
	private PhotoItem itemAt(float x, float y) {
		PhotoItem hit = null;
		for (PhotoItem item : items) {
			// Scans in drawing order: a later item of the same kind wins, and a photo never
			// replaces a sticker already found.
			if (item.rect.contains(x, y) && (hit == null || item.isSticker() || !hit.isSticker()))
				hit = item;
		}
		return hit;
	}

	private static float spacing(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	private ItemTransform transformOf(PhotoItem item) {
		if (item.getTransform() == null)
			item.setTransform(findTransform(item));
		return item.getTransform();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = x;
			downY = lastY = y;
			moved = false;
			if (lineMode) {
				Path line = new Path();
				line.moveTo(x, y);
				lines.add(line);
				linePaints.add(new Paint(linePaint));
			} else {
				touched = itemAt(x, y);
				// Only the touched item is outlined; a touch on empty space clears every outline.
				for (PhotoItem item : items)
					item.setActive(item == touched);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (touched != null && !touched.isSticker()) {
				// A pinch starts from the finger spacing and the scale at the second touch;
				// stickers are not zoomed.
				startSpacing = spacing(event);
				startScale = transformOf(touched).scale;
			}
			// A second finger means the gesture can no longer end as a tap.
			moved = true;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any one finger ends the item gesture, so the remaining finger does not pan.
			touched = null;
			break;
		case MotionEvent.ACTION_MOVE:
			// Uses the first pointer; |= keeps moved set once it has been set.
			moved |= Math.hypot(x - downX, y - downY) > 10;
			if (lineMode) {
				lines.get(lines.size() - 1).lineTo(x, y);
			} else if (touched != null && touched.isSticker()) {
				touched.rect.offset(x - lastX, y - lastY);
			} else if (touched != null && event.getPointerCount() > 1) {
				// Example: a spacing of 200 at the start and 300 now, with a start scale of 1,
				// gives scale 1.5.
				transformOf(touched).scale = startScale * spacing(event) / startSpacing;
			} else if (touched != null) {
				// Pans by the change since the last event, so lastX and lastY must be updated
				// below on every move.
				transformOf(touched).dx += x - lastX;
				transformOf(touched).dy += y - lastY;
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
			if (!lineMode && !moved)
				tap(x, y);
			touched = null;
			break;
		}
		invalidate();
		return true;
	}

	private void tap(float x, float y) {
		// touched was set on the down event and is cleared only after this call.
		if (touched != null) {
			tapListener.onItemTouched(touched, new TouchPoint(x, y), 0);
			return;
		}
		for (int i = 0; frameImage != null && i < getCellCount(); i++) {
			RectF cell = emptyCell(i);
			if (cell != null && cell.contains(x, y)) {
				// Cells are reported 1-based with row 0, before the picker opens; only the first
				// matching cell is used.
				tapListener.onCellSelected(0, i + 1);
				// Then the button listener runs and Frame_Gallery opens for a result, which makes
				// it single-select and reply with one path. The context must be an Activity for
				// the cast below.
				buttonListener.onClick(this);
				((Activity) getContext()).startActivityForResult(new Intent(getContext(), Frame_Gallery.class), 0x64);
				return;
			}
		}
	}
}
