/*
 * Performs one recording on an AsyncTask and reports it through a RecordCallback. onPreExecute
 * marks the helper RECORD and calls onStart. The background step creates and starts a
 * MediaRecorder, then repeatedly publishes elapsed milliseconds and volume level until stopped or
 * the duration limit is hit, and finally stops the recorder. onPostExecute sets the helper to
 * FINISHED or ERROR and calls onStop or onError. stop, cancel and the recorder's onError end the
 * loop through the volatile stopped flag.
 */
package com.dalbemex.common.media;

import android.media.MediaRecorder;
import android.os.AsyncTask;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.media.RecordHelper.RecordStatus;
import com.dalbemex.common.task.SleepHelper;
import com.dalbemex.common.util.StringHelper;
import com.dalbemex.tqapp.CrashHandler;

import java.io.File;

import org.apache.commons.lang3.time.StopWatch;

/** 录制任务 */
class RecordTask extends AsyncTask<File, Integer, Boolean> implements MediaRecorder.OnErrorListener,MediaRecorder.OnInfoListener {


	private RecordHelper helper;
	/**
	 * Written by stop, cancel and onError and read by the recording loop on another thread, hence
	 * volatile.
	 */
	private volatile boolean stopped = false;
	private boolean cancelled = false;
	private MediaRecorder recorder;
	private StopWatch stopWatch = new StopWatch();
	private RecordCallback listener;
	private int maxSeconds = 0;

	/**
	 * Any failure recorded here forces the final result to false in finishRecording, even if the
	 * background step returned true.
	 */
	private boolean failed = false;
	private Exception error = null;
	private void setError(Exception e){
		failed = true;
		this.error = e;
	}
	
	/** 是否达到最大时长 */
	private boolean reachedMaxDuration(){
		// For a 60-second limit the loop ends once 60000 ms have elapsed; 0 or less disables the
		// limit.
		return maxSeconds > 0 && getElapsedMillis() >= maxSeconds * 1000;		
	}

	public RecordTask(RecordHelper helper, RecordCallback listener, int maxDurationSeconds) {
		this.helper = helper;
		this.listener = listener;
		this.maxSeconds = maxDurationSeconds;
		stopped = false;
	}

	/** 获取当前录制时长 */
	private int getElapsedMillis(){
		// -1 if reading the stopwatch throws.
		int ret = -1;
		try{
			ret = (int) stopWatch.getTime();
		}catch(Exception e){
			CrashHandler.reportError("RecordHelper.getRecordMillSecond", e);
		}
		return ret;
	}

	protected Boolean recordInBackground(File... files) {
		// Returning false without recording, for example when stopped before this runs, leads
		// finishRecording to set ERROR and report a generic exception, since error is still null.
		if(files==null || files.length <= 0)
			return false;
		if(stopped)
			return false;
		Boolean ret = true;
		File file = files[0];
		
		//init recorder
		try{
			recorder = RecordHelper.createRecorder(file);
		}catch(Exception e){
			CrashHandler.reportError("RecordHelper.doInBackground", e);
			setError(e);
			return false;
		}
		//监听
		recorder.setOnErrorListener(this);
		recorder.setOnInfoListener(this);
			
		//start record
	    try {
			RecordHelper.startRecorder(recorder);
		}catch(Exception e){
			CrashHandler.reportError("RecordHelper.startRecorder", e);
			setError(e);
			return false;
		}
		// Timing starts only after the recorder has started, so elapsed time excludes setup.
		stopWatch.start();

	    //遍历直到结束
	    while(!stopped && !reachedMaxDuration()){
	    	SleepHelper.sleep(100);
	    	this.publishProgress(getElapsedMillis(), RecordHelper.getRecordVolume(recorder));
	    }

	    //completed,and get duration.
		try{
			// A stop failure is recorded but ret stays true; finishRecording turns it into an
			// error through failed.
			RecordHelper.stopRecorder(recorder);
			stopWatch.stop();
		}catch(Exception e){
			CrashHandler.reportError("RecordHelper.stopRecorder", e);
			setError(e);
		}
	    //stop
	    stopped = true;
		return ret;
	}

	/** 正常停止 */
	public void stop(){
		stopped = true;
	}
	
	/** 录音完成的后续处理 */
	protected void finishRecording(Boolean ret){
		if(failed)
			ret = false;
		//设置状态
		helper.setStatus((ret ? RecordStatus.FINISHED : RecordStatus.ERROR));
		//被动监听
		if(listener!=null){
			if(ret)
				listener.onStop(!cancelled, getElapsedMillis());
			else
				listener.onError(error != null ? error:new Exception("e"));
		}
	}

	protected void updateProgress(Integer... progress) {
		if(listener!=null){

			// Missing values default to 0; the first is elapsed milliseconds, the second the
			// volume level.
			int millisecond = progress.length >= 1 ? progress[0] : 0;
			int amp = progress.length >= 2 ? progress[1] : 0;
			listener.onProgress(millisecond, amp);
		}
	}

	/** 取消录制：先标记取消，再停止 */
	public void cancel() {
		// AsyncTask's own cancel is not called, so onPostExecute still runs and reports through
		// onStop.
		cancelled = true;
		stop();
	}

	public boolean isRecording() {
		// Stays true until the flag is set and onPostExecute has completed, so RecordHelper cannot
		// start another task while this one is still reporting.
		return !stopped || this.getStatus() != Status.FINISHED;
	}

	@Override
	protected Boolean doInBackground(File... files) {
		return recordInBackground(files);
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		LogHelper.debugFormat("RecordTask", "onError: what=%s, extra=%s", what, extra);
		this.failed = true;
		this.error = new Exception(StringHelper.format("onError: what=%s, extra=%s", what, extra));
		this.stopped = true;
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		LogHelper.debugFormat("RecordTask", "onInfo: what=%s, extra=%s", what, extra);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishRecording(result);
	}

	@Override
	protected void onPreExecute() {
		helper.setStatus(RecordStatus.RECORD);
		if(listener!=null){
			listener.onStart();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

}
