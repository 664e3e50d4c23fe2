/*
 * Author of a tweet as held in TweetInfo; it adds nothing to SimpleUserInfo.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapp.modules.users.SimpleUserInfo;

public class TweetUserInfo extends SimpleUserInfo {
}
