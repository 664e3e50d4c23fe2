/*
 * Tweet list reply type that TweetGetListCallback parses into; it adds nothing to
 * TweetListResponse.
 */
package com.dalbemex.tqapp.modules.tweets;

public class TweetGetListResponse extends TweetListResponse {
}
