/*
 * Kinds of tweet attachment; TweetHelper.toAttachmentType maps codes 0 to 5 onto them in this
 * order.
 */
package com.dalbemex.tqapp.modules.tweets;

public enum TweetAttachmentType {
    EMPTY,
    PICTURE,
    AUDIO,
    VIDEO,
    LINK,
    KALAOK
}
