/*
 * Runnable that calls the fragment's dataRefresh when run; TweetsMainFragment posts it with a
 * delay.
 */
package com.dalbemex.tqapp.ui.tweet;

class RefreshTweetsRunnable implements Runnable {

    final TweetsMainFragment fragment;

    RefreshTweetsRunnable(TweetsMainFragment theFragment) {

        fragment = theFragment;
    }

    @Override
    public void run() {
        fragment.dataRefresh();
    }
}
