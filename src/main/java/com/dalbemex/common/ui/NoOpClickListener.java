/*
 * Dialog click listener that ignores the click, for buttons whose only job is to close the dialog.
 */
package com.dalbemex.common.ui;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
