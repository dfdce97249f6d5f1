/*
 * CollageView calls both from its tap handling, always passing row 0 and which 0.
 */
package com.bramerel.frames.array1;

/** Told by CollageView when the user taps an empty cell (cell is 1-based) or an item. */
public interface CollageListener {
	void onCellSelected(int row, int cell);

	void onItemTouched(Object item, TouchPoint point, int which);
}
