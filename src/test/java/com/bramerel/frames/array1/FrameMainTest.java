/*
 * End-to-end tests of the collage editor. Each test launches it through the launcher with sample
 * images, drives it with real touch events, clicks and dialog buttons, and checks the results by
 * reading pixels from a capture of the collage or by looking at the item list. The helpers at the
 * top build multi-pointer MotionEvents and idle the looper after every action, so tasks and
 * dialogs settle before each assertion. Expected colours are the images' fill colour, the white
 * strip on their left quarter, or fixed colours the editor draws.
 */
package com.bramerel.frames.array1;

import static com.bramerel.frames.array1.AppDriver.idle;
import static com.bramerel.frames.array1.AppDriver.image;
import static com.bramerel.frames.array1.AppDriver.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.beautiful.hd.dual.frames.Frame_Gallery;
import com.beautiful.hd.dual.frames.Frame_Share;
import com.beautiful.hd.dual.frames.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Robolectric runner gives each test a fresh application and its own emulated external
 * storage.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameMainTest {
	// Cell centres in the view for frame_1 (two cells) on Robolectric's 320x470 screen.
	static final float CX = 160, CELL1 = 155, CELL2 = 315;
	/**
	 * Sample PNGs go into a per-test folder that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Paths of the red and blue samples, both 120x80 with a white strip in columns 0 to 29.
	 */
	String red, blue;

	/**
	 * Runs before each test to reset shared static state and write fresh images.
	 */
	@Before
	public void images() throws Exception {
		// Clears the shared media provider so image ids restart at 1 and no earlier test's paths
		// are resolved.
		AppDriver.media = null;
		// A new process would compute these for this test's external storage.
		StoragePaths.saveDir = Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName;
		// workDir has to be recomputed as well because it is built from saveDir.
		StoragePaths.workDir = StoragePaths.saveDir + "/temp";
		red = image(dir.getRoot(), "red.png", Color.RED, 120, 80);
		blue = image(dir.getRoot(), "blue.png", Color.BLUE, 120, 80);
	}

	/**
	 * xy holds one x,y pair per pointer, and pointer i gets id i, so four values make a
	 * two-pointer event. Every event uses the current time for both down and event time, and the
	 * looper is idled so the view's reaction completes before the next call.
	 */
	static void touch(View view, int action, float... xy) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < props.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		idle();
	}

	/**
	 * A tap is a down and an up at the same point, with no move between them.
	 */
	static void tap(Frame_Main main, float x, float y) {
		touch(main.collageView, MotionEvent.ACTION_DOWN, x, y);
		touch(main.collageView, MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Reads from a fresh capture of the whole collage, so the colour includes the frame, photos,
	 * stickers and strokes as drawn. Coordinates are view pixels.
	 */
	static int pixel(Frame_Main main, float x, float y) {
		return main.captureCollage().getPixel((int) x, (int) y);
	}

	/**
	 * performClick runs the listener synchronously, and the idle afterwards lets any task or
	 * dialog it started finish.
	 */
	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Targets the most recently shown dialog, so it has to be called right after the action that
	 * opened it.
	 */
	static void clickDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		idle();
	}

	/**
	 * Presses OK on the latest dialog without touching the picker. The tests expect red from it,
	 * the colour the picker starts with in the texture listener.
	 */
	static void pickerOk() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void launcherPutsPickedPhotosIntoTheTexturedFrame() {
		Frame_Main main = launch(red, blue);
		// frameIndex holds the current frame's drawable id, which starts as frame_1.
		assertEquals(R.drawable.frame_1, main.frameIndex);
		assertEquals(2, main.collageView.getPhoto().size());
		// Photos fill cells in pick order: red goes in cell 1 and blue in cell 2.
		assertEquals(Color.RED, pixel(main, CX, CELL1));
		assertEquals(Color.BLUE, pixel(main, CX, CELL2));
		// (55, 235) is a point where the frame fill shows, the same point the texture test reads;
		// the fill applied at launch must not read 0xFFF5F5F5 there.
		assertNotEquals(0xFFF5F5F5, pixel(main, 55, 235));
		// Started without a picker intent, the editor opens with no photos.
		Frame_Main bare = Robolectric.buildActivity(Frame_Main.class).setup().get();
		idle();
		assertTrue(bare.collageView.getPhoto().isEmpty());
	}

	@Test
	public void plusOnAnEmptyCellAddsThePickedPhotoThere() {
		Frame_Main main = launch(red);
		// Before the add, the empty second cell reads 0xFF1565C0 instead of a photo.
		assertEquals(0xFF1565C0, pixel(main, CX, CELL2));
		tap(main, CX, CELL2);
		// Tapping the empty cell selects it as index 2, so cells are numbered from 1.
		assertEquals(2, main.selectedIndex);
		// The tap started the gallery for a result, and that request intent is replayed into a
		// real gallery activity.
		Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
		Activity gallery = Robolectric.buildActivity(Frame_Gallery.class, request).create().get();
		// With a calling activity set, the gallery's answer is read from its result intent and
		// handed back to the editor.
		shadowOf(gallery).setCallingActivity(new ComponentName(main, Frame_Main.class));
		AppDriver.pick(gallery, blue);
		shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
		idle();
		assertEquals(Color.BLUE, pixel(main, CX, CELL2));
	}

	@Test
	public void photoOptionsFlipFilterCloseAndReplaceKeepingThePan() {
		Frame_Main main = launch(red, blue);
		PhotoItem photo = main.collageView.getPhoto().get(0);
		tap(main, CX, CELL1);
		clickDialog(R.id.btn_flip);
		// Flip mirrors the photo horizontally: the white strip moves from columns 0 to 29 over to
		// 90 to 119, so column 119 is white and column 0 is red.
		assertEquals(Color.WHITE, photo.bitmap.getPixel(119, 0));
		assertEquals(Color.RED, photo.bitmap.getPixel(0, 0));
		tap(main, CX, CELL1);
		clickDialog(R.id.btn_filter);
		int grey = pixel(main, CX, CELL1);
		// Filter makes the photo grey, which means the red, green and blue channels are equal at
		// the cell centre.
		assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
		tap(main, CX, CELL1);
		clickDialog(R.id.btn_close);
		// Close only dismisses the options dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A pan of dx 7 is set by hand to check that replacing the photo keeps its transform.
		photo.setTransform(new ItemTransform());
		photo.getTransform().dx = 7;
		tap(main, CX, CELL1);
		clickDialog(R.id.btn_replace);
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		// Replace starts the picker, and the answer swaps in the blue file.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AppDriver.register(blue)));
		idle();
		assertEquals(Color.BLUE, pixel(main, CX, CELL1));
		assertFalse(main.collageView.getPhoto().contains(photo));
		// The old item leaves the list and the replacement sits at index 1 with dx 7, which means
		// it is added after the remaining photo rather than in the old slot.
		assertEquals(7, main.collageView.getPhoto().get(1).getTransform().dx, 0);
	}

	@Test
	public void replaceWithATouchOutsideTheCellReplacesNothing() {
		Frame_Main main = launch(red, blue);
		PhotoItem photo = main.collageView.getPhoto().get(0);
		// Reports a touch at (1, 1), a point outside the photo's cell, for that photo.
		main.onItemTouched(photo, new TouchPoint(1, 1), 0);
		// Placing blue into that photo's path afterwards leaves both the list and the pixels
		// unchanged.
		main.placeImageInPath(blue, photo.path, photo);
		assertEquals(photo, main.collageView.getPhoto().get(0));
		assertEquals(Color.RED, pixel(main, CX, CELL1));
	}

	/**
	 * Types into the main screen's et1 field and presses it2. The last item is returned, which is
	 * the new text only if text was added.
	 */
	static PhotoItem addText(Frame_Main main, String text) {
		((EditText) main.findViewById(R.id.et1)).setText(text);
		click(main, R.id.it2);
		return main.collageView.getPhoto().get(main.collageView.getPhoto().size() - 1);
	}

	@Test
	public void dragPansTwoFingersZoomAndStickersMove() {
		Frame_Main main = launch(red, blue);
		View view = main.collageView;
		PhotoItem photo = main.collageView.getPhoto().get(0);
		touch(view, MotionEvent.ACTION_DOWN, CX, CELL1);
		touch(view, MotionEvent.ACTION_MOVE, CX + 30, CELL1 + 10);
		touch(view, MotionEvent.ACTION_UP, CX + 30, CELL1 + 10);
		// A one-finger drag of (30, 10) that starts on a photo pans it by exactly that much.
		assertEquals(30, photo.getTransform().dx, 0.01);
		assertEquals(10, photo.getTransform().dy, 0.01);
		// A drag opens no dialog, unlike a tap on the same point.
		assertEquals(null, ShadowDialog.getLatestDialog());
		touch(view, MotionEvent.ACTION_DOWN, CX, CELL1);
		// The pointer index goes in the action's high bits, so this is POINTER_DOWN for pointer 1,
		// placed 20 px from the first finger.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, CX, CELL1, CX + 20, CELL1);
		touch(view, MotionEvent.ACTION_MOVE, CX, CELL1, CX + 40, CELL1);
		// The spread grows from 20 px to 40 px, so the scale becomes 2.
		assertEquals(2, photo.getTransform().scale, 0.01);
		PhotoItem text = addText(main, "Hi");
		float x = text.rect.centerX(), y = text.rect.centerY();
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + 20, y);
		// A sticker moves with the finger instead: its rect centre shifts by the full 20 px drag.
		assertEquals(x + 20, text.rect.centerX(), 0.01);
	}

	@Test
	public void tappingAStickerAsksBeforeDeleting() {
		Frame_Main main = launch(red, blue);
		PhotoItem text = addText(main, "Hi");
		// Cancel is pressed first and must keep the sticker; OK is pressed next and removes it.
		// The check at the top of the loop runs before each tap.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			assertTrue(main.collageView.getPhoto().contains(text));
			tap(main, text.rect.centerX(), text.rect.centerY());
			AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
			// The confirmation message has to match exactly, question mark and spacing included.
			assertEquals("Are you sure want to Delete ?", shadowOf(alert).getMessage());
			alert.getButton(button).performClick();
			idle();
		}
		assertFalse(main.collageView.getPhoto().contains(text));
	}

	@Test
	public void gridSwapsTheFrameAndMovesThePhotos() {
		Frame_Main main = launch(red, blue);
		PhotoItem text = addText(main, "Hi");
		// Switching to the frame already in use keeps stickers.
		main.onFrameChanged(R.drawable.frame_1);
		assertTrue(main.collageView.getPhoto().contains(text));
		click(main, R.id.btnGrid);
		// btnGrid shows the frame panel include_5.
		assertTrue(main.findViewById(R.id.include_5).isShown());
		((ViewGroup) main.findViewById(R.id.linItem2)).getChildAt(1).performClick();
		// The second frame thumbnail gives a three-cell frame.
		assertEquals(3, main.collageView.getCellCount());
		assertEquals(Color.RED, pixel(main, 108, CELL1));
		assertEquals(Color.BLUE, pixel(main, 212, CELL1));
		// The two photos move to the first two cells on the top row (x 108 and 212), and the third
		// cell stays empty.
		assertEquals(0xFF1565C0, pixel(main, CX, CELL2));
		// Fills cell 3 directly, then switches back to the two-cell frame, which leaves exactly
		// two items.
		main.selectedIndex = 3;
		main.addPathImage(red);
		main.onFrameChanged(R.drawable.frame_1);
		assertEquals(2, main.collageView.getPhoto().size());
	}

	@Test
	public void textureAndColourFillTheFrame() {
		Frame_Main main = launch(red, blue);
		click(main, R.id.btntexture);
		ViewGroup thumbs = main.findViewById(R.id.ll1);
		thumbs.getChildAt(0).performClick();
		// The first thumbnail textures the frame, and the frame point reads 0xFF8D5524.
		assertEquals(0xFF8D5524, pixel(main, 55, 235));
		// Thumbnail 3 opens the colour picker instead of applying a texture.
		thumbs.getChildAt(3).performClick();
		idle();
		pickerOk();
		// OK with the picker's starting red fills the frame red.
		assertEquals(Color.RED, pixel(main, 55, 235));
		main.onFrameChanged(R.drawable.frame_2);
		// Changing frame brings back the last texture rather than the picked colour, since only
		// textures become the default.
		assertEquals(0xFF8D5524, pixel(main, 55, 235));
	}

	@Test
	public void decorGridAddsASticker() {
		Frame_Main main = launch(red, blue);
		click(main, R.id.btndecore);
		Dialog decor = ShadowDialog.getLatestDialog();
		((ViewGroup) decor.findViewById(R.id.decorealbum)).getChildAt(0).performClick();
		// The first decor item becomes the third item in the list, marked as a sticker.
		assertTrue(main.collageView.getPhoto().get(2).isSticker());
		assertFalse(decor.isShowing());
	}

	@Test
	public void textDialogStylesTheTextAndAddsItAsASticker() {
		Frame_Main main = launch(red, blue);
		click(main, R.id.btntext2);
		// The dialog and its edit field are held on the activity, where the tab listeners reach
		// them.
		Dialog dialog = main.textDialog;
		EditText text = main.dialogEditText;
		text.setText("Hi");
		// imgT2 is the fonts tab, and each click refills the font grid with a new adapter.
		dialog.findViewById(R.id.imgT2).performClick();
		idle();
		main.fontGrid.getChildAt(1).performClick();
		// Any typeface other than the default shows that the tapped font reached the field.
		assertNotEquals(Typeface.DEFAULT, text.getTypeface());
		dialog.findViewById(R.id.imgT3).performClick();
		idle();
		main.textColorGrid.getChildAt(1).performClick();
		// Colour cell 1 is white and goes straight to the text.
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		// Cell 0 is the More marker. It opens the picker, and the picker's OK turns the text red.
		main.textColorGrid.getChildAt(0).performClick();
		idle();
		pickerOk();
		assertEquals(Color.RED, text.getCurrentTextColor());
		dialog.findViewById(R.id.imgT4).performClick();
		idle();
		SeekBar opacity = dialog.findViewById(R.id.seekopacity);
		main.backgroundColorGrid.getChildAt(6).performClick();
		// Cell 6 at progress 100 gives argb(100, 0, 0, 255), so the slider's progress is used
		// directly as alpha.
		opacity.setProgress(100);
		assertEquals(Color.argb(100, 0, 0, 255), ((ColorDrawable) text.getBackground()).getColor());
		main.backgroundColorGrid.getChildAt(1).performClick();
		opacity.setProgress(50);
		// Cell 1 leaves the background fully transparent, even at progress 50.
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
		main.backgroundColorGrid.getChildAt(0).performClick();
		idle();
		pickerOk();
		// Cell 0 opens the picker, and its red is applied fully opaque.
		assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
		dialog.findViewById(R.id.imgT5).performClick();
		// Done adds the styled text as the third item, a sticker, and closes the dialog.
		assertTrue(main.collageView.getPhoto().get(2).isSticker());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void plainTextIsAddedInTheStoredColour() {
		Frame_Main main = launch(red, blue);
		addText(main, "");
		// Empty text shows a toast and adds nothing, so the list keeps only the two photos.
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(2, main.collageView.getPhoto().size());
		click(main, R.id.it1);
		pickerOk();
		// it1 opens the picker, and its OK stores red under color_2.
		assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(main).getInt("color_2", 0));
		PhotoItem text = addText(main, "Hi");
		// The watcher recoloured et1 from the stored value when the text was set.
		assertEquals(Color.RED, ((EditText) main.findViewById(R.id.et1)).getCurrentTextColor());
		assertTrue(text instanceof TextItem);
		int[] pixels = new int[text.bitmap.getWidth() * text.bitmap.getHeight()];
		text.bitmap.getPixels(pixels, 0, text.bitmap.getWidth(), 0, 0, text.bitmap.getWidth(), text.bitmap.getHeight());
		// The sticker is a TextItem drawn in the stored colour, and at least one pixel has to be
		// exactly red.
		assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.RED));
	}

	@Test
	public void lineModeDrawsStrokesInTheLineColourAndSize() {
		Frame_Main main = launch(red, blue);
		// btnline turns on line mode, and seek1 at 30 sets the stroke size.
		click(main, R.id.btnline);
		((SeekBar) main.findViewById(R.id.seek1)).setProgress(30);
		touch(main.collageView, MotionEvent.ACTION_DOWN, 60, 100);
		touch(main.collageView, MotionEvent.ACTION_MOVE, 260, 100);
		// A horizontal stroke from (60, 100) to (260, 100).
		touch(main.collageView, MotionEvent.ACTION_UP, 260, 100);
		click(main, R.id.btnline);
		// At (160, 112), 12 px below the stroke's centre line, the pixel reads -845543, so the
		// stroke reaches at least 12 px from its axis.
		assertEquals(-845543, pixel(main, CX, 112));
		// Drawing a line leaves the photo under it with no transform.
		assertEquals(null, main.collageView.getPhoto().get(0).getTransform());
	}

	@Test
	public void saveNeedsEveryCellThenSharesTheFile() {
		Frame_Main main = launch(red);
		click(main, R.id.btnsave);
		// With one cell empty, saving only shows a toast.
		assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
		main.selectedIndex = 2;
		main.addPathImage(blue);
		click(main, R.id.btnsave);
		// The share screen gets the file path under iimage.
		String path = shadowOf(main).getNextStartedActivity().getStringExtra("iimage");
		assertEquals(new File(StoragePaths.saveDir), new File(path).getParentFile());
		// The JPEG lies in saveDir and is exactly as tall as the collage view.
		assertEquals(main.collageView.getHeight(), BitmapFactory.decodeFile(path).getHeight());
		assertEquals(path, main.savedPath);
	}

	@Test
	public void savedResultOpensOnTheShareScreenWhichSendsIt() {
		Frame_Main main = launch(red, blue);
		// Result code 0x65 with a savepath extra makes the editor start the share screen for that
		// file.
		main.onActivityResult(0x65, Activity.RESULT_OK, new Intent().putExtra("savepath", red));
		idle();
		Activity share = Robolectric.buildActivity(Frame_Share.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		layout.getChildAt(1).performClick();
		// Clicking the share layout's second child starts a chooser whose EXTRA_INTENT is an
		// ACTION_SEND.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The stream in that ACTION_SEND is the saved file itself.
		assertEquals(red, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void backClosesTheTopPanelThenLeavesAndDeletesTheTempFolder() {
		// A second editor is built from the launched editor's intent, so the test holds its
		// controller and can destroy it.
		ActivityController<Frame_Main> controller = Robolectric.buildActivity(Frame_Main.class, launch(red).getIntent()).setup();
		Frame_Main main = controller.get();
		click(main, R.id.btnGrid);
		click(main, R.id.btntexture);
		// Opening the texture panel after the grid panel hides the grid panel, so only one panel
		// shows at a time.
		assertFalse(main.findViewById(R.id.include_5).isShown());
		// Back first closes the open texture panel include_3 without finishing the activity.
		main.onBackPressed();
		assertFalse(main.findViewById(R.id.include_3).isShown());
		assertFalse(main.isFinishing());
		// onClickBack finishes the activity, but the temp folder stays until destroy.
		main.onClickBack(null);
		assertTrue(main.isFinishing());
		assertTrue(new File(StoragePaths.workDir).isDirectory());
		controller.destroy();
		// Destroy deletes workDir and keeps saveDir.
		assertFalse(new File(StoragePaths.workDir).exists());
		assertTrue(new File(StoragePaths.saveDir).isDirectory());
	}
}
