/*
 * Holds decor sticker drawables as a static table, indexed by group and then by position.
 */
package com.beautiful.hd.dual.frames;

/** Decor stickers, one group a row. */
public class DecorData {
	public static int[][] items = { { R.drawable.decor_1, R.drawable.decor_2 } };
}
