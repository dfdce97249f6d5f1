/*
 * Opens the system image picker as soon as it starts, turns the result into either a new collage
 * or a reply to its caller, and then always finishes. Whether it was started for a result decides
 * both the picker's multi-select flag and which branch onActivityResult takes, so the two checks
 * must stay in step.
 */
package com.beautiful.hd.dual.frames;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.bramerel.frames.array1.AppConfig;
import com.bramerel.frames.array1.FrameData;
import com.bramerel.frames.array1.Frame_Main;
import com.bramerel.frames.array1.PathUtils;

import java.net.URISyntaxException;

/**
 * Asks the system picker for photos. As the launcher it opens Frame_Main on the first frame with
 * the picked photos' MediaStore ids; started for a result it returns the picked file's "path".
 */
public class Frame_Gallery extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Skipped on recreation, so the picker is not opened a second time.
		if (savedInstanceState == null) {
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Multiple selection is allowed only when launched directly; a caller always gets
			// exactly one path back.
			pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getCallingActivity() == null);
			startActivityForResult(pick, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null && getCallingActivity() != null) {
			try {
				setResult(RESULT_OK, new Intent().putExtra("path", PathUtils.getPath(this, data.getData())));
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		} else if (resultCode == RESULT_OK && data != null) {
			ClipData clip = data.getClipData();
			// A single pick may come with no ClipData, and then getData() holds the one uri.
			long[] ids = new long[clip == null ? 1 : clip.getItemCount()];
			for (int i = 0; i < ids.length; i++)
				ids[i] = ContentUris.parseId(clip == null ? data.getData() : clip.getItemAt(i).getUri());
			startActivity(new Intent(this, Frame_Main.class).putExtra("frame", FrameData.frames[0][0])
					.putExtra("type", 0).putExtra("photo_id_list", ids));
		}
		finish();
	}
}
