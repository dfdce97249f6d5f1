/*
 * Handles the keyboard tab of the text dialog. It also holds the helper that every tab uses to
 * record its index on the activity and switch which panel is visible.
 */
package com.bramerel.frames.array1;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Keyboard tab: hides the font and colour grids and shows the keyboard. */
public class TextTab1Listener implements View.OnClickListener {
	private final Frame_Main activity;

	public TextTab1Listener(Frame_Main activity) {
		this.activity = activity;
	}

	/** Shows one of the text dialog's grids (none when shown is null), hides the keyboard with the rest. */
	static void showOnly(Frame_Main activity, View shown, int tab) {
		// tabIndex holds the open tab: 1 for the keyboard through 4 for the background.
		activity.tabIndex = tab;
		activity.fontGrid.setVisibility(shown == activity.fontGrid ? View.VISIBLE : View.GONE);
		activity.textColorGrid.setVisibility(shown == activity.textColorGrid ? View.VISIBLE : View.GONE);
		activity.subPanel.setVisibility(shown == activity.subPanel ? View.VISIBLE : View.GONE);
		if (shown != null)
			Frame_Main.hideKeyboard(activity, activity.dialogEditText);
	}

	@Override
	public void onClick(View v) {
		showOnly(activity, null, 1);
		// The field takes focus first so that the soft input shown next is attached to it.
		activity.dialogEditText.requestFocus();
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(activity.dialogEditText, 0);
	}
}
