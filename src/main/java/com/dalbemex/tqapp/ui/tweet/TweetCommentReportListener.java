/*
 * Handles the item picked from a comment dialog offering copy and report: index 0 copies the
 * comment text through ClipboardHelper, index 1 opens ReportActivity for the comment's id with
 * "TweetDetailFragment" as the source label, and other indices are ignored.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.content.DialogInterface;

import com.dalbemex.common.util.ClipboardHelper;
import com.dalbemex.tqapp.modules.comments.CommentInfo;
import com.dalbemex.tqapp.modules.comments.CommentInfoUtils;
import com.dalbemex.tqapp.ui.helps.ReportActivity;

/**
 * 评论菜单（复制、举报）的点击处理
 */
class TweetCommentReportListener implements DialogInterface.OnClickListener {

	final TweetDetailFragment fragment;

	final Context context;

	final CommentInfo commentInfo;

	TweetCommentReportListener(TweetDetailFragment fragment, Context context, CommentInfo commentInfo) {
		this.fragment = fragment;
		this.context = context;
		this.commentInfo = commentInfo;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int item) {
		switch (item) {
			case 0:
				ClipboardHelper.copyText(context, CommentInfoUtils.getCommentText(commentInfo));
				break;
			case 1:
				// Unlike the delete menu, nothing goes through the fragment here; the report
				// happens in a separate activity started from the context.
				ReportActivity.showTweetComment(context, "TweetDetailFragment", CommentInfoUtils.getCommentId(commentInfo));
				break;
		}
	}
}
