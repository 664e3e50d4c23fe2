/*
 * Shows one tweet with its comments. showActivity packs the id, the tweet as JSON and a start
 * action into the arguments; readInitArguments unpacks them, and the tweet is drawn in a
 * TweetDetailListHeader above the list. Comments are requested in pages of PAGE_SIZE through
 * TweetService, with separate callbacks for the first load, refresh and the next page.
 * handleComments keeps each successful result as currentCommentList, whose next cursor drives
 * paging, and aligns the header's comment count with the server total. While the fragment is
 * registered on the bus, it mirrors like changes and closes when its tweet is deleted.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.BaseListAdapter;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.DialogUtils;
import com.dalbemex.common.util.CollectionHelper;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppHeaderListFragment;
import com.dalbemex.tqapp.bus.tweets.EventTweetChangeLike;
import com.dalbemex.tqapp.bus.tweets.EventTweetDelete;
import com.dalbemex.tqapp.common.FragmentConfig;
import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.comments.CommentGetListCallback;
import com.dalbemex.tqapp.modules.comments.CommentGetListRequest;
import com.dalbemex.tqapp.modules.comments.CommentGetListResponse;
import com.dalbemex.tqapp.modules.comments.CommentInfo;
import com.dalbemex.tqapp.modules.comments.CommentInfoUtils;
import com.dalbemex.tqapp.modules.comments.CommentListener;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;
import com.dalbemex.tqapp.modules.tweets.TweetService;

import java.util.List;

public class TweetDetailFragment extends
		AppHeaderListFragment<CommentInfo> implements
		AdapterView.OnItemLongClickListener, CommentListener {
	/**
	 * Passed as arg2. Only ACTION_COMMENT changes behaviour, in onResume; ACTION_LIKE is accepted
	 * but does nothing.
	 */
	public static final int ACTION_COMMENT = 1;
	public static final int ACTION_LIKE = 2;
	public static final int ACTION_NORMAL = 0;
	private static final String LOG_TAG = "TweetDetailFragment";
	public static final int PAGE_SIZE = 20;
	private CommentListAdapter listAdapter;
	/**
	 * The last successful page, null until the first success; while it is null, dataLoading sends
	 * no request.
	 */
	private CommentGetListResponse currentCommentList;
	TweetCommentInputEditor commentEditor;
	private TweetDetailListHeader listHeader;
	private TweetInfo tweetEntity;
	/**
	 * Stays -1 when the fragment has no arguments bundle.
	 */
	private long tweetId = -1L;
	/**
	 * Read once in onResume and then reset, so the comment editor opens only on the first resume
	 * and not after the user returns from another screen.
	 */
	private int initActionType = ACTION_NORMAL;

	protected CommentGetListCallback dataInitializeHandler = new CommentsInitHandler(
			this);
	protected CommentGetListCallback dataRefreshHandler = new CommentsRefreshHandler(
			this);
	protected CommentGetListCallback dataLoadingHandler = new CommentsLoadMoreHandler(
			this);

	/**
	 * The server total wins over the local count: with 5 in the header and a total of 7,
	 * tweetEntity is set to 7 and redrawn. The footer then shows the empty-list text when the
	 * total is 0 or less, the all-loaded text when there is no next page, and otherwise only turns
	 * off the indeterminate progress.
	 */
	private void displayComments(CommentGetListResponse entity, int operationType) {
		if (entity != null) {
			if (tweetEntity != null && tweetEntity.getComment_count() != entity.getTotal_number()) {
				tweetEntity.setComment_count(entity.getTotal_number());
				displayTweetContentPart(tweetEntity);
			}
			this.listAdapter.updateItems(entity.getComments(), operationType);
			LogHelper.debugFormat(LOG_TAG,
					"Result: Total_Number=%d, Next_cursor=%d, Previouse_cursor=%d",
					entity.getTotal_number(), entity.getNext_cursor(),
					entity.getPrevious_cursor());
			if (ApiUtils.getTotalNumber(entity) <= 0) {
				this.listAdapter.setProgressState(R.string.comment_list_is_empty, false);
				return;
			}
			if (!ApiUtils.hasNextPage(entity)) {
				this.listAdapter.setProgressState(R.string.list_data_all, false);
				return;
			}
			this.listAdapter.showIndeterminateProgress(false);
		}
	}

	private void displayTweetContent(TweetInfo tweet) {
		listHeader.setContent(tweet);
	}

	private void displayTweetContentPart(TweetInfo tweet) {
		listHeader.displayCommentCount(tweet.getComment_count());
		listHeader.displayLikeCount(tweet.getLike_count());
	}

	/**
	 * A failed response leaves currentCommentList at the previous page, so the next page is still
	 * requested from the last good cursor.
	 */
	final void handleComments(CommentGetListResponse result, int operationType) {
		if (!ApiUtils.isSuccess(result)) {
			listAdapter.showErrorState();
		} else {
			currentCommentList = result;
			displayComments(result, operationType);
		}
	}

	/**
	 * New comments go to the top of the list at index 0; a null or empty list changes nothing.
	 */
	private void listAddComments(List<CommentInfo> commentList) {
		if ((commentList != null) && (commentList.size() > 0)) {
			listAdapter.insertItems(0, commentList);
		}
	}

	/**
	 * The keys arg0, arg1 and arg2 must match those written by showActivity. Without a bundle,
	 * tweetId and initActionType keep their defaults.
	 */
	private void readInitArguments() {
		Bundle arguments = getArguments();
		if (arguments == null) {
			LogHelper.debug(LOG_TAG, "Bundle is null");
		} else {
			tweetId = arguments.getLong("arg0");
			tweetEntity = JsonUtils.fromJsonSafe(arguments.getString("arg1"),
					TweetInfo.class);
			this.initActionType = arguments.getInt("arg2");
		}
	}

	final void setCommentInputMode() {
		this.commentEditor.setComment(tweetId);
		this.commentEditor.startEditing();
	}

	private void setReplyInputMode(CommentInfo comment) {
		this.commentEditor.setReply(tweetId, comment);
		this.commentEditor.startEditing();
	}

	/**
	 * The tweet travels as JSON. A null tweet omits arg1, and only the id and the action are
	 * passed.
	 */
	public static void showActivity(Context context, long tweetId,
			TweetInfo tweetEntity, int initActionType) {
		Bundle bundle = new Bundle();
		bundle.putLong("arg0", tweetId);
		if (tweetEntity != null){
			bundle.putString("arg1", JsonUtils.toJson(tweetEntity));
		}
		bundle.putInt("arg2", initActionType);
		PageLauncher.showPage(context, FragmentConfig.tweetDetailInfo, bundle);
	}

	/**
	 * Does nothing for a null tweet, because the id is taken from it.
	 */
	public static void showActivity(Context context, TweetInfo tweetEntity) {
		if (tweetEntity != null) {
			showActivity(context, tweetEntity.getId(), tweetEntity,
					ACTION_NORMAL);
		}
	}

	/**
	 * initVariable and initView both use commentEditor, so this lookup has to happen before either
	 * of them runs.
	 */
	@Override
	protected void assignViews() {
		super.assignViews();
		this.commentEditor = ((TweetCommentInputEditor) findViewById(R.id.comment_editor));
	}

	/**
	 * The header is drawn from the copy in the arguments before any network result. The first page
	 * is then requested from cursor 0, and the loading state is entered only if the request could
	 * be started.
	 */
	@Override
	protected void dataInitialize() {
		displayTweetContent(tweetEntity);
		boolean result = TweetService.getCommentList(
				new CommentGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0L, NumberHelper.longToString(tweetId)),
				this.dataInitializeHandler);
		if (result)
			setDataLoadingStartState();
		else
			dataInitializeFailure();
	}

	/**
	 * With no previous page, result stays true, so nothing is sent and no error is signalled.
	 */
	@Override
	protected void dataLoading() {
		boolean result = true;
		if (this.currentCommentList != null)
			result = TweetService.getCommentList(new CommentGetListRequest(PAGE_SIZE,
					ListRequest.ACTION_NEXT, this.currentCommentList.getNext_cursor(), NumberHelper.longToString(tweetId)),
					this.dataLoadingHandler);
		if (!result) {
			dataLoadingError();
		}
	}

	@Override
	protected boolean dataLoadingIsAction() {
		return ApiUtils.hasNextPage(currentCommentList);
	}

	/**
	 * Sends the same request as the first load, but through dataRefreshHandler, so the response
	 * reaches a different callback.
	 */
	@Override
	protected void dataRefresh() {
		boolean result = TweetService.getCommentList(
				new CommentGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0L, NumberHelper.longToString(tweetId)),
				this.dataRefreshHandler);
		if (!result)
			dataRefreshError();
	}

	/**
	 * Only the logged-in user's own comments are deleted. The row is removed and the count lowered
	 * as soon as the request is sent, without waiting for TweetDetailCommentCallback.
	 */
	protected void deleteComment(CommentInfo item) {
		if (CommentInfoUtils.isCommentOwnedByLoginUser(item)) {
			boolean result = TweetService
					.deleteComment(CommentInfoUtils.getCommentId(item),
							tweetId, new TweetDetailCommentCallback(this));
			if (result)
				onDeleteComment(item);
			else
				ToastUtils.showToastRes(getContext(), R.string.system_request_fail);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.tweet_detail_fragment;
	}

	@Override
	protected BaseListAdapter<CommentInfo> getListAdapter() {
		return listAdapter;
	}

	/**
	 * Arguments are read before the editor is pointed at tweetId; in the reverse order the editor
	 * would be bound to -1.
	 */
	@Override
	protected void initVariable(Context context) {
		super.initVariable(context);
		this.listAdapter = new CommentListAdapter(context);
		readInitArguments();
		commentEditor.setComment(tweetId);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		getListView().setOnItemLongClickListener(this);
		commentEditor.setCommentsListener(this);
		listHeader.setCommentClickListener(new CommentClickListener(this));
	}

	/**
	 * listHeader is created only here, so displayTweetContent and the click wiring in initView
	 * rely on this having run first.
	 */
	@Override
	protected View newHeaderView() {
		LogHelper.debug(LOG_TAG, "newHeaderView()");
		listHeader = new TweetDetailListHeader(getContext());
		return listHeader;
	}

	/**
	 * Each call raises the stored count by one whatever the list size, e.g. 10 becomes 11, and
	 * then both header counts are redrawn.
	 */
	@Override
	public void onComments(List<CommentInfo> comments) {
		listAddComments(comments);
		if (tweetEntity != null) {
			tweetEntity.setComment_count(1L + tweetEntity.getComment_count());
			displayTweetContentPart(tweetEntity);
		}
	}

	/**
	 * A count of 0 is left alone, so the stored count never goes below zero.
	 */
	protected void onDeleteComment(CommentInfo comment) {
		listAdapter.removeItem(comment);
		if ((tweetEntity != null) && (tweetEntity.getComment_count() >= 1)) {
			tweetEntity.setComment_count(tweetEntity.getComment_count() - 1);
			listHeader.displayCommentCount(tweetEntity.getComment_count());
		}
	}

	@Override
	public void onDestroy() {
		BusService.unregister(this);
		super.onDestroy();
	}
	
	/**
	 * Applies only when the event's id equals the shown tweet's id. It copies the like count and
	 * liked flag into tweetEntity and then redraws the counts.
	 */
	@Subscribe
	public void onEventTweetChangeLike(EventTweetChangeLike event){
		LogHelper.debugFormat(LOG_TAG, "收到事件：%s", event);
		if (TweetHelper.getTweetId(tweetEntity)==event.getTweetId()){
			tweetEntity.setLike_count(event.getLikeCount());
			tweetEntity.setLiked(event.getLiked());
			displayTweetContentPart(tweetEntity);
		}
	}
	

	/**
	 * Closes the hosting activity when any id in the deletion event equals tweetId.
	 */
	@Subscribe
	public void onEventTweetDelete(EventTweetDelete event){
		LogHelper.debugFormat(LOG_TAG, "收到事件：%s", event);
		if ((event != null) && (CollectionHelper.contains(event.getIds(), tweetId))){
			this.getActivity().finish();
		}
	}

	/**
	 * The adapter item is looked up one position before the list position; a null item starts no
	 * reply.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CommentInfo item = listAdapter.getItem(position - 1);
		if (item != null) {
			setReplyInputMode(item);
		}
	}

	/**
	 * Returns true, consuming the long press, only when a comment is found at two positions before
	 * the clicked one. The comment's owner gets copy, delete and cancel; anyone else gets copy,
	 * report and cancel.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		LogHelper.debugFormat(LOG_TAG, "ItemLongClick: position=%d", position);
		boolean result = false;
		CommentInfo comment = listAdapter.getItem(position - 2);
		if (comment == null) {
			result = false;
		} else {
			result = true;
			if (CommentInfoUtils.isCommentOwnedByLoginUser(comment)) {
				showItemOptionsMenuOwner(comment);
			} else {
				showItemOptionsMenuNormal(comment);
			}
		}
		return result;
	}

	@Override
	public void onPause() {
		// Hides the soft keyboard the comment editor may have opened, before the screen leaves the
		// foreground.
		KeyboardHelper.hideKeyboard(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		switch (initActionType) {
		case ACTION_COMMENT:
			setCommentInputMode();
			break;
		case ACTION_LIKE:
			break;
		}
		initActionType = ACTION_NORMAL;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Bus subscribers in this fragment receive events only after this registration.
		BusService.register(this);
	}

	protected void showItemOptionsMenuNormal(CommentInfo comment) {
		Context context = getContext();
		DialogUtils.showListDialog(context, null, new String[] {
				ResourceUtils.getString(context, R.string.system_copy),
				ResourceUtils.getString(context, R.string.tweet_options_report),
				ResourceUtils.getString(context, R.string.tweet_options_cancel) },
				new TweetCommentReportListener(this, context, comment));
	}

	protected void showItemOptionsMenuOwner(CommentInfo comment) {
		Context context = getContext();
		DialogUtils.showListDialog(context, null, new String[] {
				ResourceUtils.getString(context, R.string.system_copy),
				ResourceUtils.getString(context, R.string.tweet_options_delete),
				ResourceUtils.getString(context, R.string.tweet_options_cancel) },
				new TweetCommentDeleteListener(this, context, comment));
	}
}
