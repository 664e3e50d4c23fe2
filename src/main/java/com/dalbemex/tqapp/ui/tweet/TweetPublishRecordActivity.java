/*
 * Publishes a voice tweet from a finished recording. showActivity puts the file path ("arg0"), the
 * duration in seconds ("arg1") and the initial text ("arg2") into the launch bundle; initVariable
 * reads them before initView binds the audio into a TweetAudioView attachment. submit validates
 * the input, checks that the file still exists and stops playback. It then builds a
 * TweetCreateAudioRequest with random message and audio ids, the user id, factory geo info and
 * source type 2, and runs the audio create task behind a progress dialog.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.task.TaskRunner;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.FileHelper;
import com.dalbemex.common.util.UriHelper;
import com.dalbemex.common.util.UuidHelper;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapi.bean.GeoBaseInfoFactory;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.tweets.TweetCreateAudioRequest;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;

/**
 * 发语音微博
 */
public class TweetPublishRecordActivity extends TweetPublishBaseActivity {

  private static final String LOG_TAG = "TweetPublishRecordActivity";

  private String recordFileName;// 录制文件地址
  private int recordSecond;// 录制文件时长
  private String recordText = "";// 描述
  private TweetAudioView audioView;

  @Override
  protected boolean checkIsSubmit() {
    // Submittable with a usable recording (non-empty path and more than 0 seconds) or with
    // non-blank text; for example a path with 0 seconds and the text "hi" passes through super.
    if (!TextUtils.isEmpty(recordFileName) && recordSecond > 0)
      return true;
    return super.checkIsSubmit();// 还可以有文本
  }

  @Override
  protected void initVariable(Context context) {
    super.initVariable(context);
    Bundle bundle = getArguments();
    recordFileName = BundleHelper.getString(bundle, "arg0");
    recordSecond = BundleHelper.getInt(bundle, "arg1");
    recordText = BundleHelper.getString(bundle, "arg2");
    LogHelper.debugFormat(LOG_TAG, "Record file=%s, second=%s", recordFileName, recordSecond);
  }

  @Override
  protected void initView() {
    super.initView();
    // 音频视图
    LayoutInflater inflater = getLayoutInflater();
    View attachmentView = inflater.inflate(R.layout.tweet_publish_record_view, null);
    audioView = (TweetAudioView) attachmentView.findViewById(R.id.tweet_attachment_audio);
    audioView.bindData(TweetHelper.getTweetAppId(), UriHelper.parseUri(recordFileName),
        recordSecond);
    addTweetAttachmentView(attachmentView);// 添加到列表
    // 其他设置
    ViewUtils.setEnabledState(getTitleButton(), checkIsSubmit());
    setTweetText(recordText);
  }

  @Override
  protected void submit() {
    // Unlike the image screen, no login check is made before the request is built.
    String text = getTweetText();
    LogHelper.debugFormat(LOG_TAG, "Record file=%s, second=%s, text=%s", recordFileName,
        recordSecond, getTweetText());
    if (!checkIsSubmit()) {
      ToastUtils.showToastRes(this, R.string.tweet_create_input_error);
      return;
    }
    // A missing file shows the failure toast and closes the screen rather than letting the user
    // retry.
    if (!FileHelper.exists(recordFileName)) {
      LogHelper.warnFormat(LOG_TAG, "录音文件不存在：%s", recordFileName);
      ToastUtils.showToastRes(this, R.string.tweet_create_fail);
      finish();
      return;
    }
    // Playback is stopped before the upload starts.
    audioView.stopPlay();
    // 发音频微博
    TweetCreateAudioRequest request = new TweetCreateAudioRequest();
    request.setMsgid(UuidHelper.randomId());
    request.setText(text);
    request.setUid(LoginService.getUserId());
    request.setGeo(GeoBaseInfoFactory.create());
    request.setAudio_id(UuidHelper.randomId());
    request.setAudio_file_name(recordFileName);
    request.setAudio_second(recordSecond);
    request.setAudio_source_type(2);
    // Request
    ProgressDialogHelper progressDialog = new ProgressDialogHelper(this);
    progressDialog.showResMessage(R.string.tweet_create_submit_request);// 提交发布微博
    TaskRunner.run(new TweetAudioCreateTask(this, request, progressDialog, this));
  }

  /***
   * 打开发语音微博页面
   * 
   * @param context
   * @param audioFile 文件路径
   * @param second 时长
   */
  public static void showActivity(Context context, String audioFile, int second) {
    Bundle bundle = new Bundle();
    // 传到的参数
    bundle.putString("arg0", audioFile);
    bundle.putInt("arg1", second);
    // This screen is always opened with empty initial text.
    bundle.putString("arg2", "");// 暂无文本
    ActivityHelper.startActivityWithBundle(context, TweetPublishRecordActivity.class, bundle);
  }
}
