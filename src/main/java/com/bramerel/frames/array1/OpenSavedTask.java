/*
 * Decodes params[0] off the main thread, then stores the bitmap and the constructor's path on the
 * activity and opens sharing for that path; a file that does not decode does nothing.
 */
package com.bramerel.frames.array1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/** Opens a saved collage on the share screen. */
public class OpenSavedTask extends AsyncTask<String, Void, Bitmap> {
	private final Frame_Main activity;
	private final String path;

	public OpenSavedTask(Frame_Main activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return BitmapFactory.decodeFile(params[0]);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			activity.collageBitmap = bitmap;
			activity.savedPath = path;
			activity.shareImage(path);
		}
	}
}
