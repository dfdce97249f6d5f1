/*
 * Builds its layout in code: the saved image on top, taking all spare height, and a Share button
 * under it that sends the same file through the system chooser.
 */
package com.beautiful.hd.dual.frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/** Shows the saved collage of extra "iimage"; its button shares it as an image. */
public class Frame_Share extends Activity implements View.OnClickListener {
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		path = getIntent().getStringExtra("iimage");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(this);
		image.setImageBitmap(BitmapFactory.decodeFile(path));
		// Height 0 with weight 1 lets the image take whatever space the button leaves.
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button share = new Button(this);
		share.setText("Share");
		share.setOnClickListener(this);
		layout.addView(share);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// The stream is a file uri built from the same path the preview decoded.
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
				.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		startActivity(Intent.createChooser(send, "Share"));
	}
}
