/*
 * Saves the collage in three steps. On the UI thread it clears every photo's selection and
 * captures the view. On a background thread it writes that bitmap as a quality-95 JPEG. Back on
 * the UI thread it stores the path and bitmap on the activity and shares the file.
 */
package com.bramerel.frames.array1;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes the collage, with nothing selected, as a JPEG in the save folder and shares it. */
public class SaveCollageTask extends AsyncTask<Void, Void, String> {
	private final Frame_Main activity;
	private Bitmap bitmap;

	public SaveCollageTask(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		for (PhotoItem item : activity.collageView.getPhoto())
			item.setActive(false);
		bitmap = activity.captureCollage();
	}

	@Override
	protected String doInBackground(Void... params) {
		// The millisecond timestamp gives each save its own file name.
		File file = new File(StoragePaths.saveDir, "collage_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed write gives a null path, and onPostExecute still passes that on to
			// shareImage.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		activity.savedPath = path;
		activity.collageBitmap = bitmap;
		activity.shareImage(path);
	}
}
