/*
 * Timer task that, on each tick while its player is PLAYING, sends the current position to the
 * player's listener; other states are skipped.
 */
package com.dalbemex.common.media;

import com.dalbemex.common.task.SimpleTimer;

class PlayerProgressTicker extends SimpleTimer {

    final AudioPlayer player;

    PlayerProgressTicker(AudioPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public void work() {
        if (this.player.status == AudioPlayerStatus.PLAYING) {
            this.player.notifyListener();
        }
    }
}
