/*
 * Backs the text colour grid. Each cell is a swatch view filled with one colour, and a tap passes
 * that colour to the listener through pick. The marker colour goes through the same path as any
 * other colour, so the listener is the one that tells it apart.
 */
package com.bramerel.frames.array1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Colour swatches for the text; #123123 is the marker that opens the picker ("More"). */
public class TextColorAdapter extends BaseAdapter {
	private final Context context;
	private final int[] colors;
	final PickerListener listener;

	public TextColorAdapter(Context context, PickerListener listener) {
		this(context, listener, 0xFF123123, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
				Color.CYAN, Color.MAGENTA, Color.GRAY);
	}

	/**
	 * Uses the colour list as given. The public constructor puts the marker first, so the marker
	 * is always cell 0.
	 */
	TextColorAdapter(Context context, PickerListener listener, int... colors) {
		this.context = context;
		this.listener = listener;
		this.colors = colors;
	}

	void pick(int color) {
		listener.onTextColorPicked(color);
	}

	String label(int color) {
		return color == 0xFF123123 ? "More" : "";
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return colors[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		TextView swatch = view != null ? (TextView) view : new TextView(context);
		// Row height is 40 dp turned into pixels. For example, a density of 2 gives 80 px.
		swatch.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (40 * context.getResources().getDisplayMetrics().density)));
		swatch.setGravity(Gravity.CENTER);
		swatch.setBackgroundColor(colors[position]);
		// The label colour depends only on the red channel: red above 128 gets black text, and
		// anything else gets white. White (red 255) gets black, and the marker (red 0x12) gets
		// white.
		swatch.setTextColor(Color.red(colors[position]) > 128 ? Color.BLACK : Color.WHITE);
		swatch.setText(label(colors[position]));
		swatch.setOnClickListener(v -> pick(colors[position]));
		return swatch;
	}
}
