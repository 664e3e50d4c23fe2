/*
 * Re-evaluates the search screen's submit and cancel buttons whenever the search box gains or
 * loses focus; hasFocus is not consulted.
 */
package com.dalbemex.tqapp.ui.friend;

import android.view.View;

class UserSearchFocusListener implements View.OnFocusChangeListener{
    final UserSearchActivity activity;

    UserSearchFocusListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onEditSearchChanged();
    }
}
