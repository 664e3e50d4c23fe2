/*
 * Callback that performs one action on a given view.
 */
package com.dalbemex.common.widget;

import android.view.View;

public interface ViewAction {
    public void perform(View view);
}
