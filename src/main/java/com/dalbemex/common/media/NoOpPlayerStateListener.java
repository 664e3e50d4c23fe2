/*
 * Listener that ignores every state change, used when none is given.
 */
package com.dalbemex.common.media;

class NoOpPlayerStateListener implements PlayerStateListener {
    @Override
    public void onPlayerStateChanged(AudioPlayerStatus status, int position) {
        // no op
    }
}
