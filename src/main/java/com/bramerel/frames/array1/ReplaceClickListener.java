/*
 * Button handler in the photo options dialog. It closes that dialog and then starts the system
 * image picker for request 9072, so the activity's result handler gets the new photo and can swap
 * it in. Both steps run on every click.
 */
package com.bramerel.frames.array1;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** Replace: asks the system picker for another photo (request 9072). */
public class ReplaceClickListener implements View.OnClickListener {
	private final Frame_Main activity;
	private final Dialog dialog;

	public ReplaceClickListener(Frame_Main activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 9072);
	}
}
