/*
 * Turns a file or content uri into a filesystem path, reading the content provider's "_data"
 * column for a content uri.
 */
package com.bramerel.frames.array1;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.net.URISyntaxException;

public class PathUtils {

	/**
	 * A file uri gives its path, a content uri its "_data" column (null when the provider has no
	 * row). Any other scheme throws.
	 */
	public static String getPath(Context context, Uri uri) throws URISyntaxException {
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		if (!"content".equals(uri.getScheme()))
			throw new URISyntaxException(uri.toString(), "not a file or content uri");
		Cursor cursor = context.getContentResolver().query(uri, new String[] { "_data" }, null, null, null);
		if (cursor == null)
			return null;
		// The cursor is closed even when the column is missing and getColumnIndexOrThrow throws;
		// an empty result gives null.
		try {
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
		} finally {
			cursor.close();
		}
	}
}
