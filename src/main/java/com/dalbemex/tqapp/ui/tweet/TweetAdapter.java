/*
 * Turns TweetInfo items into list rows whose class depends on each tweet's attachment type.
 * getViewType maps an attachment to a number from 0 to 3, and getItemViewType reports that number
 * to the list. newView builds the matching TweetContentView subclass, and both newView and
 * bindView fill the row through bindContent. Rows reused by bindView are cast back to
 * TweetContentView, so every type must produce that class or a subclass of it.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalbemex.tqapp.base.BaseListAdapter;
import com.dalbemex.tqapp.modules.tweets.TweetAttachmentType;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;

import java.util.ArrayList;
import java.util.List;

public class TweetAdapter extends BaseListAdapter<TweetInfo> {

	public TweetAdapter(Context context) {
		this(context, new ArrayList<TweetInfo>());
	}

	public TweetAdapter(Context context, ArrayList<TweetInfo> list) {
		super(context, list);
	}

	/**
	 * Picture gives 1, audio 2 and KALAOK 3; a null tweet or any other attachment type stays at 0,
	 * the plain TweetContentView row.
	 */
	private int getViewType(TweetInfo tweetInfo) {
		int type = 0;

		if (tweetInfo != null) {
			TweetAttachmentType attachmentType = TweetHelper.getAttachmentTypeOf(tweetInfo);
			switch (attachmentType) {
				case PICTURE:
					type = 1;
					break;
				case AUDIO:
					type = 2;
					break;
				case KALAOK:
					type = 3;
					break;
			}
		}

		return type;
	}

	/**
	 * 根据参数，设置用于显示推文的View内容
	 *
	 * @param contentView 用于显示内容的view
	 * @param tweetInfo   推文对象
	 */
	private void bindContent(TweetContentView contentView, TweetInfo tweetInfo, int position) {
		if (contentView != null) {
			// The flag is false only for the first row: position 0 passes false, position 3 passes
			// true.
			contentView.bindData(tweetInfo, position >= 1);
		}
	}

	/**
	 * 通过传入的 tweetInfo 的附件类型判断显示什么样的视图
	 */
	@Override
	protected View newView(int position, View convertView, ViewGroup viewGroup) {
		TweetInfo tweetInfo = getItem(position);
		TweetContentView contentView = null;

		switch (getViewType(tweetInfo)) {
			case 0:
				contentView = new TweetContentView(getContext());
				break;
			case 1:
				contentView = new TweetContentImageView(getContext());
				break;
			case 2:
				contentView = new TweetContentAudioView(getContext());
				break;
			case 3:
				contentView = new TweetContentKalaokView(getContext());
				break;
			default:
				contentView = new TweetContentView(getContext());
		}

		bindContent(contentView, tweetInfo, position);
		return contentView;
	}

	@Override
	protected void bindView(int position, View convertView, ViewGroup viewGroup) {
		TweetInfo tweetInfo = getItem(position);
		// The cast holds because the list hands back only views recycled under the same
		// getItemViewType value, and newView built each of those as a TweetContentView or one of
		// its subclasses.
		bindContent((TweetContentView) convertView, tweetInfo, position);
	}

	/**
	 * The tweets of every loaded page, in row order; listInfo holds only the last page.
	 */
	List<TweetInfo> getTweets() {
		return data;
	}

	/**
	 * 根据TweetInfo对象的附件类型，返回视图类型
	 */
	@Override
	public int getItemViewType(int position) {
		// Positions past the end of data return IGNORE_ITEM_VIEW_TYPE, so their views are not
		// recycled.
		if (position >= data.size()) {
			return IGNORE_ITEM_VIEW_TYPE;
		}

		TweetInfo tweetInfo = getItem(position);
		return getViewType(tweetInfo);
	}

	/**
	 * @return 视图类型的总数
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}

}
