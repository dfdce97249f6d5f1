/*
 * Cancels the dialog, which also fires any cancel listener the dialog has; nothing is removed.
 */
package com.bramerel.frames.array1;

import android.content.DialogInterface;

/** No: keeps the item and closes the question. */
public class DeleteCancelListener implements DialogInterface.OnClickListener {

	public DeleteCancelListener(Frame_Main activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
