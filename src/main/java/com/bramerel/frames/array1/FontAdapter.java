package com.bramerel.frames.array1;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** A sample in each font of fonts (asset paths); a tap hands the path to the listener. */
public class FontAdapter extends BaseAdapter {
	private final Context context;
	private final String[] fonts;
	private final PickerListener listener;

	public FontAdapter(Context context, String[] fonts, PickerListener listener) {
		this.context = context;
		this.fonts = fonts;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return fonts.length;
	}

	@Override
	public Object getItem(int position) {
		return fonts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		TextView sample = view != null ? (TextView) view : new TextView(context);
		sample.setText("Abc");
		sample.setTextSize(24);
		sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
		sample.setOnClickListener(v -> listener.onFontSelected(fonts[position]));
		return sample;
	}
}
