/*
 * Wraps one shared audio player built on the application context so callers can start playback
 * from a URL string or a Uri and stop it; playback failures are reported, not thrown, and each
 * player state change is logged.
 */
package com.dalbemex.tqapp.core;

import android.net.Uri;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.media.AudioPlayerStatus;
import com.dalbemex.common.media.HandlerAudioPlayer;
import com.dalbemex.common.media.PlayerStateListener;
import com.dalbemex.common.util.UriHelper;
import com.dalbemex.tqapp.AppContext;
import com.dalbemex.tqapp.CrashHandler;

public class AudioPlayerService {
	private static final String LOG_TAG = "AudioPlayerService";

	private static volatile AudioPlayerService instance = null;
	/**
	 * Double-checked locking: the volatile field lets the unlocked first check see a fully built
	 * instance, and the second check inside the lock keeps two threads from both creating one.
	 */
	public static AudioPlayerService getInstance(){
		if (instance == null)
			synchronized (AudioPlayerService.class) {
				if (instance == null)
					instance = new AudioPlayerService();
			}
		return instance;
	}

	HandlerAudioPlayer player;

	public AudioPlayerService(){
		player = new HandlerAudioPlayer(AppContext.getInstance().getApplicationContext(),
				new PlayerStateListener() {
			@Override
			public void onPlayerStateChanged(AudioPlayerStatus playerState,
					int position) {
				// Only playing and paused states also log the track duration; other states log
				// just state and position.
				switch (playerState) {
				case PLAYING:
				case PAUSE:
					LogHelper.debugFormat(LOG_TAG, "play state=%s, position=%d, length=%d",
							playerState, position, player.getDuration());
					break;
				default:
					LogHelper.debugFormat(LOG_TAG, "play state=%s, position=%d",
							playerState, position);
					break;
				}

			}
		});
	}

	public boolean play(String audioUrl){
		Uri audioUri = UriHelper.parseUri(audioUrl);
		return play(audioUri);
	}

	/**
	 * Returns true only when the player call returns without throwing; any exception goes to the
	 * crash handler and gives false.
	 */
	public boolean play(Uri audioUri){
		boolean result = false;
		try {
			player.play(audioUri);
			result = true;
		} catch (Exception e) {
			CrashHandler.reportError("AudioPlayerService.play", e);
		}
		return result;
	}

	public void stop(){
		player.stop();
	}

}
