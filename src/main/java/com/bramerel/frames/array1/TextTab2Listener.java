/*
 * Fonts tab handler. Each click builds a new font adapter over the activity's fontAssets, installs
 * it on the font grid, and shows only that grid as tab 2; the activity receives the chosen font.
 */
package com.bramerel.frames.array1;

import android.view.View;

/** Fonts tab: a grid of fontAssets; a tap sets the dialog's font. */
public class TextTab2Listener implements View.OnClickListener {
	private final Frame_Main activity;

	public TextTab2Listener(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.fontAdapter = new FontAdapter(activity, activity.fontAssets, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
		TextTab1Listener.showOnly(activity, activity.fontGrid, 2);
	}
}
