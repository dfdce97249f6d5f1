/*
 * Static folder paths shared by saving and editing, worked out once when the class loads.
 */
package com.bramerel.frames.array1;

import android.os.Environment;

/** Saved collages go to saveDir; workDir is the temp folder that the editor deletes on leaving. */
public class StoragePaths {
	public static String saveDir = Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName;
	public static String workDir = saveDir + "/temp";
}
