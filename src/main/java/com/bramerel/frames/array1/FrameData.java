/*
 * Static tables of frame and texture drawables, plus each frame's cell outlines, which CollageView
 * scales into view space.
 */
package com.bramerel.frames.array1;

import com.beautiful.hd.dual.frames.R;

/** The frames, their cells and the textures. Cell points are in the frame image's pixels. */
public class FrameData {
	public static int[] textures = { R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3,
			R.drawable.text_dialog_3 };
	/** Frame drawables, one type a row. */
	public static int[][] frames = { { R.drawable.frame_1, R.drawable.frame_2 } };

	/** Each cell's outline as points. */
	public static float[][][] getPathPoints(int frame) {
		// frame_2 has two cells side by side above one wide cell; every other frame gets two
		// stacked cells.
		if (frame == R.drawable.frame_2)
			return new float[][][] { box(10, 10, 95, 145), box(105, 10, 190, 145), box(10, 155, 190, 290) };
		return new float[][][] { box(10, 10, 190, 145), box(10, 155, 190, 290) };
	}

	private static float[][] box(float left, float top, float right, float bottom) {
		// Corners go clockwise from the top-left.
		return new float[][] { { left, top }, { right, top }, { right, bottom }, { left, bottom } };
	}

	/** Each cell's centre: the mean of its points. */
	public float[][] getCenterPoints(int frame) {
		float[][][] paths = getPathPoints(frame);
		float[][] centers = new float[paths.length][2];
		for (int i = 0; i < paths.length; i++) {
			for (float[] point : paths[i]) {
				// Dividing each point before adding it gives the mean: box(10, 10, 190, 145)
				// centres at (100, 77.5).
				centers[i][0] += point[0] / paths[i].length;
				centers[i][1] += point[1] / paths[i].length;
			}
		}
		return centers;
	}
}
