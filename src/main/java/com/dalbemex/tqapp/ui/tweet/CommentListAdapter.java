/*
 * List adapter for comments: each row inflates tweet_comment_list_item and gets a
 * CommentViewHolder that binds the row's CommentInfo.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.view.View;

import com.dalbemex.common.ui.ItemBinder;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.BaseListAdapter;
import com.dalbemex.tqapp.modules.comments.CommentInfo;

public class CommentListAdapter extends BaseListAdapter<CommentInfo> {

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tweet_comment_list_item;
    }

    @Override
    protected ItemBinder<CommentInfo> createHolder(View itemView, CommentInfo data) {
        return new CommentViewHolder(itemView);
    }
}
