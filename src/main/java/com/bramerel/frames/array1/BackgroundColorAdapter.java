/*
 * Gives TextColorAdapter a background palette and overrides only where a chosen colour goes and
 * how the two special swatches are labelled.
 */
package com.bramerel.frames.array1;

import android.content.Context;
import android.graphics.Color;

/** Colour swatches for the text's background; #f2f1f0 opens the picker, #123123 clears it. */
public class BackgroundColorAdapter extends TextColorAdapter {

	public BackgroundColorAdapter(Context context, PickerListener listener) {
		super(context, listener, 0xFFF2F1F0, 0xFF123123, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
				Color.YELLOW, Color.CYAN, Color.MAGENTA);
	}

	@Override
	void pick(int color) {
		listener.onBackgroundColorPicked(color);
	}

	@Override
	String label(int color) {
		// Plain colours get an empty label.
		return color == 0xFFF2F1F0 ? "More" : color == 0xFF123123 ? "None" : "";
	}
}
