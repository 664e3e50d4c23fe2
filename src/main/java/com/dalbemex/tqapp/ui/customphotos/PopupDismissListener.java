/*
 * Sets the activity window's alpha back to 1.0 when the folder popup closes, so the window is
 * fully opaque afterwards whatever alpha it had while the popup showed.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CustomPhotosActivity activity;

    PopupDismissListener(CustomPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params );
    }
}
