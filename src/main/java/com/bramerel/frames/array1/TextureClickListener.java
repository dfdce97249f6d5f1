/*
 * Handles texture thumbnails and the colour picker that one of them opens. A thumbnail's view id
 * indexes the texture table, and the chosen texture or colour goes through the activity's mask and
 * shadow steps before becoming the collage's frame image.
 */
package com.bramerel.frames.array1;

import android.graphics.Color;
import android.view.View;

import com.beautiful.hd.dual.frames.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * A texture thumbnail (its view id indexes FrameData.textures) textures the frame and becomes the
 * default; the text_dialog_3 tile opens the colour picker, whose colour fills the frame instead.
 */
public class TextureClickListener implements View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
	private final Frame_Main activity;

	public TextureClickListener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// View ids must start at 0 and stay within the table's length.
		int id = FrameData.textures[v.getId()];
		if (id == R.drawable.text_dialog_3) {
			new AmbilWarnaDialog(activity, Color.RED, true, this).show();
		} else {
			// Picked colours never set defaultImageId, so it always holds the last texture chosen.
			activity.defaultImageId = id;
			activity.collageView.setImages(activity.blurShadow(activity.maskByResource(id)));
			activity.collageView.invalidate();
		}
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.collageView.setImages(activity.blurShadow(activity.createColorBitmap(color)));
		activity.collageView.invalidate();
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
