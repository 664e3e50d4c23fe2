/*
 * Composes and submits a tweet that may carry images, built on the shared publish screen. initView
 * inflates an image picker into the base layout and pre-fills text and image paths from the launch
 * bundle ("arg0", "arg1"), which the static showActivity overloads write. submit checks login and
 * whether there is content, then builds a TweetCreateRequest with a random message id, the current
 * user id and one picture entry per selected file. It runs either the picture create task or the
 * plain create task behind a progress dialog. A back press while there is content asks for
 * confirmation before leaving.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.task.TaskRunner;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.DialogUtils;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.UuidHelper;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapi.bean.GeoBaseInfo;
import com.dalbemex.tqapi.bean.ThicknessInfo;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppPermissions;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.tweets.TweetCreatePicture;
import com.dalbemex.tqapp.modules.tweets.TweetCreateRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发微博图片
 */
public class TweetPublishActivity extends TweetPublishBaseActivity {
  private static final String LOG_TAG = "TweetPublishActivity";

  /**
   * Assigned in initView; checkIsSubmit, onActivityResult and submit dereference it, so none of
   * them may run before initView has set it.
   */
  private TweetPublishImageView tweetAttachmentPics;

  // 提交数据
  private void submitPic(TweetCreateRequest request) {
    // The dialog is shown before TaskRunner starts the task, and the same instance is handed to
    // the task.
    ProgressDialogHelper progressDialog = new ProgressDialogHelper(this);
    progressDialog.showResMessage(R.string.tweet_create_submit_request);// 提交发布微博
    TaskRunner.run(new TweetPictureCreateTask(this, request, progressDialog, this));
  }

  /**
   * Builds one entry per file, in the same order: its path as file name, a fresh random id, source
   * type 0 and a ThicknessInfo(0) crop. An empty file list gives an empty list, which sends submit
   * down the text-only branch.
   */
  private ArrayList<TweetCreatePicture> toCreatePicture(List<File> files) {
    ArrayList<TweetCreatePicture> list = new ArrayList<>();
    for (File file : files) {
      TweetCreatePicture picture = new TweetCreatePicture();
      picture.setFile_name(file.getPath());
      picture.setId(UuidHelper.randomId());
      picture.setSource_type((byte) 0);
      picture.setCrop(new ThicknessInfo(0));
      list.add(picture);
    }
    return list;
  }

  @Override
  protected boolean checkIsSubmit() {
    // Any selected image makes the tweet submittable even when the text is blank; with no images
    // the base rule (non-blank text) decides. For example, text "  " plus one image gives true.
    if (tweetAttachmentPics.getImages().size() > 0)
      return true;
    return super.checkIsSubmit();
  }

  @Override
  protected void initVariable(Context context) {
    super.initVariable(context);
  }

  @Override
  protected void initView() {
    super.initView();
    // 附件视图
    LayoutInflater inflater = getLayoutInflater();
    // Inflated without a parent; addTweetAttachmentView then gives it match-parent width and
    // wrap-content height inside the media container.
    View attachmentView = inflater.inflate(R.layout.tweet_publish_image_view, null);
    addTweetAttachmentView(attachmentView);
    // 图片选取器
    tweetAttachmentPics = (TweetPublishImageView) attachmentView
        .findViewById(R.id.tweet_attachment_pics);
    tweetAttachmentPics.setChangeListener(new SubmitStateCallback(this));
    Bundle bundle = getArguments();
    if (bundle != null) {
      // 初始内容
      setTweetText(BundleHelper.getString(bundle, "arg0"));
      // "arg1" is only written when showActivity gets a non-null list; the no-argument and
      // single-path overloads always pass a list, possibly empty.
      tweetAttachmentPics.addImage(BundleHelper.getStringArrayList(bundle, "arg1"));
    }

    // Runs after the pre-fill so the title button's enabled state matches the initial text and
    // images.
    setSubmitState();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded after super so the picker can handle its own camera and gallery request codes; the
    // picker ignores any other code.
    tweetAttachmentPics.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    if (checkIsSubmit()) {
      DialogUtils.showConfirmById(this, R.string.system_dialog_title,
          R.string.tweet_create_cancel_image, new BackPressedDialogListener(this));
    }
    else {
      super.onBackPressed();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarded to AppPermissions after super has handled it, for example for the camera
    // permission the picker requests before capture.
    AppPermissions.requestPermissionResult(this, requestCode, permissions, grantResults);
  }

  @Override
  protected void submit() {
    // When not logged in, submit returns without a toast or a request.
    if (LoginService.checkIsLogin(this)) {
      String text = getTweetText();
      List<File> images = tweetAttachmentPics.getImages();
      // Logs only the text length and the image count, not the text itself.
      LogHelper.debugFormat(LOG_TAG, "text=%s, image count=%s", text.length(), images.size());
      // Checked again at submit time; on failure a toast is shown and no request is built.
      if (!checkIsSubmit()) {
        ToastUtils.showToastRes(this, R.string.tweet_create_input_error);
        return;
      }
      // 发状态
      TweetCreateRequest request = new TweetCreateRequest();
      request.setMsgid(UuidHelper.randomId());
      request.setText(text);
      request.setUid(LoginService.getUserId());
      // Sends an empty GeoBaseInfo, while the voice-tweet screen uses GeoBaseInfoFactory.create().
      request.setGeo(new GeoBaseInfo());
      request.setPics(toCreatePicture(images));

      // Requests with pictures go to the picture task and text-only ones to the plain create
      // task. Both show the same progress message.
      if (request.getPics().size() > 0) {
        // 发带图片的状态
        submitPic(request);
      }
      else {
        ProgressDialogHelper progressDialog = new ProgressDialogHelper(this);
        progressDialog.showResMessage(R.string.tweet_create_submit_request);// 提交发布微博
        TaskRunner.run(new TweetCreateTask(this, request, progressDialog, this));
      }
    }
  }

  /***
   * 打开发微博页面
   * 
   * @param context
   */
  public static void showActivity(Context context) {
    // Opens with empty text and an empty image list, so the bundle holds an empty "arg1".
    showActivity(context, "", new ArrayList<String>());
  }

  /***
   * 打开发微博页面
   * 
   * @param context
   * @param title 初始文本
   * @param img 图片路径
   */
  public static void showActivity(Context context, String title, String img) {
    // A null or empty path gives an empty list rather than a list holding "".
    ArrayList<String> imgList = new ArrayList<>();
    if (!TextUtils.isEmpty(img)) {
      imgList.add(img);
    }
    showActivity(context, title, imgList);
  }

  /***
   * 打开发微博页面
   * 
   * @param context
   * @param content 初始文本
   * @param images 图片path列表
   */
  public static void showActivity(Context context, String content, ArrayList<String> images) {
    Bundle bundle = new Bundle();
    // 传到的参数
    bundle.putString("arg0", content);
    // With a null list no "arg1" key is written at all.
    if (images != null) {
      bundle.putStringArrayList("arg1", images);
    }
    ActivityHelper.startActivityWithBundle(context, TweetPublishActivity.class, bundle);
  }

  /** 放回BackPressed状态，回到上一个activity */
  final void onBackPressedInternal() {
    super.onBackPressed();
  }
}
