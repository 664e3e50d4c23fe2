/*
 * Shows the tweet timeline as a paged list. dataInitialize, dataRefresh and dataLoading send
 * requests of PAGE_SIZE items through TweetService, each with its own callback object.
 * contentDisplay applies a successful response: it stores the response in listInfo, whose next
 * cursor and next-page flag drive later page loads, and it updates the adapter and its footer
 * state. Between onStart and onDestroy the fragment is on the event bus, where like-change and
 * delete events edit the loaded tweets in place. onPause pauses tweet audio and announces that
 * playback stopped.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.media.AudioPlayerStatus;
import com.dalbemex.common.ui.BaseListAdapter;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.CollectionHelper;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppListFragment;
import com.dalbemex.tqapp.bus.tweets.EventTweetAudioPlayState;
import com.dalbemex.tqapp.bus.tweets.EventTweetChangeLike;
import com.dalbemex.tqapp.bus.tweets.EventTweetDelete;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.tweets.TweetGetListCallback;
import com.dalbemex.tqapp.modules.tweets.TweetGetListRequest;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;
import com.dalbemex.tqapp.modules.tweets.TweetListResponse;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.service.TweetAudioPlayerService;

public class TweetListFragment extends AppListFragment<TweetInfo> implements
        AdapterView.OnItemLongClickListener {

    private static final String LOG_TAG = "TweetListFragment";

    public static final int PAGE_SIZE = 20;

    /**
     * Starts as an empty response, so it is never null. Only a successful response replaces it, so
     * after a failed page the old cursor is kept.
     */
    protected TweetListResponse listInfo = new TweetListResponse();
    protected TweetAdapter listAdapter;

    protected TweetGetListCallback dataInitializeHandler = new TweetInitCallback(this);
    protected TweetGetListCallback dataRefreshHandler = new TweetRefreshCallback(this);
    protected TweetGetListCallback dataLoadingHandler = new TweetLoadCallback(this);

    /**
     * A failed response only shows a toast and leaves listInfo and the items unchanged. On
     * success, the footer shows the empty-list message when the total is zero or less, and the
     * all-loaded message when no next page exists. Otherwise the indeterminate progress is turned
     * off.
     */
    final void contentDisplay(TweetListResponse data, int updateMode) {
        if (!ApiUtils.isSuccess(data)) {
            ToastUtils.showToastRes(getContext(), R.string.request_fail);
        } else {
            listInfo = data;
            listAdapter.updateItems(data.getTweets(), updateMode);

            LogHelper.debugFormat(LOG_TAG, "返回列表数据：总数=%d, next_cursor=%d, prev_cursor=%d",
                    listInfo.getTotal_number(), listInfo.getNext_cursor(), listInfo.getPrevious_cursor());
            if (ApiUtils.getTotalNumber(listInfo) <= 0) {
                listAdapter.showIndeterminateProgress(true);
                listAdapter.setProgressState(R.string.list_data_empty, false);
            } else if (!ApiUtils.hasNextPage(listInfo)) {
                listAdapter.showIndeterminateProgress(true);
                listAdapter.setProgressState(R.string.list_data_all, false);
            } else {
                listAdapter.showIndeterminateProgress(false);
            }
        }
    }

    @Override
    protected void assignViews() {
        super.assignViews();
    }

    @Override
    protected void dataInitialize() {
        // A false return goes straight to the failure handler.
        if (!TweetService.loadMainTimeline(PAGE_SIZE, dataInitializeHandler)) {
            dataInitializeFailure();
        }
    }

    @Override
    protected void dataLoading() {
        // Asks for the page after the next cursor of the last successful response.
        TweetGetListRequest requestInfo = new TweetGetListRequest(PAGE_SIZE,
                ListRequest.ACTION_NEXT, listInfo.getNext_cursor());
        if (!TweetService.getTweetList(requestInfo, dataLoadingHandler)) {
            dataLoadingError();
        }
    }

    @Override
    protected boolean dataLoadingIsAction() {
        // Further pages load only while the last successful response reports a next page.
        return ApiUtils.hasNextPage(listInfo);
    }

    @Override
    protected void dataRefresh() {
        // Refresh always uses ACTION_TOP with cursor 0, independent of the current cursors.
        TweetGetListRequest requestInfo = new TweetGetListRequest(PAGE_SIZE,
                ListRequest.ACTION_TOP, 0L);
        if (!TweetService.getTweetList(requestInfo, dataRefreshHandler)) {
            dataRefreshError();
        }
    }

    protected void doEventTweetChangeLike(EventTweetChangeLike event) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s", event);

        // The tweets of every loaded page are searched. If none matches, nothing changes. A match
        // is updated in place and the list is redrawn.
        TweetInfo selectedTweet = TweetHelper.findTweet(listAdapter.getTweets(), event.getTweetId());
        if (selectedTweet != null) {
            selectedTweet.setLike_count(event.getLikeCount());
            selectedTweet.setLiked(event.getLiked());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null events and empty id lists are ignored. Each id is looked up again after earlier
     * removals, so shifting indexes do not matter, and ids not in the list are skipped.
     */
    protected void doEventTweetDelete(EventTweetDelete event) {
        if (event != null && !CollectionHelper.isEmpty(event.getIds())
                && listInfo != null) {
            for (Long id : event.getIds()) {
                int idx =
                        TweetHelper.indexOfTweet(listAdapter.getTweets(), id.longValue());
                if (idx >= 0)
                    listAdapter.removeItemAt(idx);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.tweet_list_fragment;
    }

    @Override
    protected BaseListAdapter<TweetInfo> getListAdapter() {
        return listAdapter;
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);

        listAdapter = new TweetAdapter(getContext());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        getListView().setOnItemLongClickListener(this);
        listAdapter.setErrorClickListener(new TweetListRetryListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onStart; the @Subscribe methods receive events only
        // while the fragment is registered.
        BusService.unregister(this);

        super.onDestroy();
    }

    @Subscribe
    public void onEventTweetChangeLike(EventTweetChangeLike event) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s", event);
        doEventTweetChangeLike(event);
    }

    @Subscribe
    public void onEventTweetDelete(EventTweetDelete event) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s", event);
        doEventTweetDelete(event);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        TweetInfo tweetInfo = listAdapter.getItem(position);
        if (tweetInfo != null) {
            TweetDetailFragment.showActivity(getContext(), tweetInfo);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        // Returns true, marking the long click as handled, whenever an item exists at position -
        // 1. The options menu opens only when the row view is a TweetContentView.
        TweetInfo tweetInfo = listAdapter.getItem(position - 1);
        boolean returnCode = false;
        if (tweetInfo != null) {
            if (itemView instanceof TweetContentView) {
                ((TweetContentView) itemView).showOptionsMenu();
            }
            returnCode = true;
        }

        return returnCode;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The current tweet id is read before pausing. A COMPLETION state with zero positions is
        // then published for that tweet, so subscribers see that playback ended when the fragment
        // pauses.
        long tweetId = TweetAudioPlayerService.getInstance().getCurrentTweetId();
        TweetAudioPlayerService.getInstance().pause();
        EventTweetAudioPlayState.publish(tweetId, 0, 0, AudioPlayerStatus.COMPLETION);
    }

    @Override
    public void onStart() {
        super.onStart();

        BusService.register(this);
    }

}
