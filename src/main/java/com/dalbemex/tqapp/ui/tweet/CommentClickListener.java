/*
 * Click listener that logs the clicked view's id and switches the fragment into comment input
 * mode.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.view.View;

import com.dalbemex.common.log.LogHelper;

class CommentClickListener implements View.OnClickListener {

    final TweetDetailFragment fragment;

    CommentClickListener(TweetDetailFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onClick(View v) {
        LogHelper.debugFormat("TweetDetailFragment", "CommentClickListener: View=%s", v.getId());

        // Skipped while the fragment has no comment editor.
        if (fragment.commentEditor != null) {
            fragment.setCommentInputMode();
        }
    }
}
