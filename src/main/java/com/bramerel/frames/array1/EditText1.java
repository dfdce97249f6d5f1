package com.bramerel.frames.array1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text dialog's input field (my_edit_text_dialog). */
public class EditText1 extends EditText {

	public EditText1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
