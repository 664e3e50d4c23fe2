/*
 * A dialog click listener whose onClick does nothing. It keeps a reference to the ConfirmDialog it
 * was created for.
 */
package com.dalbemex.tqapp.widget;

import android.content.DialogInterface;

class NoopClickListener implements DialogInterface.OnClickListener {

	final ConfirmDialog dialog;
	NoopClickListener(ConfirmDialog confirmDialog) {
		dialog = confirmDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		
	}
}
