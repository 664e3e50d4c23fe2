/*
 * Handles the item picked from a two-entry comment dialog: index 0 copies the comment's text to
 * the clipboard, index 1 asks TweetDetailFragment to delete the comment, and any other index does
 * nothing.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.content.DialogInterface;

import com.dalbemex.common.util.ClipboardHelper;
import com.dalbemex.tqapp.modules.comments.CommentInfo;
import com.dalbemex.tqapp.modules.comments.CommentInfoUtils;

/**
 * 拷贝、删除的指令
 */
class TweetCommentDeleteListener implements DialogInterface.OnClickListener {

	/**
	 * The fragment receives only the delete request; the context is used only for the clipboard
	 * copy.
	 */
	final TweetDetailFragment fragment;

	final Context context;

	final CommentInfo commentInfo;

	TweetCommentDeleteListener(TweetDetailFragment fragment, Context context, CommentInfo commentInfo) {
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
				fragment.deleteComment(commentInfo);
				break;
		}
	}
}
