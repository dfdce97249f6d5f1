/*
 * FrameMenu calls it with the drawable id of the tapped thumbnail.
 */
package com.bramerel.frames.array1;

/** Told by FrameMenu which frame drawable the user chose. */
public interface MenuListener {
	void onFrameChanged(int frame);
}
