/*
 * Adapts a dialog click listener to a view click. onClick passes the stored dialog and which code
 * to the listener, if there is one, and then always dismisses the dialog, so a null listener makes
 * a plain close button.
 */
package com.dalbemex.common.ui;

import android.content.DialogInterface;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final DialogInterface.OnClickListener listener;
    final DialogInterface dialog;
    final int which;

    DismissClickListener(DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        this.listener = listener;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
        dialog.dismiss();
    }
}
