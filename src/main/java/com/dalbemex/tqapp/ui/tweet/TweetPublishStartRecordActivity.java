/*
 * Recording screen that leads into voice-tweet publishing. BaseRecordActivity passes the finished
 * recording to onSubmitRecord with a duration in milliseconds. The duration is checked against the
 * TweetLimits minimum and maximum seconds before TweetPublishRecordActivity opens and this screen
 * closes.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;

import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.FileHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppPermissions;
import com.dalbemex.tqapp.modules.tweets.TweetLimits;
import com.dalbemex.tqapp.ui.page.BaseRecordActivity;

/***
 * 发语音微博录制页面
 */
public class TweetPublishStartRecordActivity extends BaseRecordActivity {

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarded to AppPermissions after the base class has handled it.
    AppPermissions.requestPermissionResult(this, requestCode, permissions, grantResults);
  }

  @Override
  protected void onSubmitRecord(String audioFile, int time) {
    // Integer division truncates, so 2999 ms becomes 2 s and is rejected when the minimum is 3.
    int second = time / 1000;
    if (second < requireRecordMinSecond()) {
      // 录制时间太短
      String errorFormat =
          ResourceUtils.getString(this, R.string.tweet_create_record_timer_error);
      ToastUtils.showToastFormatted(this, errorFormat, requireRecordMinSecond());
      return;
    }
    else if (!FileHelper.exists(audioFile) || second >= requireRecordMaxSecond()) {
      // 录制错误
      ToastUtils.showToastRes(this, R.string.system_request_fail);
      return;
    }
    // 发布
    TweetPublishRecordActivity.showActivity(this, audioFile, second);
    // Finishing after launching the publish screen means back from there does not return to the
    // recorder.
    finish();// 关闭录音，继续下一步发布
  }

  @Override
  protected int requireRecordMaxSecond() {
    return TweetLimits.getMaxRecordSeconds();
  }

  @Override
  protected int requireRecordMinSecond() {
    return TweetLimits.getMinRecordSeconds();
  }

  /***
   * 打开录制页面
   * 
   * @param context
   */
  public static void showActivity(Context context) {
    ActivityHelper.startActivity(context, TweetPublishStartRecordActivity.class);
  }
}
