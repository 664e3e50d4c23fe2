/*
 * Main tweet timeline screen built on TweetListFragment: the three list hooks load the first page
 * from the main timeline, further pages from the saved next cursor, and refreshes from the
 * timeline, each going straight to its error path when the service call returns false. The toolbar
 * add button opens a publish popup menu handled by PublishMenuListener. Bus events for likes and
 * deletions are passed to the base class, and a content-change event with refresh set schedules a
 * refresh 300 ms later.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.os.Handler;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageButton;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.tweets.EventTweetChangeLike;
import com.dalbemex.tqapp.bus.tweets.EventTweetContentChange;
import com.dalbemex.tqapp.bus.tweets.EventTweetDelete;
import com.dalbemex.tqapp.modules.tweets.TweetGetListRequest;
import com.dalbemex.tqapp.modules.tweets.TweetService;

import java.lang.reflect.Field;

public class TweetsMainFragment extends TweetListFragment {

    private static final String LOG_TAG = "TweetsMainFragment";

    private boolean isFirstShow = true;

    private ImageButton toolbarAdd;
    @Override
    protected void assignViews() {
        super.assignViews();
        // Looked up after the base views are assigned; initView sets its click listener and
        // showTweetPublish anchors the popup to it.
        toolbarAdd = (ImageButton) findViewById(R.id.toolbar_add);
    }

    private void showTweetPublish(){
        final PopupMenu popupMenu = new PopupMenu(getActivity(), toolbarAdd);
        // If the reflective lookup fails, the error is only printed and the menu still opens, just
        // without forced icons.
        try {
            // Force the popup to show the menu item icons
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mPopup = (MenuPopupHelper) field.get(popupMenu);
            mPopup.setForceShowIcon(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.getMenuInflater().inflate(R.menu.menu_tweet_publish,popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PublishMenuListener(this));
        popupMenu.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tweet_main_fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Clicks come back to onClick, which sends toolbar_add to showTweetPublish.
        ViewUtils.setOnClick(toolbarAdd, this);

    }

    @Override
    protected void dataInitialize() {
        // Pages hold PAGE_SIZE items. On a false return the error path runs here instead of waiting
        // for the handler.
        if (!TweetService.loadMainTimeline(PAGE_SIZE, dataInitializeHandler)) {
            dataInitializeFailure();
        }
    }

    @Override
    protected void dataLoading() {
        // Requests the next page of PAGE_SIZE items starting from listInfo's next cursor.
        if (!TweetService.getTweetList(new TweetGetListRequest(PAGE_SIZE, ListRequest.ACTION_NEXT, listInfo.getNext_cursor()), dataLoadingHandler)) {
            dataLoadingError();
        }
    }

    @Override
    protected void dataRefresh() {
        // A refresh uses loadTimeline, while the first load uses loadMainTimeline.
        if (!TweetService.loadTimeline(PAGE_SIZE, dataRefreshHandler)) {
            dataRefreshError();
        }
    }

    @Override
    @Subscribe
    public void onEventTweetChangeLike(EventTweetChangeLike event) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s", event);
        doEventTweetChangeLike(event);
    }

    @Subscribe
    public void onEventTweetContentChange(EventTweetContentChange event){
        LogHelper.debugFormat(LOG_TAG, "收到动态发布成功事件：%s", event);
        if(event.getRefresh())
        {
            // new Handler() binds to the calling thread's Looper; after 300 ms
            // RefreshTweetsRunnable runs dataRefresh.
            new Handler().postDelayed(new RefreshTweetsRunnable(this), 300);
        }
    }

    @Override
    @Subscribe
    public void onEventTweetDelete(EventTweetDelete event) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s", event);
        doEventTweetDelete(event);
    }

    @Override
    public void onStart() {
        super.onStart();

        if(isFirstShow) {
            isFirstShow = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_add:
                showTweetPublish();
                break;
            default:
                // Other ids go to the base class's click handling.
                super.onClick(v);
                break;
        }
    }
}
