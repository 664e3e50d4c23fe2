/*
 * Callback for player state changes; position is milliseconds, or 0 outside playing/paused.
 */
package com.dalbemex.common.media;

public interface PlayerStateListener {
	void onPlayerStateChanged(AudioPlayerStatus status, int position);
}
