/*
 * FlipClickListener passes Aaadis to Frame_Main.flipBitmap.
 */
package com.bramerel.frames.array1;

/** Ubhais mirrors top to bottom, Aaadis left to right (see Frame_Main.flipBitmap). */
public enum FlipType {
	Ubhais, Aaadis
}
