/*
 * Rebuilds the text field's background from the stored colour's RGB, with the slider's progress as
 * alpha.
 */
package com.bramerel.frames.array1;

import android.graphics.Color;
import android.widget.SeekBar;

/** The slider's progress becomes the text background's alpha; a cleared background stays clear. */
public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
	private final Frame_Main activity;

	public OpacityChangeListener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int color = activity.backgroundColor;
		// A transparent stored colour is skipped. Example: progress 128 on red gives argb(128,
		// 255, 0, 0); alpha only has meaning within 0..255.
		if (color != Color.TRANSPARENT)
			activity.dialogEditText.setBackgroundColor(
					Color.argb(progress, Color.red(color), Color.green(color), Color.blue(color)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
