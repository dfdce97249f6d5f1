/*
 * Takes the selected item when constructed, so a later change of selection does not redirect it.
 * On the main thread it calls placeImageInPath with that item and its cell path, then redraws.
 */
package com.bramerel.frames.array1;

import android.os.AsyncTask;

/** Replaces the selected photo with the file at path, in the same cell. */
public class LoadPhotoTask extends AsyncTask<String, Void, String> {
	private final Frame_Main activity;
	private final PhotoItem item;

	public LoadPhotoTask(Frame_Main activity, String path) {
		this.activity = activity;
		item = activity.selectedItem;
	}

	@Override
	protected String doInBackground(String... params) {
		return params[0];
	}

	@Override
	protected void onPostExecute(String path) {
		activity.placeImageInPath(path, item.path, item);
		activity.collageView.invalidate();
	}
}
