/*
 * Test helpers that drive the real activities end to end under Robolectric. A test content
 * provider resolves picked content URIs to files, image writes sample PNGs, and pick answers an
 * activity's pending picker request with those files. launch ties these together: it starts the
 * gallery, answers its picker, and builds the editor from the intent the gallery starts. The
 * provider is created on the first register call and shared through the static media field, so
 * tests reset that field.
 */
package com.bramerel.frames.array1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.beautiful.hd.dual.frames.Frame_Gallery;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Runs the app as a user would: the launcher, the system picker answered with files, the editor. */
public class AppDriver {

	/** Stand-in for the system MediaStore: image id n is the n-th registered file. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Registration order sets the ids: the first path added gets id 1.
		 */
		final ArrayList<String> paths = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only the _data column is offered, and it holds the file path for the requested id.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			int id = (int) ContentUris.parseId(uri);
			// An unknown id, such as 0 or anything past the list's end, gives an empty cursor
			// rather than an error.
			if (id >= 1 && id <= paths.size())
				cursor.addRow(new Object[] { paths.get(id - 1) });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Stays null until the first register call, and tests set it back to null so that each test
	 * starts with an empty list.
	 */
	static MediaProvider media;

	/** Runs AsyncTasks in place and lets the main looper catch up. */
	static void idle() {
		// With the executor replaced by Runnable::run, a task's background work runs on the
		// calling thread, so idling the main looper then also settles its UI-thread callbacks.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Uri register(String path) {
		if (media == null)
			media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		media.paths.add(path);
		// The returned URI ends in the new list size, which is the id that query later looks up.
		// For example, the second file registered gives an id of 2.
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.paths.size());
	}

	/** A w x h PNG of the colour with a white strip on its left quarter. */
	static String image(File dir, String name, int color, int w, int h) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		Canvas canvas = new Canvas(bitmap);
		// The clip limits the white fill to x from 0 to w/4, so a 120-wide image gets white in
		// columns 0 to 29.
		canvas.clipRect(0, 0, w / 4, h);
		canvas.drawColor(Color.WHITE);
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** Answers the picker of activity with the files and returns what it starts next. */
	static Intent pick(Activity activity, String... paths) {
		// Expects a pending startActivityForResult on the activity and consumes it.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The first file goes into the data URI. The clip data then carries every file in order:
		// the first through newRawUri, and the rest appended after it.
		Intent answer = new Intent().setData(register(paths[0]));
		ClipData clip = ClipData.newRawUri("photos", answer.getData());
		for (int i = 1; i < paths.length; i++)
			clip.addItem(new ClipData.Item(register(paths[i])));
		answer.setClipData(clip);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
		// Whatever the activity starts after the result, such as the editor, is returned so the
		// caller can build it.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the launcher, picks the files and opens the editor that it starts. */
	static Frame_Main launch(String... paths) {
		// Idles first so the executor override is already in place before the launcher's tasks
		// start.
		idle();
		Intent editor = pick(Robolectric.buildActivity(Frame_Gallery.class).setup().get(), paths);
		Frame_Main main = Robolectric.buildActivity(Frame_Main.class, editor).setup().get();
		// The second idle lets the editor's loading tasks and posted work finish before tests read
		// any pixels.
		idle();
		return main;
	}
}
