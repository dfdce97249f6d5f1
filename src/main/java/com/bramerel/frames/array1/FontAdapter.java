/*
 * Builds each row as a plain TextView in code, so the layout id given to the superclass is 0 and
 * is never inflated.
 */
package com.bramerel.frames.array1;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** A sample in each font of fonts (asset paths); a tap hands the path to the listener. */
public class FontAdapter extends ArrayAdapter<String> {
	private final PickerListener listener;

	public FontAdapter(Context context, String[] fonts, PickerListener listener) {
		super(context, 0, fonts);
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		TextView sample = view != null ? (TextView) view : new TextView(getContext());
		sample.setText("Abc");
		sample.setTextSize(24);
		// The typeface is loaded from assets again on every bind, and a recycled row has its text,
		// face and click target reset.
		sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
		sample.setOnClickListener(v -> listener.onFontSelected(getItem(position)));
		return sample;
	}
}
