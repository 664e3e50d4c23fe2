package com.dalbemex.common.media;

/** 录音回调 */
public interface RecordCallback{
	/** 开始录音 */
	void onStart();

	/** 录音过程中监听 */
	void onProgress(int millsecond, int amp);

	/** 录音错误监听 */
	void onError(Exception e);

	/**
	 * 录音停止监听
	 * @param isFinish 录音是否正常结束（未被取消）
	 * @param millsecond 录音时长
	 */
	void onStop(boolean isFinish, int millsecond);
	
}
