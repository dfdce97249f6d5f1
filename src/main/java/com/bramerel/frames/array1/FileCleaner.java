/*
 * Deletes a file tree depth-first.
 */
package com.bramerel.frames.array1;

import java.io.File;

public class FileCleaner {

	/** Deletes the file or folder at path with all it holds. */
	public static void deleteDir(String path) {
		// listFiles gives null for a plain file or a missing path, which ends the recursion.
		File[] children = new File(path).listFiles();
		if (children != null) {
			for (File child : children)
				deleteDir(child.getPath());
		}
		new File(path).delete();
	}
}
