/*
 * Lists the tweets posted by one user, loaded page by page through TweetService. The user id comes
 * from "arg0" in the fragment arguments. The showActivity overloads set it and host the fragment
 * in SimpleBackActivity, titled with a given text, a fixed string resource or the user's display
 * name. Initial load and refresh request the first page from cursor 0 with ACTION_TOP; load-more
 * continues from listInfo's next cursor with ACTION_NEXT. Each path sends responses to its own
 * TweetListFragment handler and calls its own failure method when getUserTweetList returns false.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.tweets.EventTweetChangeLike;
import com.dalbemex.tqapp.bus.tweets.EventTweetDelete;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.modules.tweets.UserTweetGetListRequest;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

/**
 * 用户发布的微吧列表界面
 */
public class TweetUserFragment extends TweetListFragment {

  private static final String LOG_TAG = "TweetUserFragment";
  /**
   * Stays 0 when no arguments were supplied, and requests are then sent with user id 0.
   */
  protected long userId = 0;

  @Override
  protected void dataInitialize() {
    // Initial load: PAGE_SIZE items, ACTION_TOP, starting from cursor 0.
    UserTweetGetListRequest request = new UserTweetGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0L);
    request.setUser_id(userId);
    // A false return means the request was not sent, so the failure path runs at once.
    if (!TweetService.getUserTweetList(request, dataInitializeHandler)) {
      dataInitializeFailure();
    }
  }

  @Override
  protected void dataLoading() {
    // The next page continues from the list's next cursor, with ACTION_NEXT.
    UserTweetGetListRequest request =
        new UserTweetGetListRequest(PAGE_SIZE, ListRequest.ACTION_NEXT, listInfo
            .getNext_cursor());
    request.setUser_id(userId);
    // 请求网络
    if (!TweetService.getUserTweetList(request, dataLoadingHandler)) {
      dataLoadingError();
    }
  }

  @Override
  protected void dataRefresh() {
    // Refresh sends the same request as the initial load and differs only in the handler and the
    // error method.
    UserTweetGetListRequest request = new UserTweetGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0L);
    request.setUser_id(userId);
    if (!TweetService.getUserTweetList(request, dataRefreshHandler)) {
      dataRefreshError();
    }
  }

  @Override
  protected void initVariable(Context context) {
    super.initVariable(context);
    readInitArguments();
  }

  @Override
  @Subscribe
  public void onEventTweetChangeLike(EventTweetChangeLike eventChangeLike) {
    LogHelper.debugFormat(LOG_TAG, "收到事件：%s", eventChangeLike);
    // The like-change event is passed to the base class's handling.
    doEventTweetChangeLike(eventChangeLike);
  }

  @Subscribe
  @Override
  public void onEventTweetDelete(EventTweetDelete eventTweetDelete) {
    LogHelper.debugFormat(LOG_TAG, "收到事件：%s", eventTweetDelete);
    // The delete event is passed to the base class's handling.
    doEventTweetDelete(eventTweetDelete);
  }

  // ********************************************************内部函数******************************************************
  private void readInitArguments() {
    // With null arguments, userId keeps its default of 0.
    Bundle bundle = getArguments();
    if (bundle == null) {
      LogHelper.debug(LOG_TAG, "Bundle is null");
      return;
    }
    // 参数
    userId = bundle.getLong("arg0");
    LogHelper.debugFormat(LOG_TAG, "UserId=%s", userId);
  }

  public static void showActivity(Context context, long uid) {
    // 用户详情页面
    int titleResId = R.string.actionbar_title_tweet_user;
    // The title comes from a fixed string resource instead of the user's name.
    String title = ResourceUtils.getString(context, titleResId);
    // 参数
    showActivity(context, uid, title);
  }

  public static void showActivity(Context context, long uid, String title) {
    Bundle bundle = new Bundle();
    // 传到的参数
    bundle.putLong("arg0", uid);
    SimpleBackActivity.showActivity(context, TweetUserFragment.class, bundle, title);
  }

  public static void showActivity(Context context, SimpleUserInfo userInfo) {
    // userInfo must not be null; its display name becomes the page title.
    long uid = userInfo.getUid();
    String name = UserInfoHelper.getDisplayName(userInfo);
    showActivity(context, uid, name);
  }
}
