/*
 * Text colour tab handler. Each click makes a new colour adapter whose listener is the activity,
 * sets it on the colour grid, and shows only that grid as tab 3.
 */
package com.bramerel.frames.array1;

import android.view.View;

/** Text colour tab: a grid of colours for the text. */
public class TextTab3Listener implements View.OnClickListener {
	private final Frame_Main activity;

	public TextTab3Listener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.textColorAdapter = new TextColorAdapter(activity, activity);
		activity.textColorGrid.setAdapter(activity.textColorAdapter);
		TextTab1Listener.showOnly(activity, activity.textColorGrid, 3);
	}
}
