/*
 * Binds one comment row: the constructor looks up the avatar, username, time and text views once
 * in the row layout, and bind fills them from a CommentInfo through the tweet, time and user
 * helper classes.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.view.View;
import android.widget.TextView;

import com.dalbemex.common.ui.ItemBinder;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.RelativeTimeHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.comments.CommentInfo;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.widget.UserAvatarView;

public class CommentViewHolder implements ItemBinder<CommentInfo> {

    private UserAvatarView avatarView;

    private TextView usernameView;
    private TextView createTimeView;

    private TextView textView;

    public CommentViewHolder(View rootView) {
        avatarView = (UserAvatarView) rootView.findViewById(R.id.user_avatar);

        usernameView = (TextView) rootView.findViewById(R.id.username);
        createTimeView = (TextView) rootView.findViewById(R.id.createtime);

        textView = (TextView) rootView.findViewById(R.id.text);
    }

    @Override
    public void bind(CommentInfo data) {
        // A null comment leaves the views untouched, so a reused row keeps whatever it showed
        // before.
        if (data != null) {
            ViewUtils.setText(textView, TweetHelper.getCommentDisplayText(data));
            // The creation time is shown relative to now through RelativeTimeHelper.
            ViewUtils.setText(createTimeView, RelativeTimeHelper.describeTime(data.getCreatetime()));

            ViewUtils.setText(usernameView, UserInfoHelper.getDisplayName(data.getUser()));

            // The avatar gets both an image source, with a default used in its place when needed,
            // and the commenter's user id.
            avatarView.bindData(UserInfoHelper.getAvatarOrDefault(data.getUser()), UserInfoHelper.getUserId(data.getUser()));
        }
    }
}
