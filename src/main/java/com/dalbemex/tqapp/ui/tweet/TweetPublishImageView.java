/*
 * Image picker widget for the tweet screen, built on ImageSelectorView and capped at
 * CustomPhotosActivity.SELECTED_PIC_COUNT images. Tapping the add tile opens a popup menu whose
 * listener receives this view. showCapturePhoto launches the camera into a temporary file, and
 * showPickPhoto opens the multi-photo picker with the current selection. Results return only when
 * the hosting activity forwards onActivityResult here; request code 20201 adds a captured photo,
 * 20202 adds a single picked photo and 20204 replaces the selection.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.DialogUtils;
import com.dalbemex.common.util.CollectionHelper;
import com.dalbemex.common.util.FileHelper;
import com.dalbemex.common.util.ImageIntentUtils;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppPermissions;
import com.dalbemex.tqapp.core.CameraService;
import com.dalbemex.tqapp.ui.customphotos.CustomPhotosActivity;
import com.dalbemex.tqapp.ui.page.ImagePreviewActivity;
import com.dalbemex.tqapp.widget.ImageSelectorView;
import com.dalbemex.tqapp.widget.ImageItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发微博图片添加控件，包括拍照、从图库中选取等
 */
public class TweetPublishImageView extends ImageSelectorView {

  /** 日志标识 */
  private static final String LOG_TAG = "TweetPublishImageView";
  /** 主页面activity */
  private Activity activity;
  /** 当前选取的文件列表 */
  private ArrayList<String> selectedImageFiles;
  /** 要拍照的文件地址 */
  private File fileCapture;

  public TweetPublishImageView(Context context) {
    super(context);
    init(context);
  }

  public TweetPublishImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TweetPublishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    // Casts the context, so inflating this view with a non-Activity context throws
    // ClassCastException.
    activity = (Activity) context;
    setMaxCount(CustomPhotosActivity.SELECTED_PIC_COUNT);
  }

  /**
   * 从相册选取照片
   */
  final void showPickPhoto() {
    ResourceUtils.getString(getContext(), R.string.system_pick_photo);
    // Kept in the field so that the 20204 result can fall back to this snapshot when the picker
    // returns no list.
    selectedImageFiles = getArrayImages();
    CustomPhotosActivity.showPickPhoto(activity, selectedImageFiles, 20204);
  }

  /**
   * activity的onActivityResult处理
   * 
   * @param requestCode
   * @param resultCode
   * @param data
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 20201:
        // Relies on fileCapture from the latest showCapturePhoto call; a null or empty path adds
        // nothing.
        String filePath = ImageIntentUtils.getCapturedPath(getContext(), resultCode, fileCapture);
        if (!TextUtils.isEmpty(filePath)) {
          LogHelper.debugFormat(LOG_TAG, "拍照：%s", filePath);
          addImage(filePath);
        }
        break;
      case 20202:
        filePath = ImageIntentUtils.getPickedPath(getContext(), resultCode, data);
        if (!TextUtils.isEmpty(filePath)) {
          LogHelper.debugFormat(LOG_TAG, "选取照片：%s", filePath);
          addImage(filePath);
        }
        break;
      case 20204:
        ArrayList<String> files = CustomPhotosActivity.getPhotoResult(data);
        // A null result keeps the earlier snapshot. A non-empty list then clears the view and
        // re-adds every path, so the picker replaces the whole selection instead of appending; an
        // empty list leaves the current images as they are.
        if (files != null) {
          selectedImageFiles = files;
        }
        LogHelper.debugFormat(LOG_TAG, "Photos: %s", JsonUtils.toJson(selectedImageFiles));
        if (CollectionHelper.isNotEmpty(selectedImageFiles)) {
          clear();
          addImage(selectedImageFiles);
        }
        break;
    }
  }

  @Override
  protected void onAddClick(ImageItemView addView) {
    DialogUtils.showPopupMenu(getContext(), R.menu.menu_tweet_publish_image, addView,
        new ImagePublishMenuListener(this));
  }

  @Override
  protected void onItemClick(int position, File file) {
    LogHelper.debugFormat(LOG_TAG, "onItemClick: position=%d, image file=%s", position,
        FileHelper.getPath(file));
    List<File> files = this.getImages();
    if (files.size() > 0) {// 多张
      // Passes a 1-based position, so tapping the first item (position 0) opens the preview at 1.
      ImagePreviewActivity.showActivity(getContext(), files, position + 1);
    }
    else {// 一张
      ImagePreviewActivity.showActivity(getContext(), file);
    }
  }

  /** 拍照 */
  public void showCapturePhoto() {
    // Capture starts only when checkSelfPermission returns true.
    if (AppPermissions.checkSelfPermission((Activity) getContext(), Manifest.permission.CAMERA,
        AppPermissions.REQUEST_PERMISSION_CAMERA)) {
      String title = ResourceUtils.getString(getContext(), R.string.system_make_photo);
      // Stored before the camera starts so that the 20201 result can find the captured file.
      fileCapture = CameraService.getTempFile();
      ImageIntentUtils.takePhoto(activity, 20201, title, fileCapture);
    }
  }

}
