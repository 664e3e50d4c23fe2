/*
 * Text watcher for the search box that overrides only onTextChanged, so every text change
 * re-evaluates whether submit or cancel is shown.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.common.util.TextWatcherAdapter;

class UserSearchTextWatcher extends TextWatcherAdapter {
    final UserSearchActivity activity;

    UserSearchTextWatcher(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onEditSearchChanged();
    }
}
