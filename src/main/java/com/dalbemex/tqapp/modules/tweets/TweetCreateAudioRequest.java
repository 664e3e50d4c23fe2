/*
 * Request to create an audio tweet. It adds the audio's id, file name, length in seconds and
 * source type code to the shared creation fields. TweetService.createAudioTweet passes it to the
 * tweets client.
 */
package com.dalbemex.tqapp.modules.tweets;

public class TweetCreateAudioRequest extends TweetCreateBaseRequest {
    private String audio_file_name;
    private String audio_id;
    private int audio_second;
    private int audio_source_type;

    public String getAudio_file_name() {
        return this.audio_file_name;
    }

    public String getAudio_id() {
        return this.audio_id;
    }

    public int getAudio_second() {
        return this.audio_second;
    }

    public int getAudio_source_type() {
        return this.audio_source_type;
    }

    public void setAudio_file_name(String audio_file_name) {
        this.audio_file_name = audio_file_name;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public void setAudio_second(int audio_second) {
        this.audio_second = audio_second;
    }

    public void setAudio_source_type(int audio_source_type) {
        this.audio_source_type = audio_source_type;
    }
}
