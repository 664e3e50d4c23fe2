/*
 * Snapshot of audio playback for one tweet: its id, current position, total length and player
 * status are captured in one immutable event, and publish posts it through BusService. Unlike the
 * other tweet events, it does not extend BaseEventTweetId or carry a source, so subscribers match
 * on getTweetId alone.
 */
package com.dalbemex.tqapp.bus.tweets;

import com.dalbemex.common.media.AudioPlayerStatus;
import com.dalbemex.tqapp.core.BusService;

public class EventTweetAudioPlayState {
    private long tweetId;
    private int position;
    private int length;
    private AudioPlayerStatus playerStatus;

    /**
     * No range checks: position may exceed length and the status may be null; values are passed
     * through as given.
     */
    public EventTweetAudioPlayState(long tweetId, int position, int length, AudioPlayerStatus playerStatus) {
        this.tweetId = tweetId;
        this.position = position;
        this.length = length;
        this.playerStatus = playerStatus;
    }

    public static void publish(long tweetId, int position, int length, AudioPlayerStatus playerStatus) {
        EventTweetAudioPlayState event = new EventTweetAudioPlayState(tweetId, position, length, playerStatus);
        BusService.post(event);
    }

    public int getLength() {
        return length;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the playerStatus field; the getter's name differs from the field's.
     */
    public AudioPlayerStatus getStatus() {
        return playerStatus;
    }

    public long getTweetId() {
        return tweetId;
    }
}
