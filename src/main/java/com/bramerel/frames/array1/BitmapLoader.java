/*
 * Decodes an image file in two passes: bounds only, then pixels at a power-of-two sample size.
 */
package com.bramerel.frames.array1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

	/**
	 * Decodes the file at path. With subsample, every halving that still leaves it larger than
	 * maxWidth x maxHeight is taken, so it fits. options may be null.
	 */
	public static Bitmap decodeScaled(Context context, int maxWidth, int maxHeight, boolean subsample,
			BitmapFactory.Options options, String path) {
		BitmapFactory.Options opts = options != null ? options : new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inSampleSize = 1;
		// Example: a 4000x3000 file with a 1000x1000 limit tries 1 and 2 and stops at 4
		// (1000x750). The quotients are integer divisions, and a passed-in options object is
		// overwritten.
		while (subsample && (opts.outWidth / opts.inSampleSize > maxWidth
				|| opts.outHeight / opts.inSampleSize > maxHeight))
			opts.inSampleSize *= 2;
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}
}
