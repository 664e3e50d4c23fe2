/*
 * Player states; ordinals travel in handler messages, so keep this order.
 */
package com.dalbemex.common.media;

public enum AudioPlayerStatus {
	PLAYING,
	PAUSE,
	COMPLETION,
	START,
	ERROR,
	CLOSE
}
