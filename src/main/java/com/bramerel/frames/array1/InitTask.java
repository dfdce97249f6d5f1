/*
 * Resolves the activity's photoIds to file paths off the main thread, then fills cells in order on
 * the main thread and redraws once.
 */
package com.bramerel.frames.array1;

import android.content.ContentUris;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.net.URISyntaxException;
import java.util.ArrayList;

/** Looks up the picked MediaStore photos' files and puts them into cells 1..n. */
public class InitTask extends AsyncTask<String, Void, ArrayList<String>> {
	private final Frame_Main activity;

	public InitTask(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList<String> doInBackground(String... params) {
		ArrayList<String> paths = new ArrayList<>();
		for (int i = 0; activity.photoIds != null && i < activity.photoIds.length; i++) {
			try {
				String path = PathUtils.getPath(activity, ContentUris.withAppendedId(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, activity.photoIds[i]));
				// Ids with no file path, or whose uri throws, are skipped, so later photos move up
				// a cell.
				if (path != null)
					paths.add(path);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		return paths;
	}

	@Override
	protected void onPostExecute(ArrayList<String> paths) {
		// selectedIndex is set 1-based before each addPathImage call. With three paths and a
		// two-cell frame, the third path is dropped.
		for (int i = 0; i < paths.size() && i < activity.collageView.getCellCount(); i++) {
			activity.selectedIndex = i + 1;
			activity.addPathImage(paths.get(i));
		}
		activity.collageView.invalidate();
	}
}
