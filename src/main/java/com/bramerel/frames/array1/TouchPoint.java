/*
 * Immutable pair of tap coordinates passed to the activity when an item is touched.
 */
package com.bramerel.frames.array1;

/** Where a tap landed on the collage view. */
public class TouchPoint {
	private final float touchX, touchY;

	public TouchPoint(float x, float y) {
		touchX = x;
		touchY = y;
	}

	public float getTouchX() {
		return touchX;
	}

	public float getTouchY() {
		return touchY;
	}
}
