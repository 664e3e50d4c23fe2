/*
 * Popup menu listener for adding an image: menu_pick opens photo picking and menu_capture opens
 * photo capture on the view.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.dalbemex.tqapp.R;

class ImagePublishMenuListener implements PopupMenu.OnMenuItemClickListener {

    final TweetPublishImageView view;

    ImagePublishMenuListener(TweetPublishImageView theView) {
        view = theView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_pick:
            view.showPickPhoto();
            return false;
        case R.id.menu_capture:
            view.showCapturePhoto();
            return false;
        default:
            break;
        }
        // Any other item is ignored; every path returns false, reporting the click as not
        // consumed.
        return false;
    }
}
