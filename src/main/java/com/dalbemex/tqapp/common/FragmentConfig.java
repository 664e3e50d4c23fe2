/*
 * Static registry of page descriptors keyed by numeric id. Each public constant pairs an id, a
 * title string resource and a fragment class; the static block adds every constant to a
 * SparseArray when the class first loads. A repeated id is logged as an error and skipped, so the
 * first registration for that id wins. The constants themselves are what callers hand to
 * PageLauncher.showPage.
 */
package com.dalbemex.tqapp.common;

import android.util.SparseArray;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.ui.app.AppFragmentAbout;
import com.dalbemex.tqapp.ui.app.AppFragmentSettings;
import com.dalbemex.tqapp.ui.tweet.TweetDetailFragment;
import com.dalbemex.tqapp.ui.tweet.TweetUserFragment;
import com.dalbemex.tqapp.ui.tweet.TweetsMainFragment;

public class FragmentConfig {
    public final static FragmentInfo appSettingsInfo = new FragmentInfo(
            1, R.string.actionbar_title_appsetting, AppFragmentSettings.class);
    public final static FragmentInfo aboutInfo = new FragmentInfo(3, R.string.actionbar_title_about, AppFragmentAbout.class);

    /**
     * Ids are grouped by range, with app pages in the low numbers and tweet pages from 201 up; a
     * new page needs an id not already registered.
     */
    public final static FragmentInfo tweetMainInfo = new FragmentInfo
            (201, R.string.actionbar_title_tweet_main, TweetsMainFragment.class);
    public final static FragmentInfo tweetDetailInfo = new FragmentInfo
            (202, R.string.actionbar_title_tweet_detail, TweetDetailFragment.class);
    /**
     * Shares the tweet-main title resource, so this page shows the same action-bar title as
     * tweetMainInfo.
     */
    public final static FragmentInfo tweetUserInfo = new FragmentInfo
            (204, R.string.actionbar_title_tweet_main, TweetUserFragment.class);
    /**
     * Static initializers run in source order, so this map exists before the block below calls
     * register.
     */
    private static SparseArray<FragmentInfo> pageInfos = new SparseArray<FragmentInfo>();

    static {
        register(appSettingsInfo);
        register(aboutInfo);
        register(tweetMainInfo);
        register(tweetDetailInfo);
        register(tweetUserInfo);
    }

    private static void register(FragmentInfo pageInfo) {
        // Registering a second page with id 201, for example, logs "exists page id 201" and leaves
        // the tweetMainInfo entry in place.
        if (pageInfos.get(pageInfo.getId()) != null) {
            LogHelper.errorFormat("FragmentConfig", "exists page id %s", pageInfo.getId());
            return;
        }
        pageInfos.put(pageInfo.getId(), pageInfo);
    }
}
