/*
 * After every edit, rereads the text colour from the default shared preferences and applies it to
 * the activity's et1 field. A colour saved while the user is typing therefore shows from the next
 * keystroke on. When no colour is stored, -845543 is used.
 */
package com.bramerel.frames.array1;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.beautiful.hd.dual.frames.R;

/** Shows the typed text (et1) in the stored text colour "color_2". */
public class TextInputWatcher implements TextWatcher {
	private final Frame_Main activity;

	public TextInputWatcher(Frame_Main activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		((EditText) activity.findViewById(R.id.et1)).setTextColor(
				PreferenceManager.getDefaultSharedPreferences(activity).getInt("color_2", -845543));
	}
}
