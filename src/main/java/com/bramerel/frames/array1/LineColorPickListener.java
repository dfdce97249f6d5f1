/*
 * Saves a confirmed colour to preferences under the key that useSecondColor selects. Only the line
 * colour also reaches the view at once, and cancel does nothing.
 */
package com.bramerel.frames.array1;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/** Stores the picked colour as "color_2" (text) when useSecondColor, else as "color_1" (lines). */
public class LineColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	private final Frame_Main activity;
	private final SharedPreferences preferences;

	public LineColorPickListener(Frame_Main activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		if (activity.useSecondColor) {
			// apply() writes in the background; the text colour is only stored here.
			preferences.edit().putInt("color_2", color).apply();
		} else {
			preferences.edit().putInt("color_1", color).apply();
			activity.collageView.setLineColor(color);
		}
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
