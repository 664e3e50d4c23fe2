/*
 * A dialog with a save button and a cancel button, inflated from its own layout and style. The
 * constructor binds both buttons through bindDismissClick with no listener. setSaveListener later
 * binds only the save button again, with the caller's listener and the positive button code, and
 * leaves cancel as it was.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.dalbemex.common.ui.ResDialog;
import com.dalbemex.tqapp.R;

public class ImagePreviewOptionsDialog extends ResDialog {

	private Button saveButton;
	private Button cancelButton;

	public ImagePreviewOptionsDialog(Context context) {
		super(context, R.layout.popupwindow_image_preview_options_menu, R.style.UserSexDialog);
		// findViews must run first: it assigns the buttons that initViews binds.
		findViews();
		initViews();
	}

	// Looks up the menu buttons
	private void findViews() {
		saveButton = (Button) findViewById(R.id.btn_save_img_preview);
		cancelButton = (Button) findViewById(R.id.btn_cancel_img_preview);
	}

	private void initViews() {
		bindDismissClick(saveButton, null, 0);
		bindDismissClick(cancelButton, null, 0);
	}

	public void setSaveListener(DialogInterface.OnClickListener listener) {
		bindDismissClick(saveButton, listener, DialogInterface.BUTTON_POSITIVE);
	}
}
