/*
 * Comment input box for one tweet: setComment aims it at a new comment and setReply at a reply to
 * a given comment. On submit, empty text shows a hint toast. A logged-in user's text is sent
 * through TweetService as a new comment or a reply. A locally built CommentInfo carrying the
 * current user and time is then handed to the CommentListener as a one-item list, and the input is
 * cleared.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.util.TimeHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.comments.CommentInfo;
import com.dalbemex.tqapp.modules.comments.CommentListener;
import com.dalbemex.tqapp.modules.tweets.TweetService;
import com.dalbemex.tqapp.widget.InputTextEditor;
import com.dalbemex.tqapp.widget.SubmitListener;

import java.util.ArrayList;

public class TweetCommentInputEditor extends InputTextEditor implements SubmitListener {
    /**
     * Set by setComment or setReply; if neither is called, submits go to tweet id 0.
     */
    private long tweetId;
    private CommentInfo replyComment;
    private CommentListener commentsListener;

    public TweetCommentInputEditor(Context context) {
        super(context);

        initView();
    }

    public TweetCommentInputEditor(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public TweetCommentInputEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /*
     *
     * -----------------------------------------------------
     * methods private
     *
     * -----------------------------------------------------
     */
    private void commentCreate(String text) {
        CommentCreateHandler callback = new CommentCreateHandler(this);
        // A new comment is echoed to the listener only when createComment returns true.
        if (TweetService.createComment(LoginService.getUserId(), tweetId, text, callback)) {


            CommentInfo comment = new CommentInfo();
            comment.setText(text);
            comment.setUser(LoginService.getUserInfo());
            comment.setCreatetime(TimeHelper.currentSeconds());
            comment.setSource("");

            handleCommentsListener(comment);
        }
    }

    private void commentReply(String text) {
        CommentReplyHandler callback = new CommentReplyHandler(this);

        // replyComment is non-null here because onSubmit routes only to this method when it is
        // set; the return value is ignored, so the reply is echoed whatever the result.
        TweetService.replyToComment(LoginService.getUserId(), tweetId, text, replyComment.getId(), callback);

        CommentInfo comment = new CommentInfo();
        comment.setText(text);
        comment.setUser(LoginService.getUserInfo());
        comment.setCreatetime(TimeHelper.currentSeconds());
        comment.setSource("1183168");
        // The replied-to comment is attached so the listener can show the reply in context.
        comment.setReply_comment(replyComment);

        handleCommentsListener(comment);
    }

    private void initView() {
        setHint(R.string.comment_input_empty_hint);

        setOnEditorSubmitListener(this);
    }

    /*
     *
     * -----------------------------------------------------
     * methods override
     *
     * -----------------------------------------------------
     */
    @Override
    protected int getInputMaxLength() {
        // Input is limited to 100 characters.
        return 100;
    }

    protected void handleCommentsListener(CommentInfo comment) {
        // Without a listener or with a null comment nothing is reported.
        if (comment != null && this.commentsListener != null) {
            ArrayList<CommentInfo> comments = new ArrayList<CommentInfo>();
            comments.add(comment);

            this.commentsListener.onComments(comments);
        }
    }

    @Override
    public void onSubmit(Editable editable) {
        // TextUtils.isEmpty catches null and zero length only, so whitespace-only text is still
        // sent.
        if (TextUtils.isEmpty(editable)) {
            ToastUtils.showToastText(getContext(),
                    ResourceUtils.getString(getContext(), R.string.comment_input_empty_hint));
        } else if (LoginService.checkIsLogin(getContext())) {
            final String commentText = editable.toString();
            if (this.replyComment == null) {
                commentCreate(commentText);
            } else {
                commentReply(commentText);
            }

            // The text is cleared only after a send attempt, so the empty and not-logged-in paths
            // keep it.
            clearText();
        }
    }

    /*
     *
     * -----------------------------------------------------
     * methods public
     *
     * -----------------------------------------------------
     */
    public void setComment(long tweetId) {
        this.tweetId = tweetId;
        // Clearing replyComment makes the next submit create a new comment instead of a reply.
        this.replyComment = null;
    }

    public void setCommentsListener(CommentListener commentsListener) {
        this.commentsListener = commentsListener;
    }

    public void setReply(long tweetId, CommentInfo replyComment) {
        this.tweetId = tweetId;
        this.replyComment = replyComment;
    }
}
