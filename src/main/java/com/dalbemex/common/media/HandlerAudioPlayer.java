package com.dalbemex.common.media;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class HandlerAudioPlayer extends AudioPlayer implements PlayerStateListener {
	PlayerStateListener callerListener;
	private Handler handler = new PlayerStateHandler(this);
	public HandlerAudioPlayer(Context context, PlayerStateListener listener){
		super(context);
		this.callerListener = listener;
		// Replaces the listener given to super, so every state change is posted to the handler's
		// thread before it reaches callerListener.
		setListener(this);
	}
	@Override
	public void onPlayerStateChanged(AudioPlayerStatus status, int position) {
		Message msg = Message.obtain(handler, 1);
		msg.arg1 = status.ordinal();
		msg.arg2 = position;
		handler.sendMessage(msg);
	}
}
