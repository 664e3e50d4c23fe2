/*
 * Static helpers for tweets and their comments. They map attachment codes to enum values, read
 * ids, picture URLs and audio length, toggle likes while keeping the like count in step, format
 * counts, build comment display text and find a tweet by id in a list. Many of them accept null
 * input and return a neutral value such as -1, "" or EMPTY instead of throwing.
 */
package com.dalbemex.tqapp.modules.tweets;

import android.text.TextUtils;

import com.dalbemex.common.util.CollectionHelper;
import com.dalbemex.common.util.RandomUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.comments.CommentInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;

import java.util.List;

public final class TweetHelper {
    public static long getTweetAppId() {
        // The lower and upper bounds are both 90001, so the range holds a single value.
        return RandomUtils.randomLong(90001, 90001);
    }

    public static TweetAttachmentType toAttachmentType(int type) {
        switch (type) {
            case 0:
                return TweetAttachmentType.EMPTY;
            case 1:
                return TweetAttachmentType.PICTURE;
            case 2:
                return TweetAttachmentType.AUDIO;
            case 3:
                return TweetAttachmentType.VIDEO;
            case 4:
                return TweetAttachmentType.LINK;
            case 5:
                return TweetAttachmentType.KALAOK;
            // Unknown codes, such as 9 or -1, fall back to EMPTY rather than throwing.
            default:
                return TweetAttachmentType.EMPTY;
        }
    }

    public static boolean isOwnTweet(TweetInfo tweet) {
        // A null tweet is never counted as the logged-in user's own.
        return tweet != null ? LoginService.isLoginUser(tweet.getUser()) : false;
    }

    public static String getOriginalPictureUrl(TweetPicturesInfo pictures, int index) {
        // Returns "" for a null holder, a null URL list or an index out of range; index 2 on a
        // list of two URLs gives "".
        return (pictures == null || pictures.getOriginal_url() == null || index < 0 || index >= pictures.getOriginal_url().size()) ? "" : pictures.getOriginal_url().get(index);
    }

    public static int getAudioDuration(TweetAudioInfo audios) {
        // Zero, negative and missing durations all come back as 0.
        return (audios == null || audios.getSecond() <= 0) ? 0 : audios.getSecond();
    }

    public static int getPictureCount(TweetPicturesInfo pictures) {
        // Returns the stored count field, which is kept apart from the sizes of the URL lists.
        return pictures.getCount();
    }

    public static boolean isLiked(TweetInfo tweet) {
        if (tweet != null) {
            return tweet.getLiked();
        }
        return false;
    }

    public static void setLikedState(TweetInfo tweet, boolean liked) {
        // Does nothing when the tweet is null or already in the requested state, so repeated calls
        // never count a like twice.
        if (tweet != null && tweet.getLiked() != liked) {
            tweet.setLiked(liked);
            long likeCount = tweet.getLike_count();
            if (liked) {
                tweet.setLike_count(1 + likeCount);
            } else if (likeCount > 0) {
                tweet.setLike_count(likeCount - 1);
            }
        }
    }

    public static String formatLikeCount(long count) {
        // Zero and negative counts become the empty string, for example 0 gives "".
        return count > 0 ? Long.toString(count) : "";
    }

    public static long getTweetId(TweetInfo tweet) {
        // -1 stands for a missing tweet.
        return tweet != null ? tweet.getId() : -1;
    }

    public static String formatCommentCount(long count) {
        // Same rule as formatLikeCount: a count of zero or less shows as an empty string, and 12
        // shows as "12".
        return count > 0 ? Long.toString(count) : "";
    }

    public static TweetAttachmentType getAttachmentTypeOf(TweetInfo tweet) {
        // A null tweet gives EMPTY without reading any code; otherwise the byte code is widened to
        // int and mapped.
        return tweet != null ? toAttachmentType(tweet.getAttachment_type()) : TweetAttachmentType.EMPTY;
    }

    public static String getSmallPictureUrl(TweetPicturesInfo pictures, int index) {
        return (pictures == null || pictures.getSmall_url() == null || index < 0 || index >= pictures.getSmall_url().size()) ? "" : pictures.getSmall_url().get(index);
    }

    public static String nonNullText(String text) {
        // Maps both null and "" to "", so the result is never null.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public static CharSequence getCommentDisplayText(CommentInfo comment) {
        // A comment that replies to another is shown as 回复 @name：text, with the name taken from
        // the user of the replied-to comment.
        if (comment.getReply_comment() == null) {
            return comment.getText();
        }
        return String.format("回复 @%s：%s", UserInfoHelper.getDisplayName(comment.getReply_comment().getUser()), comment.getText());
    }

    public static int indexOfTweet(List<TweetInfo> tweets, long tweetId) {
        // A null or empty list, or a list without the id, gives -1; null entries are skipped, and
        // the first match wins when ids repeat.
        if (CollectionHelper.isNotEmpty(tweets)) {
            for (int i = 0; i < tweets.size(); i++) {
                TweetInfo tweet = tweets.get(i);
                if (tweet != null && tweet.getId() == tweetId) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static TweetInfo findTweet(List<TweetInfo> tweets, long id) {
        // The loop is inside the try, so an exception such as a null list is reported and printed,
        // and the method returns null as it does when nothing matches.
        try {
            for (TweetInfo tweet : tweets) {
                if (getTweetId(tweet) == id) {
                    return tweet;
                }
            }
        } catch (Exception ex) {
            CrashHandler.reportError("TweetHelper.findTweet", ex);
            ex.printStackTrace();
        }
        return null;
    }
}
