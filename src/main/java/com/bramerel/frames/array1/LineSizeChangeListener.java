/*
 * Passes the slider's progress straight to the view as the stroke width in pixels. Lines already
 * drawn keep their width, because each took a paint copy.
 */
package com.bramerel.frames.array1;

import android.widget.SeekBar;

/** The size slider sets the width of the lines drawn next. */
public class LineSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
	private final Frame_Main activity;

	public LineSizeChangeListener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.collageView.setLineWidth(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
