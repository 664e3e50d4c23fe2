/*
 * Runs on the handler's thread and decodes message code 1 back into a state from the ordinal in
 * arg1 and a position from arg2; other codes are ignored.
 */
package com.dalbemex.common.media;

import android.os.Handler;
import android.os.Message;

/** Forwards player state messages to the listener of a HandlerAudioPlayer. */
class PlayerStateHandler extends Handler{
		
		final HandlerAudioPlayer owner;
			
		PlayerStateHandler(HandlerAudioPlayer owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				if(owner.callerListener != null){
					owner.callerListener.onPlayerStateChanged(AudioPlayerStatus.values()[msg.arg1], msg.arg2);
				}
				break;
			}
		}
	}
