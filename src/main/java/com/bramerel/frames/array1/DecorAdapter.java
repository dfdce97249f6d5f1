/*
 * Adapts a fixed array of drawable ids for an AdapterView, inflating the given layout for each
 * cell and reporting a tapped id through onFrameItemChosen.
 */
package com.bramerel.frames.array1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beautiful.hd.dual.frames.R;

/** One cell of the given layout for each decor drawable; a tap hands it to the listener. */
public class DecorAdapter extends BaseAdapter {
	private final Context context;
	private final int layout;
	private final int[] items;
	private final PickerListener listener;

	public DecorAdapter(Context context, int layout, int[] items, PickerListener listener) {
		this.context = context;
		this.layout = layout;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the drawable id itself, boxed; getItemId is just the position.
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Recycled views are reused, so the image and the click target are set again on every
		// bind. The layout must hold an ImageView with id img1.
		if (view == null)
			view = LayoutInflater.from(context).inflate(layout, parent, false);
		((ImageView) view.findViewById(R.id.img1)).setImageResource(items[position]);
		view.setOnClickListener(v -> listener.onFrameItemChosen(items[position]));
		return view;
	}
}
