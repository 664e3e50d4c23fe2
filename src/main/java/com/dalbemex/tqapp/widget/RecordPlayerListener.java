/*
 * Updates a RecordView as playback changes state. START is ignored, PLAYING shows the formatted
 * position in the progress text, and every other status calls setPlayFinish.
 */
package com.dalbemex.tqapp.widget;

import com.dalbemex.common.media.AudioPlayerStatus;
import com.dalbemex.common.media.PlayerStateListener;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.TimeHelper;

class RecordPlayerListener implements PlayerStateListener {

	final RecordView view;

	RecordPlayerListener(RecordView view) {
		this.view = view;
	}

	@Override
	public void onPlayerStateChanged(AudioPlayerStatus playerStatus,
			int millsecond) {
		switch (playerStatus) {
		case START:
			break;

		case PLAYING:
			ViewUtils.setText(view.textProgress,
					TimeHelper.formatDuration(millsecond));
			break;

		default:
			view.setPlayFinish();
			break;
		}
	}
}
