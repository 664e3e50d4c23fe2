/*
 * Popup menu listener on the main tweets screen that starts a publish activity: menu_text opens
 * TweetPublishActivity and menu_record opens TweetPublishStartRecordActivity, both with the
 * fragment's context.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.dalbemex.tqapp.R;

class PublishMenuListener implements PopupMenu.OnMenuItemClickListener {

    final TweetsMainFragment fragment;
    PublishMenuListener(TweetsMainFragment theFragment) {

        fragment = theFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every branch returns false.
        switch (item.getItemId()) {
            case R.id.menu_text:
                TweetPublishActivity.showActivity(fragment.getContext());
                return false;
            case R.id.menu_record:
                // There is no return here; control falls into default, breaks out, and reaches the
                // final return.
                TweetPublishStartRecordActivity.showActivity(fragment.getContext());
            default:
                break;
        }
        return false;
    }
}
