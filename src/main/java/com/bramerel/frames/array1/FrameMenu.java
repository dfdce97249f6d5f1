/*
 * Fills a container with one tappable thumbnail for each frame of a type, reporting the chosen
 * drawable through MenuListener.onFrameChanged.
 */
package com.bramerel.frames.array1;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beautiful.hd.dual.frames.R;

public class FrameMenu {

	/** Adds a thumbnail for each frame of the type; a tap hands its drawable to the listener. */
	public static void build(Activity activity, LinearLayout container, final MenuListener listener, int type) {
		for (final int frame : FrameData.frames[type]) {
			// Inflated without attaching, so the parent's layout params apply, then added by hand.
			View thumb = activity.getLayoutInflater().inflate(R.layout.helping_img, container, false);
			((ImageView) thumb.findViewById(R.id.img1)).setImageResource(frame);
			thumb.setOnClickListener(v -> listener.onFrameChanged(frame));
			container.addView(thumb);
		}
	}
}
