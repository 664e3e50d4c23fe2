/*
 * Dismisses the popup on a touch outside its window and consumes that touch; every other touch
 * returns false, so the popup's own views still handle it.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
    final BasePopupWindow popup;

    OutsideTouchListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;

        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
            result = true;
        }

        return result;
    }
}
