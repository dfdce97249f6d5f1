/*
 * Runs a collage editor screen: a frame bitmap is shown in a CollageView, photos are placed into
 * the frame's cells as polygon paths, and stickers and text items can be laid on top. Cell shapes
 * come from FrameData centre and path points, which mapToCollage converts into view coordinates
 * while storing scaleX and scaleY for the path-building loops that follow it. The shared fields
 * frameIndex (the frame drawable id), selectedIndex (1-based cell) and collageCounter (added
 * photos plus one) tie the cell-picking, photo-adding and save steps together. Button clicks
 * toggle a set of mutually exclusive panels, and back closes them one at a time. Results from
 * other activities are handed to background tasks that add, load or open photos.
 */
package com.bramerel.frames.array1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.beautiful.hd.dual.frames.DecorData;
import com.beautiful.hd.dual.frames.Frame_Share;
import com.beautiful.hd.dual.frames.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the click listener for its own buttons and, through the three listener interfaces,
 * receives the callbacks overridden below from the collage view, the frame menu, the decor grid
 * and the color and font pickers.
 */
public class Frame_Main extends Activity implements View.OnClickListener,
		CollageListener, MenuListener, PickerListener {

	/**
	 * Returns a uniformly chosen element; an empty array makes nextInt throw
	 * IllegalArgumentException. onCreate uses it to pick the starting texture.
	 */
	public static int pickRandom(int[] array) {
		return array[(new Random()).nextInt(array.length)];
	}

	/**
	 * Static work directory taken from StoragePaths.workDir and created in onCreate if absent.
	 */
	private static File cacheDir;
	private SeekBar sizeSeekBar;
	private View gridLayout;
	private Dialog decoreDialog;
	private LinearLayout panelLayout;
	private LinearLayout itemContainer;
	/**
	 * Source of the per-frame cell centre points read by the placement methods.
	 */
	private FrameData framePoints;
	private View decoreLayout;
	private EditText textInput;
	private String fontName;
	/**
	 * Read from the "type" extra and handed to FrameMenu.build; stays 0 when no "frame" extra is
	 * supplied.
	 */
	private int frameType;
	private View lineLayout;
	private Point screenSize;
	private View textureLayout;
	private LinearLayout textLayout;
	private Bitmap frameBitmap;
	private Bitmap addBitmap;
	/**
	 * Holds a drawable resource id: it is decoded as the frame bitmap and also used as the key
	 * into FrameData; 0 means no frame was passed in.
	 */
	int frameIndex;
	private float screenDensity;
	private TextItem textSticker;

	FrameLayout collageFrame;
	CollageView collageView;
	private GridView decoreGrid;

	/**
	 * Viewport-to-frame ratios written by mapToCollage and read when path points are scaled, so
	 * mapToCollage must run for the current frame before any path is built.
	 */
	private float scaleX, scaleY;

	/**
	 * RGB_565 drops alpha and uses two bytes per pixel; with scaled false the decode ignores
	 * screen density and keeps the resource's pixel size.
	 */
	private Bitmap loadResourceBitmap(int id, boolean scaled) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDither = true;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inScaled = scaled;
		return BitmapFactory.decodeResource(getResources(), id, opts);
	}

	/**
	 * Stretches to exactly newW by newH; for example 100x50 to 300x150 gives sx = sy = 3. The
	 * input bitmap is recycled, so callers must not draw it afterwards.
	 */
	public static Bitmap scaleBitmap(Bitmap bm, int newW, int newH) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float sx = (float) newW / width;
		float sy = (float) newH / height;
		Matrix scaleMat = new Matrix();
		scaleMat.postScale(sx, sy);
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				scaleMat, false);
		bm.recycle();
		return resizedBitmap;
	}

	/**
	 * FlipType.Ubhais negates y, mirroring top to bottom; FlipType.Aaadis negates x, mirroring
	 * left to right; any other value returns the same instance untouched. Filtering is on for the
	 * new bitmap.
	 */
	public static Bitmap flipBitmap(Bitmap bitmap, FlipType flipType) {
		Matrix scaleMat = new Matrix();
		if (flipType == FlipType.Ubhais) {
			scaleMat.preScale(1.0f, -1.0f);
		} else if (flipType == FlipType.Aaadis) {
			scaleMat.preScale(-1.0f, 1.0f);
		} else {
			return bitmap;
		}

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), scaleMat, true);
	}

	/**
	 * An unmeasured view (height 0 or less) is first measured with -2 for both specs and laid out
	 * at that size; otherwise it is drawn at its current size. ARGB_8888 keeps transparent areas
	 * transparent.
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(-2, -2);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			bitmap = Bitmap
					.createBitmap(view.getWidth(), view.getHeight(),
							Bitmap.Config.ARGB_8888);
			Canvas canvas1 = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(canvas1);
		}
		return bitmap;
	}

	/**
	 * Falls back to the older getWidth/getHeight pair when getSize is absent at run time and
	 * throws NoSuchMethodError.
	 */
	@Deprecated
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private static Point getDisplaySize(Display display) {
		Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError e) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	private ImageView limitsImage;
	int mode;
	/**
	 * 1-based index of the chosen cell: onCreate sets 1 and onCellSelected overwrites it, and the
	 * placement methods read row selectedIndex - 1.
	 */
	int selectedIndex;
	boolean editMode = false;
	FontAdapter fontAdapter;
	BackgroundColorAdapter backgroundColorAdapter;
	TextColorAdapter textColorAdapter;
	PhotoItem selectedItem;
	/**
	 * Starts at 1 and rises with each addPathImage call; the save button compares it with the
	 * collage's cell count.
	 */
	private int collageCounter = 1;
	Bitmap collageBitmap;
	String savedPath;
	boolean hasLoadedOnce;
	private DecorAdapter decoreAdapter;
	private TouchPoint touchPoint;
	boolean useSecondColor;
	EditText dialogEditText;
	int backgroundColor;
	int tabIndex = 1;
	boolean firstTime = true;
	/**
	 * Raw list emptied in onCreate.
	 */
	private ArrayList pendingList = new ArrayList<>();

	ProgressDialog progressDialog;
	private SeekBar opacitySeekBar;
	/**
	 * Photo ids from the "photo_id_list" extra, or null when the intent has no extras.
	 */
	long[] photoIds;

	/**
	 * Needs a view attached to a window so that getWindowToken refers to the focused input.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// Replaces the photo whose region contains the touch point, keeping its transform
	void placeImageInPath(String imagePath, Path touchPath, Object item) {

		float[][] points = null;
		if (AppConfig.layoutMode == 1) {
			points = framePoints.getCenterPoints(frameIndex);
		}
		// selectedIndex is 1-based, so cell 1 reads row 0; the bounds are a zero-size rect sitting
		// on that cell's centre.
		float centerX = points[selectedIndex - 1][0];
		float centerY = points[selectedIndex - 1][1];
		RectF bounds = new RectF(centerX, centerY, centerX, centerY);
		// The picked image is decoded scaled against the screen size rather than at full
		// resolution.
		Bitmap bitmap = BitmapLoader.decodeScaled(this, screenSize.x, screenSize.y, true, null, imagePath);
		// Besides mapping the rect, this call refreshes scaleX and scaleY.
		RectF adjustedRect = mapToCollage(screenSize, bounds);
		Region pathRegion = new Region();
		RectF pathBounds = new RectF();
		// Region.setPath needs a clip; using the path's own bounding box yields a region equal to
		// the filled polygon, so contains() tests the actual cell shape and not its rectangle,
		// with coordinates truncated to int.
		touchPath.computeBounds(pathBounds, true);
		Region boundsRegion = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);
		pathRegion.setPath(touchPath, boundsRegion);
		// The touch point saved by onItemTouched decides the swap: the first pass whose test
		// passes replaces the item and breaks out, and when the point lies outside the path
		// nothing changes.
		for (int i = 0; i < points.length; i++) {
			if (!pathRegion.contains((int) touchPoint.getTouchX(), (int) touchPoint.getTouchY()))
				continue;
			PhotoItem newItem;
			newItem = new PhotoItem(bitmap, getResources());
			newItem.setRect(bounds);
			// The old item's transform is fetched before it is removed, falling back to the one
			// CollageView holds for it, so the new photo can reuse the same pan and zoom.
			ItemTransform transform = ((PhotoItem) item).getTransform();
			if (transform == null) {
				transform = collageView.findTransform(item);
			}
			collageView.getPhoto().remove(item);
			newItem.setImagePath(imagePath);
			newItem.setSticker(false);
			newItem.setActive(false);
			collageView.addItem(newItem);
			collageView.placeItem(getBaseContext(), adjustedRect, touchPath);
			// Applied last, after the new item has been placed, and only when a transform was
			// found.
			if (transform != null) {
				newItem.setTransform(transform);
			}
			break;
		}
	}

	/**
	 * Same decode as loadResourceBitmap; onFrameChanged passes scaled true so the frame follows
	 * screen density.
	 */
	final Bitmap loadBitmap(int id, boolean scaled) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDither = true;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inScaled = scaled;
		return BitmapFactory.decodeResource(getResources(), id, opts);
	}

	/**
	 * Scans every pixel column by column and tracks the bounding box of pixels whose value is not
	 * 0, which is fully transparent black. Example: if only (2,3) and (5,7) are non-zero, minX 2,
	 * maxX 5, minY 3, maxY 7 give a crop at (2,3) of 3x4. A bitmap with no such pixel leaves width
	 * and height non-positive and is returned as is. Cost is one getPixel call per pixel.
	 */
	Bitmap cropToContent(Bitmap bitmap) {
		int minX = bitmap.getWidth();
		int minY = bitmap.getHeight();
		int maxX = 0, maxY = 0;
		for (int i = 0; i < bitmap.getWidth(); i++) {
			for (int j = 0; j < bitmap.getHeight(); j++) {
				if (bitmap.getPixel(i, j) == 0) {
					continue;
				}
				if (minY > j) {
					minY = j;
				}
				if (maxY < j)
					maxY = j;

				if (minX > i)
					minX = i;
				if (maxX < i)
					maxX = i;
			}
		}
		int width = maxX - minX;
		int height = maxY - minY;
		if (width > 0 && height > 0) {
			return Bitmap.createBitmap(bitmap, minX, minY, width,
					height);
		} else {
			return bitmap;
		}
	}

	/**
	 * Builds the polygon of cell selectedIndex from FrameData path points, adds a new photo
	 * clipped to it and counts it toward the save check.
	 */
	void addPathImage(String imagePath) {

		float[][] frmPoints = null;
		float[][][] pathPoints = null;
		if (AppConfig.layoutMode == 1) {
			frmPoints = framePoints.getCenterPoints(frameIndex);
			pathPoints = FrameData.getPathPoints(frameIndex);
		}
		Path touchPath = new Path();
		float centerX = frmPoints[selectedIndex - 1][0];
		float centerY = frmPoints[selectedIndex - 1][1];
		RectF bounds = new RectF(centerX, centerY, centerX, centerY);
		Bitmap bitmap = BitmapLoader.decodeScaled(this, screenSize.x, screenSize.y, true, null, imagePath);
		// Must run before the loop below, since it sets the scaleX and scaleY the loop multiplies
		// by.
		RectF adjustedRect = mapToCollage(screenSize, bounds);
		float points[][] = pathPoints[selectedIndex - 1];
		boolean start = true;
		// Each point is scaled and shifted by frameRect's top-left; with scale 0.5 and frameRect
		// left 20, top 40, the point (100, 50) lands at (70, 65). The path is left open; filling
		// and region tests treat it as closed.
		for (int i = 0; i < points.length; i++) {
			if (start) {
				start = false;
				touchPath.moveTo(points[i][0] * scaleX + collageView.frameRect.left,
						points[i][1] * scaleY + collageView.frameRect.top);
			} else {
				touchPath.lineTo(points[i][0] * scaleX + collageView.frameRect.left,
						points[i][1] * scaleY + collageView.frameRect.top);
			}
		}
		PhotoItem newItem;
		newItem = new PhotoItem(bitmap, getResources());
		newItem.setRect(bounds);
		newItem.setSticker(false);
		newItem.setImagePath(imagePath);
		newItem.setActive(false);
		collageView.addItem(newItem);
		collageView.placeItem(getBaseContext(), adjustedRect, touchPath);
		// Post-increment: the first call passes 1 and leaves the counter at 2.
		collageView.setAddedCount(collageCounter++);
	}

	/**
	 * Inflates one thumbnail per texture, using the array index as the view id so
	 * TextureClickListener can tell which texture was tapped; itemContainer must be assigned
	 * before this runs, and existing children are cleared so repeated calls don't duplicate.
	 */
	@SuppressLint("InflateParams")
	private void populateFrameThumbs() {
		if (itemContainer != null) {
			itemContainer.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rLayout = null;
		for (int i = 0; i < FrameData.textures.length; i++) {
			rLayout = (RelativeLayout) inflater.inflate(R.layout.helping_img,
					null);
			rLayout.setId(i);
			rLayout.setOnClickListener(new TextureClickListener(this));
			((ImageView) rLayout.findViewById(R.id.img1))
					.setImageResource(FrameData.textures[i]);
			itemContainer.addView(rLayout);
		}
	}

	/**
	 * Hands the path to LoadPhotoTask both in its constructor and as the execute argument.
	 */
	private void loadPhotoAsync(String path) {
		LoadPhotoTask loadTask = new LoadPhotoTask(this, path);
		loadTask.execute(new String[] { path });
	}

	/**
	 * textInput must be assigned first; onCreate calls this right after looking it up.
	 */
	private void setupTextWatchers() {
		textInput.addTextChangedListener(new TextInputWatcher(this));
		textInput.setOnFocusChangeListener(new TextInputFocusListener(this));
	}

	final void hideTextKeyboard() {
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}

	/**
	 * Uses display metrics, which can differ from the getDisplaySize value stored in screenSize.
	 */
	final Point getScreenSize() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * Closes only the first visible panel in the fixed order text, line, texture, decor, bottom
	 * panel, grid, so each back press peels off one layer; only when none is showing does the
	 * default back handling run. Line drawing mode is switched off on every call.
	 */
	private void hidePanels() {
		collageView.setLineMode(false);
		if (textLayout.isShown()) {
			textLayout.setVisibility(View.GONE);
		} else if (lineLayout.isShown()) {
			lineLayout.setVisibility(View.GONE);
		} else if (textureLayout.isShown()) {
			textureLayout.setVisibility(View.GONE);
		} else if (decoreLayout.isShown()) {
			decoreLayout.setVisibility(View.GONE);
		} else if (panelLayout.isShown()) {
			panelLayout.setVisibility(View.GONE);
		} else if (gridLayout.isShown()) {
			gridLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	// Moves the existing photos into the cells of the given frame layout
	final void refreshFrame(int layoutIndex) {
		float[][] frmPoints = null;
		float[][][] pathsArray = null;
		if (AppConfig.layoutMode == 1) {
			frmPoints = framePoints.getCenterPoints(layoutIndex);
			pathsArray = FrameData.getPathPoints(layoutIndex);
		}
		// The list is copied before clearItems so the loop still sees the previous items.
		ArrayList objects = new ArrayList<Object>(collageView.getPhoto());
		collageView.clearItems();
		int cellIndex = 0;
		for (Object obj : objects) {
			// Stickers and other item types are skipped, and as the collage was just cleared they
			// are not put back.
			if (!(obj instanceof PhotoItem) || ((PhotoItem) obj).isSticker())
				continue;
			PhotoItem item = (PhotoItem) obj;
			// Photos fill cells in list order; with four photos and a three-cell layout, the first
			// three go to cells 0 to 2 and the fourth is not re-added.
			if (cellIndex < pathsArray.length) {
				Path path = new Path();
				float centerX = frmPoints[cellIndex][0];
				float centerY = frmPoints[cellIndex][1];
				RectF bounds = new RectF(centerX, centerY, centerX, centerY);
				// Called before the path loop so the new layout's scale factors are in place.
				RectF expandedRect = mapToCollage(screenSize, bounds);
				float pathPoints[][] = pathsArray[cellIndex];
				boolean isFirst = true;
				for (int i = 0; i < pathPoints.length; i++) {
					if (isFirst) {
						isFirst = false;
						path.moveTo(pathPoints[i][0] * scaleX + collageView.frameRect.left,
								pathPoints[i][1] * scaleY + collageView.frameRect.top);
					} else {
						path.lineTo(pathPoints[i][0] * scaleX + collageView.frameRect.left,
								pathPoints[i][1] * scaleY + collageView.frameRect.top);
					}
				}
				item.setRect(expandedRect);
				item.setActive(false);
				collageView.addItem(item);
				collageView.placeItem(getBaseContext(), expandedRect, path);
				collageView.invalidate();
				cellIndex++;
			}
		}
	}

	// Maps frame coordinates into view coordinates and remembers the scale factors
	public RectF mapToCollage(Point p, RectF rect) {
		RectF rectF = new RectF();
		Bitmap image = collageView.getImage();
		float width = p.x;
		float height = p.y;
		int areaHeight = image.getHeight();
		int areaWidth = image.getWidth();
		int viewPortHeight = (int) (height - collageView.frameRect.top * 2.0f);
		int viewportWidth = (int) (width - collageView.frameRect.left * 2.0f);
		float viewPortYRatio = viewPortHeight * 1.0f / areaHeight;
		float viewPortXRatio = viewportWidth * 1.0f / areaWidth;
		scaleX = viewPortXRatio;
		scaleY = viewPortYRatio;
		float left = collageView.frameRect.left + viewPortXRatio * rect.left;
		float top = collageView.frameRect.top + viewPortYRatio * rect.top;
		float right = collageView.frameRect.right + viewPortXRatio * rect.right;
		float bottom = collageView.frameRect.bottom + viewPortYRatio * rect.bottom;
		rectF.set(left, top, right, bottom);
		return rectF;
	}

	/**
	 * Draws at the view's current size, so the view must be laid out; a zero width or height makes
	 * createBitmap throw IllegalArgumentException.
	 */
	final Bitmap captureCollage() {
		Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		collageView.draw(canvas);
		return bitmap;
	}

	/**
	 * Formats the whole int; a color with alpha set prints eight digits, so Color.RED gives
	 * "#FFFF0000", while 0x00FF00 gives "#00FF00".
	 */
	private String colorToHex(int color) {
		return String.format("#%06X", color);
	}

	/**
	 * Builds a full-screen text editor dialog, sizes one container to half the screen height after
	 * show(), wires the six tab images to their listeners and forces the soft keyboard open. The
	 * grid, seek bar and tab fields it assigns are used by those listeners.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.sub_frame_text);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		textDialog.findViewById(R.id.rel4).getLayoutParams().height = AppConfig.screenHeight / 2;
		textImage1 = (ImageView) textDialog.findViewById(R.id.imgT1);
		textImage2 = (ImageView) textDialog.findViewById(R.id.imgT2);
		textImage3 = (ImageView) textDialog.findViewById(R.id.imgT3);
		textImage4 = (ImageView) textDialog.findViewById(R.id.imgT4);
		textImage5 = (ImageView) textDialog.findViewById(R.id.imgT5);
		textImage6 = (ImageView) textDialog.findViewById(R.id.imgT6);
		dialogEditText = (EditText) textDialog
				.findViewById(R.id.my_edit_text_dialog);
		dialogEditText.setOnFocusChangeListener(new DialogTextFocusListener(this));
		dialogEditText.requestFocus();
		fontGrid = (GridView) textDialog.findViewById(R.id.albumfont1);
		textColorGrid = (GridView) textDialog.findViewById(R.id.albumfont2);
		backgroundColorGrid = (GridView) textDialog.findViewById(R.id.albumfont3);
		subPanel = (LinearLayout) textDialog.findViewById(R.id.lin12);
		opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seekopacity);
		dialogEditText.setGravity(Gravity.CENTER);
		opacitySeekBar
				.setOnSeekBarChangeListener(new OpacityChangeListener(
						this));
		textImage6.setOnClickListener(new TextTab6Listener(this));
		textImage4.setOnClickListener(new TextTab4Listener(this));
		textImage5.setOnClickListener(new TextTab5Listener(this));
		textImage3.setOnClickListener(new TextTab3Listener(this));
		textImage2.setOnClickListener(new TextTab2Listener(this));
		textImage1.setOnClickListener(new TextTab1Listener(this));
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Fills a grid from DecorData.items[0] with this activity as the chosen-item listener, so a
	 * pick arrives in onFrameItemChosen, which dismisses this dialog.
	 */
	private void showDecoreDialog() {
		decoreDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		decoreDialog.setContentView(R.layout.sub_frame_decore);
		decoreDialog.setCancelable(true);
		decoreDialog.setCanceledOnTouchOutside(true);
		decoreGrid = (GridView) decoreDialog.findViewById(R.id.decorealbum);
		decoreAdapter = new DecorAdapter(this, R.layout.helping_pic, DecorData.items[0], this);
		decoreGrid.setAdapter(decoreAdapter);
		decoreDialog.show();
	}

	Dialog textDialog;

	@Override
	public void onCellSelected(int row, int col) {
		// Only the column is used, as the 1-based cell index; row is ignored.
		selectedIndex = col;
		textLayout.setVisibility(View.GONE);
		lineLayout.setVisibility(View.GONE);
		collageView.setLineMode(false);
	}

	@Override
	public void onFontSelected(Object font) {
		// The font's string form is taken as a path inside the app's assets; createFromAsset fails
		// if no such asset exists.
		Typeface tf = Typeface.createFromAsset(getAssets(), font.toString());
		dialogEditText.setTypeface(tf);
	}

	@Override
	public void onItemTouched(Object item, TouchPoint point, int which) {
		if (item == null)
			return;
		if (!(item instanceof PhotoItem) || (((PhotoItem) item).isSticker())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Are you sure want to Delete ?");
			builder.setCancelable(true);
			builder.setPositiveButton("Yes",
					new DeleteConfirmListener(this, item));
			builder.setNegativeButton("No",
					new DeleteCancelListener(this));

			AlertDialog alert = builder.create();
			alert.show();
			return;
		}
		selectedItem = (PhotoItem) item;
		this.touchPoint = point;
		final Dialog edtDlg = new Dialog(this);
		edtDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		edtDlg.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		edtDlg.setContentView(R.layout.sub_frame_editor_op);
		edtDlg.setCancelable(false);
		edtDlg.show();
		LinearLayout filterBtn = (LinearLayout) edtDlg
				.findViewById(R.id.btn_filter);
		LinearLayout replaceBtn = (LinearLayout) edtDlg
				.findViewById(R.id.btn_replace);
		LinearLayout closeBtn = (LinearLayout) edtDlg
				.findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseEditorListener(this, edtDlg));
		edtDlg.findViewById(R.id.btn_flip).setOnClickListener(new FlipClickListener(this, edtDlg, item));
		filterBtn.setOnClickListener(
				new FilterClickListener(this, edtDlg, item));
		replaceBtn.setOnClickListener(new ReplaceClickListener(this, edtDlg));
	}

	void shareImage(String path) {
		Intent intent = new Intent(this, Frame_Share.class);
		// A null path does nothing; otherwise the share screen starts and a loaded interstitial is
		// shown on top.
		if (path != null) {
			intent.putExtra("iimage", path);
			intent.putExtra("folder", getString(R.string.img_save_location));
			intent.putExtra("should_show_ads", false);
			intent.putExtra("show_inter_ad", false);
			startActivity(intent);
			showInterstitial();
		}
	}

	/**
	 * extractAlpha with a radius-15 SOLID blur grows the shape's alpha mask and writes into
	 * offsetXY where that mask must be drawn to line up with the original. The mask is drawn in
	 * black, then the source is drawn over it at (0,0). The output keeps the source size, so blur
	 * reaching past the edges is cut off; the source is not recycled.
	 */
	public Bitmap blurShadow(Bitmap bitmap) {
		// this will be the final bitmap
		Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint blurPaint = new Paint();
		blurPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		Bitmap shadowOnly = bitmap.extractAlpha(blurPaint, offsetXY);
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		canvas.drawBitmap(shadowOnly, offsetXY[0], offsetXY[1], shadowPaint);
		shadowOnly.recycle();
		canvas.drawBitmap(bitmap, 0, 0, null);
		return outputBitmap;
	}

	public String getPath(Uri uri) {
		// Queries the "_data" column and returns the first row; a missing column makes
		// getColumnIndexOrThrow throw, and an empty cursor makes getString fail.
		Cursor cursor = managedQuery(uri, new String[] { "_data" }, null, null, null);
		int columnIndex = cursor.getColumnIndexOrThrow("_data");
		cursor.moveToFirst();
		return cursor.getString(columnIndex);
	}

	/**
	 * Fills a frame-sized bitmap with the color, then zeroes each pixel where the frame image
	 * pixel is 0, so color remains only where the frame has content. A 500x800 frame needs two
	 * arrays of 400000 ints.
	 */
	protected Bitmap createColorBitmap(int color) {
		Bitmap maskBmp = collageView.getImage();
		int width = maskBmp.getWidth();
		int height = maskBmp.getHeight();
		Rect bounds = new Rect(0, 0, width, height);
		Bitmap resizedBitmap = Bitmap.createBitmap(bounds.width(),
				bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resizedBitmap);
		canvas.drawColor(color);
		int size = bounds.width() * bounds.height();
		int pix[] = new int[size];
		int pixNew[] = new int[size];
		maskBmp.getPixels(pix, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());
		resizedBitmap.getPixels(pixNew, 0, bounds.width(), 0, 0,
				bounds.width(), bounds.height());
		for (int i = 0; i < size; i++) {
			if (pix[i] == 0) {
				pixNew[i] = 0;
			}
		}
		resizedBitmap
				.setPixels(pixNew, 0, bounds.width(), 0, 0, bounds.width(),
						bounds.height());
		return resizedBitmap;
	}

	/**
	 * Same masking as createColorBitmap but with the drawable stretched to the frame size; a
	 * drawable that is not a BitmapDrawable makes the cast throw ClassCastException.
	 */
	protected Bitmap maskByResource(int resId) {
		Bitmap maskBmp = collageView.getImage();
		int width = maskBmp.getWidth();
		int height = maskBmp.getHeight();
		Rect bounds = new Rect(0, 0, width, height);
		BitmapDrawable drawable = (BitmapDrawable) getResources()
				.getDrawable(resId);
		Bitmap resizedBitmap = Bitmap.createBitmap(bounds.width(),
				bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resizedBitmap);
		drawable.setBounds(bounds);
		drawable.draw(canvas);
		int size = bounds.width() * bounds.height();
		int pix[] = new int[size];
		int pixNew[] = new int[size];
		maskBmp.getPixels(pix, 0, bounds.width(), 0, 0, bounds.width(),
				bounds.height());
		resizedBitmap.getPixels(pixNew, 0, bounds.width(), 0, 0,
				bounds.width(), bounds.height());
		for (int i = 0; i < size; i++) {
			if (pix[i] == 0) {
				pixNew[i] = 0;
			}
		}
		resizedBitmap
				.setPixels(pixNew, 0, bounds.width(), 0, 0, bounds.width(),
						bounds.height());
		return resizedBitmap;
	}

	/**
	 * An empty input only shows a toast.
	 */
	public void addTextToCollage() {
		collageView.setLineMode(false);
		String text = textInput.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// The text item is centred on screen with fontSize = 35 * density pixels; at density 3
			// that is 105, giving a rect from centreX - 210 to centreX + 100 and from centreY - 50
			// to centreY. Color comes from the "color_2" preference.
			int centerX = screenSize.x / 2;
			int centerY = screenSize.y / 2;
			Resources resources = getResources();
			int textColor = PreferenceManager.getDefaultSharedPreferences(this)
					.getInt("color_2", -845543);
			int fontSize = (int) (35.0F * screenDensity);
			textSticker = new TextItem(text, fontName, fontSize, textColor, colorToHex(textColor), resources, getBaseContext());
			textSticker.setActive(true);
			textSticker.setMasked(true);
			collageView.addItem(textSticker);
			collageView.placeItem(this, new RectF(centerX - fontSize * 2, centerY - 50,
					centerX + 100, centerY), null);
			collageView.invalidate();
		}
	}

	@Override
	public void onFrameItemChosen(int resId) {
		// In edit mode the resource becomes the collage's decor; otherwise it becomes a sticker
		// scaled to three times its size, for example 120x80 to 360x240, with the decoded original
		// recycled by scaleBitmap. This branch dereferences decoreDialog, which showDecoreDialog
		// creates.
		if (editMode) {
			collageView.setDecorResource(resId);
		} else {
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId);
			PhotoItem item = new PhotoItem(scaleBitmap(
					bmp, bmp.getWidth() * 3, bmp.getHeight() * 3), getResources());
			collageView.addItem(item);
			item.setMasked(false);
			item.setSticker(true);
			// The frame image's width and height are passed as the area the sticker is placed in.
			int[] size = new int[] { collageView.getImage().getWidth(),
					collageView.getImage().getHeight() };
			collageView.placeSticker(this, true, size);
			if (decoreDialog.isShowing()) {
				decoreDialog.dismiss();
			}
		}
		collageView.invalidate();
	}

	/**
	 * Opens a color picker starting at red; LineColorPickListener receives the preferences along
	 * with the pick.
	 */
	public void pickTextColor() {
		int color = 0;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		if (useSecondColor) {
			color = sp.getInt("color_2", -845543);
		} else {
			color = sp.getInt("color_1", -845543);
		}

		AmbilWarnaDialog d = new AmbilWarnaDialog(this, Color.RED, true, new LineColorPickListener(this, sp));
		d.show();
	}

	@Override
	public void onFrameChanged(int newFrameIndex) {
		// Choosing the current frame again does nothing. setFrame runs before the texture and
		// refresh steps, which both read collageView.getImage() for their sizes, and refreshFrame
		// then moves existing photos into the new cells.
		if (frameIndex != newFrameIndex) {
			frameIndex = newFrameIndex;
			collageView
					.setFrame(loadBitmap(frameIndex, true), frameIndex);
			collageView.setImages(blurShadow(maskByResource(defaultImageId)));
			refreshFrame(frameIndex);
			collageView.invalidate();
		}
	}

	@Override
	public void onTextColorPicked(int color) {
		// A color equal to the parsed "#123123" literal opens the full picker instead of being
		// applied; any other color goes straight to the dialog text.
		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog d = new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this));
			d.show();
		} else {
			dialogEditText.setTextColor(color);
		}
	}

	@Override
	public void onBackgroundColorPicked(int color) {
		// The "#f2f1f0" value opens the full picker, the "#123123" value sets a transparent
		// background, and anything else is used as is. Opacity is reset to 255 in each of the
		// three cases.
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog d = new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickListener(this));
			d.show();
		} else if (Color.parseColor("#123123") == color) {
			backgroundColor = Color.TRANSPARENT;
			dialogEditText.setBackgroundColor(Color.TRANSPARENT);
		} else {
			backgroundColor = color;
			dialogEditText.setBackgroundColor(color);
		}
		opacitySeekBar.setProgress(255);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 9072 is checked on its own, before the switch; a null resolved path is skipped
		// and a URISyntaxException is only printed.
		if (requestCode == 9072 && resultCode == Activity.RESULT_OK && data != null) {
			imageUri = data.getData();
			String selectedImagePath;
			try {
				selectedImagePath = PathUtils.getPath(getApplicationContext(), imageUri);
				if (selectedImagePath != null) {
					loadPhotoAsync(selectedImagePath);
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		// The switch runs only for RESULT_OK, and request codes 0x64 and 0x65 return after
		// starting their task.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0x64:
				if (resultCode == Activity.RESULT_OK && data != null
						&& data.getStringExtra("path") != null) {
					AddPhotoTask task = new AddPhotoTask(this);
					task.execute(new String[] { data.getStringExtra("path") });
					return;
				}
				break;
			case 0x65:
				// Any exception here, including a null data intent or missing extras, is printed
				// and swallowed.
				try {
					String string = data.getExtras().getString("savepath");
					if (string != null) {
						OpenSavedTask viewTask = new OpenSavedTask(this,
								string);
						viewTask.execute(new String[] { string });
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				return;
			case 0xc8:
				boolean bitmapChanged = true;
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						bitmapChanged = extras.getBoolean("bitmapchanged");
					}
				}
				return;
			}
		}
	}

	@Override
	public void onBackPressed() {
		hidePanels();
	}

	ImageView textImage1, textImage2, textImage3, textImage4,
			textImage5, textImage6;

	GridView fontGrid, textColorGrid, backgroundColorGrid;

	LinearLayout subPanel;

	/**
	 * Asset lookup is case-sensitive, so the mixed .ttf and .TTF endings must match the packaged
	 * file names exactly.
	 */
	String[] fontAssets = { "fonts/font_suit_1.ttf", "fonts/font_suit_2.ttf", "fonts/font_suit_3.TTF", "fonts/font_suit_4.ttf",
			"fonts/font_suit_5.ttf", "fonts/font_suit_6.ttf", "fonts/font_suit_7.ttf", "fonts/font_suit_8.ttf",
			"fonts/font_suit_9.TTF", "fonts/font_suit_10.ttf", "fonts/font_suit_11.ttf", "fonts/font_suit_12.ttf",
			"fonts/font_suit_13.ttf", "fonts/font_suit_14.TTF", "fonts/font_suit_15.ttf" };

	private InterstitialAd interstitialAd;

	Uri imageUri;

	/**
	 * Texture drawable chosen once in onCreate and reused by onFrameChanged for each new frame.
	 */
	int defaultImageId;

	/**
	 * Shows nothing unless an ad has finished loading.
	 */
	private void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * interstitialAd must already exist with its unit id set, as onCreate does; a request is sent
	 * only when no ad is loaded, and it is tagged as child-directed.
	 */
	private void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true);
			interstitialAd.loadAd(adRequestBuilder.build());
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btnline) {
			if (lineLayout.isShown()) {
				collageView.setLineMode(false);
				lineLayout.setVisibility(View.GONE);
			} else {
				collageView.setLineMode(true);
				textLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				decoreLayout.setVisibility(View.GONE);
				panelLayout.setVisibility(View.GONE);
				gridLayout.setVisibility(View.GONE);
				lineLayout.setVisibility(View.VISIBLE);
				lineLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.sanim1));

			}
		} else if (v.getId() == R.id.btndecore) {
			collageView.setLineMode(false);
			if (decoreLayout.getVisibility() == View.VISIBLE) {
				decoreLayout.setVisibility(View.GONE);
			} else {
				textLayout.setVisibility(View.GONE);
				panelLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				lineLayout.setVisibility(View.GONE);
				gridLayout.setVisibility(View.GONE);
				showDecoreDialog();

			}
		} else if (v.getId() == R.id.imgsubmit) {
			decoreLayout.setVisibility(View.GONE);
		} else if (v.getId() == R.id.btnGrid) {
			collageView.setLineMode(false);
			if (gridLayout.getVisibility() == View.VISIBLE) {
				gridLayout.setVisibility(View.GONE);
			} else {
				textLayout.setVisibility(View.GONE);
				panelLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				lineLayout.setVisibility(View.GONE);
				decoreLayout.setVisibility(View.GONE);
				gridLayout.setVisibility(View.VISIBLE);
				gridLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.sanim1));
			}
		} else if (v.getId() == R.id.btntexture) {
			collageView.setLineMode(false);
			if (textureLayout.getVisibility() == View.VISIBLE) {
				textureLayout.setVisibility(View.GONE);
			} else {
				textureLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.sanim1));
				textLayout.setVisibility(View.GONE);
				decoreLayout.setVisibility(View.GONE);
				panelLayout.setVisibility(View.GONE);
				gridLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.VISIBLE);
				lineLayout.setVisibility(View.GONE);
			}

		} else if (v.getId() == R.id.ic1) {
			textureLayout.setVisibility(View.GONE);
		} else if (v.getId() == R.id.btntext2) {
			collageView.setLineMode(false);
			if (textLayout.getVisibility() == View.VISIBLE) {
				textLayout.setVisibility(View.GONE);
			} else {
				panelLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				decoreLayout.setVisibility(View.GONE);
				gridLayout.setVisibility(View.GONE);
				lineLayout.setVisibility(View.GONE);
				showTextDialog();
			}
		} else if (v.getId() == R.id.it2) {
			// After adding the text, the input layout is made INVISIBLE, keeping its space in the
			// layout, and the bottom panel is shown.
			addTextToCollage();

			textLayout.setVisibility(View.INVISIBLE);
			textLayout.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.sanim2));
			panelLayout.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.it1) {
			collageView.setLineMode(false);
			// Set before pickTextColor so the text color key is chosen.
			useSecondColor = true;
			pickTextColor();
		}

		else if (v.getId() == R.id.btndone) {

			panelLayout.setVisibility(View.GONE);

		} else if (v.getId() == R.id.btnsave) {
			try {
				// collageCounter starts at 1 and grows with each added photo. Example: a 3-cell
				// frame allows saving once it reaches 4. Exceptions are ignored.
				if (collageCounter > collageView.getCellCount()) {
					new SaveCollageTask(this).execute();
				} else {
					Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Same effect as the back button, closing one panel per call.
	 */
	public void onClickBack(View view) {
		hidePanels();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_main);
		collageFrame = ((FrameLayout) findViewById(R.id.frameCollage));
		limitsImage = ((ImageView) findViewById(R.id.imgLimits));
		screenSize = getDisplaySize(
				((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
		backgroundColor = Color.TRANSPARENT;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial_adview));
		loadInterstitial();

		framePoints = new FrameData();
		// Both directories are created if missing; the mkdirs results are not checked.
		cacheDir = new File(StoragePaths.workDir);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		File saveDir = new File(StoragePaths.saveDir);
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}
		gridLayout = findViewById(R.id.include_5);
		frameIndex = 0;
		Bundle extras = getIntent().getExtras();
		// "type" is read only when "frame" is present; Bundle.getInt returns 0 for an absent key.
		if ((extras != null) && extras.containsKey("frame")) {
			frameType = extras.getInt("type");
			frameIndex = extras.getInt("frame");
		}

		collageView = (CollageView) findViewById(R.id.collageView1);
		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);
		int colorValue = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt("color_1", -845543);
		collageView.setLineColor(colorValue);
		sizeSeekBar = (SeekBar) findViewById(R.id.seek1);
		sizeSeekBar.setMax(50);
		sizeSeekBar.setProgress(10);
		sizeSeekBar
				.setOnSeekBarChangeListener(new LineSizeChangeListener(
						this));

		textureLayout = findViewById(R.id.include_3);
		decoreLayout = findViewById(R.id.include_4);
		panelLayout = (LinearLayout) findViewById(R.id.linInclude);
		itemContainer = (LinearLayout) findViewById(R.id.ll1);

		populateFrameThumbs();
		textureLayout.setVisibility(View.GONE);
		lineLayout = findViewById(R.id.lin3);
		screenSize = getDisplaySize(
				((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
		addBitmap = loadResourceBitmap(R.drawable.add_plus, false);

		// Frame index 0 means no frame bitmap is loaded or set.
		if (frameIndex != 0) {
			frameBitmap = loadResourceBitmap(frameIndex, false);
			collageView.setFrameImage(frameBitmap);
			collageView.invalidate();
		}
		textInput = ((EditText) findViewById(R.id.et1));
		setupTextWatchers();
		pendingList.clear();
		textLayout = ((LinearLayout) findViewById(R.id.include_2));
		textLayout.setVisibility(View.INVISIBLE);
		collageView.setup(frameIndex, addBitmap,
				screenSize);
		screenDensity = getResources().getDisplayMetrics().density;
		// One texture, text_dialog_3, is swapped for dummy_trans; any other pick is kept.
		int id = pickRandom(FrameData.textures);
		if (id == R.drawable.text_dialog_3)
			defaultImageId = R.drawable.dummy_trans;
		else
			defaultImageId = id;
		// Without a frame there is nothing to texture; picking a frame textures it.
		if (frameIndex != 0)
			collageView.setImages(blurShadow(maskByResource(defaultImageId)));
		collageView.invalidate();
		FrameMenu.build(this,
				(LinearLayout) findViewById(R.id.linItem2), this, frameType);

		// Without extras no photo is listed.
		photoIds = extras == null ? null : extras.getLongArray("photo_id_list");
		// Starts on the first cell.
		selectedIndex = 1;
		collageView.setLineMode(false);
		// InitTask runs last, after the view, menu and photo id list are in place.
		new InitTask(this).execute(new String[] { "lala" });

	}

	@Override
	protected void onDestroy() {
		// Deletes the temp folder under the external storage dcim directory; any exception is
		// swallowed so super.onDestroy still runs.
		try {
			FileCleaner.deleteDir(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
