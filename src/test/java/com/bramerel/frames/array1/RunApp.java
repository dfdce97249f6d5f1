/*
 * Launches the app under Robolectric with the comma-separated photo paths from the images
 * property, draws the window's decor view into an ARGB bitmap and saves it as PNG.
 */
package com.bramerel.frames.array1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** The start command (see README): the app with the photos of -Dimages, its editor screen in target/editor.png. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		// Without -Dimages, getProperty returns null and split throws.
		Frame_Main main = AppDriver.launch(System.getProperty("images").split(","));
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/editor.png")) {
			// PNG is lossless, so 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Editor screen written to target/editor.png");
	}
}
