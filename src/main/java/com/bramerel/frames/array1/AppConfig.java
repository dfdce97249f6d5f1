/*
 * Mutable static settings that any screen reads and writes, with no locking.
 */
package com.bramerel.frames.array1;

/** App-wide settings. screenHeight is set by the launcher. */
public class AppConfig {
	public static int layoutMode = 1;
	public static int screenHeight;
	public static String folderName = "Frames";
}
