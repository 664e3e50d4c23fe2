/*
 * Runs one microphone recording at a time and tracks its status. startRecord stops playback,
 * deletes the previous output file, sets RECORD and launches a RecordTask on the new file. stop
 * and cancel ask that task to end, and the task sets FINISHED or ERROR itself when it completes.
 * The static methods build, start and stop a MediaRecorder and turn its amplitude into a volume
 * level; RecordTask calls them from its background thread. stop, stopRecording, startRecord and
 * setStatus synchronize on the helper.
 */
package com.dalbemex.common.media;

import android.content.Context;
import android.media.MediaRecorder;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.FileHelper;
import com.dalbemex.tqapp.CrashHandler;

import java.io.File;
import java.io.IOException;

public class RecordHelper{

	private Context context;
	
	/** 录制时间 */
	private int maxDurationSeconds = 60 * 60;// 1 hour
	/** 录制状态 */
	private RecordStatus status = RecordStatus.IDLE;


	/** 录制文件 */
	private File outputFile;
	
	/** 录制任务 */
	private RecordTask recordTask;
	
	/** 录制播放器 */
	private AudioPlayer player;

	/**
	 * Created on the first call and then reused; startRecord and deleteRecord reach it only to
	 * stop playback.
	 */
	private AudioPlayer getPlayer(){
		if(player == null){
			synchronized(this){
				if(player == null)
					player = new AudioPlayer(context);
			}
		}
		return player;
	}

	public RecordHelper(Context context, int duration){
		this.context = context;
		// The given duration replaces the one-hour default; RecordTask treats 0 or less as no
		// limit.
		this.maxDurationSeconds = duration;
		status = RecordStatus.IDLE;
	}

	/**
	 * MediaRecorder needs this order: audio source, then output format, then encoder, with the
	 * output file set before prepare in startRecorder.
	 */
	public static MediaRecorder createRecorder(File file) {
		int format = MediaRecorder.OutputFormat.AMR_WB;
		int encoder = MediaRecorder.AudioEncoder.AMR_WB;

		LogHelper.debugFormat("RecordHelper", "Record: format=%d, encoder=%d, file=%s", format, encoder, file);

		MediaRecorder ret = new MediaRecorder();
		ret.setAudioSource(MediaRecorder.AudioSource.MIC);
		ret.setOutputFormat(format);
		ret.setAudioEncoder(encoder);
		ret.setOutputFile(file.getPath());
		return ret;
	}
	public static void startRecorder(MediaRecorder ret) throws IOException {
		// prepare must come before start; a null recorder is ignored, and failures are thrown to
		// the caller.
		if(ret != null) {
			ret.prepare();
			ret.start();
		}
	}
	synchronized void setStatus(RecordStatus status){
		this.status = status;
	}

	public static void stopRecorder(MediaRecorder recorder) {
		if(recorder != null){
			try {
				// Failures, including stop on a recorder that captured nothing, are thrown to the
				// caller; the recorder is released either way.
				recorder.stop();
			} finally {
				recorder.release();
			}
		}
	}

	/**
	 * Turns the peak amplitude into a level: 10 * log10(amp), truncated to int, then divided by 5.
	 * For amp 1000 the dB value is 30 and the result 6; for 32767 it is about 45.2 and the result
	 * 9. An amplitude of 0 skips the logarithm and returns 0, as does a failed read.
	 */
	public static int getRecordVolume(final MediaRecorder recorder){
		int ret = 0;
		if (recorder != null) {
			try {
				int amp = recorder.getMaxAmplitude();
				if(amp != 0){
					double db = 10 * Math.log(amp) / Math.log(10);
					ret = (int)db / 5;
				}
			} catch (Exception e) {
				CrashHandler.reportError("RecordHelper.getRecordVolumn", e);
			}
		}
		return ret;
	}
	
	public synchronized void stop(){
		stopRecording(false);
	}
	
	/**
	 * Only a non-cancelled stop while RECORD gives FINISHED; everything else gives IDLE. The task
	 * still sets FINISHED or ERROR when it completes, which can replace this value.
	 */
	public synchronized void stopRecording(final boolean isCancel){
		try {
			if(recordTask!=null){
				if(isCancel)
					recordTask.cancel();
				else
					recordTask.stop();
				recordTask = null;
			}
		} catch (Exception e) {
			CrashHandler.reportError("RecordHelper.stop", e);
			e.printStackTrace();
		}
		if(status == RecordStatus.RECORD && !isCancel)
			setStatus(RecordStatus.FINISHED);
		else
			setStatus(RecordStatus.IDLE);		
	}

	/** 录制统一入口 */
	public synchronized boolean startRecord(File file, final RecordCallback callback){
		boolean ret = false;
		// Starts only with a file and when no task exists or the previous one has fully finished;
		// otherwise false is returned and nothing changes.
		if(file != null && (recordTask==null || !recordTask.isRecording())){
			//停止音频播放
			stopPlayer();
			//删除之前的文件
			FileHelper.deleteFile(outputFile);
			//重新设置参数
			setStatus(RecordStatus.RECORD);
			// outputFile is pointed at the new file before the task runs, so deleteRecord and the
			// next startRecord act on it.
			this.outputFile = file;
			recordTask = new RecordTask(this, callback, this.maxDurationSeconds);
			recordTask.execute(file);
			ret = true;
		}
		return ret;
	}
	
	/** 取消录音 */
	public void cancel(){
		stopRecording(true);
	}	
	
	/** 关闭播放器 */
	public void stopPlayer(){
		getPlayer().stop();
	}
	
	/** 删除录音文件 */
	public boolean deleteRecord(){
		boolean result=false;
		try {
			// If no recording was ever started, outputFile is null; the resulting exception is
			// caught, the status set to IDLE and false returned.
			if(outputFile.exists()){
				//1.停止播放
				stopPlayer();
				//2.停止录制
				stop();
				//3.修改录音状态
				setStatus(RecordStatus.IDLE);
				//4.删除录音
				result=FileHelper.deleteFile(outputFile);
			}
			else
				setStatus(RecordStatus.IDLE);
		} catch (Exception e) {
			CrashHandler.reportError("RecordHelper.deleteRecord", e);
			e.printStackTrace();
			setStatus(RecordStatus.IDLE);
		}
		return result;
	}

	/**
	 * IDLE is both the initial state and the state after cancel or delete; ERROR is set only by
	 * RecordTask.
	 */
	public enum RecordStatus {
		RECORD,
		FINISHED,
		IDLE,
		ERROR
	}
	
}
