/*
 * Closes the ConfirmDialog it was built with when a dialog button is clicked, whatever button or
 * interface the click reports.
 */
package com.dalbemex.tqapp.modules.rooms;

import android.content.DialogInterface;

import com.dalbemex.tqapp.widget.ConfirmDialog;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialog dialog;

    DismissClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.dialog.dismiss();
    }
}
