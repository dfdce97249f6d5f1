/*
 * The defaults leave a photo centred and just covering its cell.
 */
package com.bramerel.frames.array1;

/** A photo's pan (dx, dy in view pixels) and zoom (scale) inside its cell. */
public class ItemTransform {
	public float dx, dy, scale = 1f;
}
