/*
 * Runs addPathImage and a redraw on the main thread; the background step only passes its first
 * argument through unchanged.
 */
package com.bramerel.frames.array1;

import android.os.AsyncTask;

/** Puts the picked photo file into the selected cell. */
public class AddPhotoTask extends AsyncTask<String, Void, String> {
	private final Frame_Main activity;

	public AddPhotoTask(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		return params[0];
	}

	@Override
	protected void onPostExecute(String path) {
		activity.addPathImage(path);
		activity.collageView.invalidate();
	}
}
