/*
 * Cache table for a tweet list kept in the shared app database. cacheTweets replaces the whole
 * table with a response's tweets keyed by tweet id, and getCachedTweets rebuilds a response from
 * up to limit rows in descending _id order, with paging cursors derived from the first and last
 * cached ids.
 */
package com.dalbemex.tqapp.db;

import com.dalbemex.common.data.SimpleDatabase;
import com.dalbemex.common.data.SimpleListEntity;
import com.dalbemex.common.data.SqlDatabase;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.CollectionHelper;
import com.dalbemex.tqapp.modules.tweets.TweetGetListResponse;
import com.dalbemex.tqapp.modules.tweets.TweetInfo;

import java.util.List;

/**
 * 推文置顶列表的缓存表
 */
public class TweetClient extends SimpleDatabase<TweetInfo> {
	public TweetClient(SqlDatabase database) {
		super(database, "tweet_top_list", TweetInfo.class);
	}
	
	public static TweetClient getInstance() {
		return AppDatabase.getInstance().getTweetTopList();
	}
	
	/**
	 * 获取缓存数据
	 */
	public TweetGetListResponse getCachedTweets(int limit) {
		LogHelper.debug("SqlTweetTopList", "main tweet: get cache");

		TweetGetListResponse result = new TweetGetListResponse();
		try {
			// Example: cached ids 30, 20, 10 give total 4, next cursor 9 and previous cursor 31;
			// an empty table or a query error returns the new response with none of these fields
			// set.
			List<TweetInfo> list = this.query(limit, " _id desc", null);
			if (list.size() > 0) {
				result.getTweets().addAll(list);
				
				// 设置参数
				result.setRet(0);
				result.setTotal_number(list.size() + 1);
				result.setNext_cursor(CollectionHelper.getLast(list).getId() - 1L);
				result.setPrevious_cursor(list.get(0).getId() + 1L);
			}
			
		} catch (Exception e) {
			LogHelper.logError("SqlTweetTopList", "getCache", e);
		}
		return result;
	}
	
	public void cacheTweets(TweetGetListResponse response) {
		LogHelper.debug("SqlTweetTopList", "main tweet: add cache");
		
		try {
			this.clearTable();	
			if (response.getTweets().size() > 0) {
				SimpleListEntity<TweetInfo> list = new SimpleListEntity<TweetInfo>();
				
				for (TweetInfo tweet : response.getTweets()) {
					list.add(tweet.getId(), tweet);
				}
				this.insertAll(list);
			}
			
		} catch (Exception e) {
			LogHelper.logError("SqlTweetTopList", "addCache", e);
		}
	}
}
