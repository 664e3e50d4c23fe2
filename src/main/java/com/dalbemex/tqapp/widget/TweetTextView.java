/*
 * Renders post text with clickable mentions, http links, #topic# tags and emoji images. bindData
 * builds a SpannableString in which Linkify adds URLSpans for each pattern, and setContextUrlSpan
 * then replaces every URLSpan with a TweetTextURLSpan in the theme's primary colour.
 * EmojiconHelper adds emoji spans before the text is set. Touches go to a LinkTouchListener rather
 * than to normal click handling.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.textspan.LinkTouchListener;
import com.dalbemex.library.emojicon.EmojiconHelper;
import com.dalbemex.tqapp.ThemeColors;

import java.util.regex.Pattern;

public class TweetTextView extends TextView {
    private static final String LOG_TAG = "TweetTextView";

    private static final String schemeUserName = "com.dalbemex.tqapp.userinfo://";
    private static final String schemeTopic = "com.dalbemex.tqapp.topics://";

    private static final Pattern patternUserName = Pattern.compile("@[\\w\\p{InCJKUnifiedIdeographs}-]{1,26}");
    private static final Pattern patternLink = Pattern.compile("http://[a-zA-Z0-9+&@#/%?=~_\\-|!:,\\.;]*[a-zA-Z0-9+&@#/%=~_|]");
    /**
     * A topic is text between two # signs with no # inside, for example "#news#" in "see #news#
     * now".
     */
    private static final Pattern patternTopic = Pattern.compile("#[\\p{Print}\\p{InCJKUnifiedIdeographs}&&[^#]]+#");


    private OnTouchListener onTouchListener = new LinkTouchListener();

    private String content;

    public TweetTextView(Context context) {
        super(context);
    }

    public TweetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweetTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindData(String content) {
        if (content == null) {
            content = "";
        }

        // Spans are rebuilt only when the text differs from the last bind, so binding the same
        // text again leaves the current spans in place.
        if (this.content == null || !this.content.equals(content)) {
            this.content = content;

            SpannableString spannable = createSpannableString(content);

            // Emoji images are drawn at 1.2 times the text size. For example, 40 px text gives 48
            // px images.
            int emojiSize = (int)((int)getTextSize() * 1.2);
            int emojiTextSize = (int)getTextSize();
            EmojiconHelper.addEmojis(getContext(), spannable, emojiSize, DynamicDrawableSpan.ALIGN_BASELINE, emojiTextSize);

            setText(spannable);

            // The view itself is marked not clickable, and touch handling is handed to
            // LinkTouchListener.
            setClickable(false);
            setOnTouchListener(onTouchListener);
        }
    }

    protected SpannableString createSpannableString(String content) {

        SpannableString spannableString = SpannableString.valueOf(content);

        if (content == null || TextUtils.isEmpty(content)) {
            return spannableString; // if no data,return directly
        }

        setUserName(spannableString);
        setHttpLink(spannableString);
        setTopic(spannableString);
        setFaceImage(spannableString);

        // Must run after the Linkify steps so that it sees every URLSpan they added.
        setContextUrlSpan(spannableString);

        return spannableString;
    }

    private void setFaceImage(SpannableString spannable) {
    }

    private void setUserName(SpannableString spannable) {
        Linkify.addLinks(spannable, patternUserName, schemeUserName);
    }

    private void setHttpLink(SpannableString spannable) {
        Linkify.addLinks(spannable, patternLink, getLinkScheme());
    }

    public String getLinkScheme() {
        return "http://";
    }

    private void setTopic(SpannableString spannable) {
        Linkify.addLinks(spannable, patternTopic, schemeTopic);
    }

    /**
     * 处理TextView中的a标签
     */
    private void setContextUrlSpan(SpannableString spannable) {
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            TweetTextURLSpan tweetSpan = new TweetTextURLSpan(span.getURL(), ThemeColors.getPrimaryColor());
            // Start and end are read before removeSpan, because a span that has been removed no
            // longer has a position.
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            try {
                spannable.removeSpan(span);
            } catch (Exception e) {
                LogHelper.logError(LOG_TAG, "setContextUrlSpan", e);
            }
            // The new span covers exactly the old range, and the exclusive flags stop it from
            // growing when text is inserted at its edges.
            spannable.setSpan(tweetSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }
}
