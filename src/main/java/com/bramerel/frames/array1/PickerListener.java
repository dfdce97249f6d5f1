/*
 * Callbacks by which the pick grids hand the chosen frame resource, colour or font back.
 */
package com.bramerel.frames.array1;

/** Told by the decor, font and colour grids what the user picked. */
public interface PickerListener {
	void onFrameItemChosen(int resId);

	void onTextColorPicked(int color);

	void onBackgroundColorPicked(int color);

	void onFontSelected(Object font);
}
