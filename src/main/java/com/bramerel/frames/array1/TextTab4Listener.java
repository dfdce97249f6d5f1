/*
 * Background tab handler. A new background colour adapter goes into the background grid, but the
 * view made visible as tab 4 is subPanel rather than that grid itself.
 */
package com.bramerel.frames.array1;

import android.view.View;

/** Background tab: the opacity slider and a grid of background colours. */
public class TextTab4Listener implements View.OnClickListener {
	private final Frame_Main activity;

	public TextTab4Listener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.backgroundColorAdapter = new BackgroundColorAdapter(activity, activity);
		activity.backgroundColorGrid.setAdapter(activity.backgroundColorAdapter);
		TextTab1Listener.showOnly(activity, activity.subPanel, 4);
	}
}
