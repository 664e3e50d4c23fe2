/*
 * Edits the current user's avatar from a fragment: a menu offers preview, camera or gallery, the
 * chosen image is cropped into a temp file, and startUpload sends that file. An upload is a chain:
 * a size check, a progress dialog, an asynchronous storage-token fetch handled by
 * AvatarOssTokenHandler, then a put with a server callback in uploadAvatar, whose outcome
 * AvatarUploadCallback reports through onAvatarUploadSuccess or onAvatarUploadFailure. The temp
 * file is shared state: it is the camera's output, the crop's output and the upload's source. The
 * host fragment must route results for request codes 20201, 20202 and 20203, and
 * setRefreshListener must be called before any upload finishes.
 */
package com.dalbemex.tqapp.ui.user;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.DialogUtils;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.FileSizeHelper;
import com.dalbemex.common.util.ImageIntentUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.util.UuidHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppPermissions;
import com.dalbemex.tqapp.core.CameraService;
import com.dalbemex.tqapp.modules.aliyun.oss.AliyunOssTokenRequest;
import com.dalbemex.tqapp.modules.aliyun.oss.AliyunOssTokenResponse;
import com.dalbemex.tqapp.modules.aliyun.oss.OssClientHolder;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.users.UserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.modules.users.UserSetAvatarRequest;
import com.dalbemex.tqapp.ui.page.ImagePreviewActivity;
import com.dalbemex.tqapp.widget.UserAvatarView;

import java.io.File;

public class UserAvatarEditor {

    private Fragment fragment;
    private UserAvatarView avatarView;
    private UserInfo userInfo;
    private UserInfoRefreshListener refreshListener;
    /**
     * Package-visible so the token and upload callbacks can cancel it; it stays null until the
     * first startUpload that passes the size check.
     */
    ProgressDialog progressDialog = null;
    private File tempFile = null;
    /**
     * When true, showPreview opens the local temp file instead of the account's remote avatar;
     * takePhoto and pickPhoto both reset it to false.
     */
    private boolean photoTaken = false;

    public UserAvatarEditor(Fragment fragment, UserAvatarView avatarView) {
        this.fragment = fragment;
        this.avatarView = avatarView;
        // Fetched once, so every capture, crop and upload made by this editor uses the same file.
        tempFile = CameraService.getTempFile();
    }

    protected Context getContext() {
        return fragment.getContext();
    }

    public void onTakePhotoResult(Intent data) {
        LogHelper.debug("UserInfoEditAvatar", "onTakePhotoResult");
        // A camera app that writes to the given output file may return no data URI; in that case
        // the temp file it was told to fill becomes the crop source.
        startCrop((data != null && data.getData() != null) ? data.getData() : Uri.fromFile(tempFile));
    }

    public void startCrop(Uri src) {
        Uri uriTemp = Uri.fromFile(tempFile);
        // Crops to 720 by 720 and writes the result into tempFile under request code 20203. When
        // the source is the camera's temp file, the crop reads and writes the same file.
        ImageIntentUtils.cropImage(fragment, 20203, src, 720, 720, uriTemp);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setRefreshListener(UserInfoRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showAvatarMenu() {
        Context context = fragment.getContext();
        // The order of these items must match the case indices in AvatarMenuListener.
        String[] items = new String[]{
                ResourceUtils.getString(context, R.string.user_avator_menu_display),
                ResourceUtils.getString(context, R.string.user_avator_menu_take),
                ResourceUtils.getString(context, R.string.user_avator_menu_pick)};
        DialogUtils.showListDialog(context, null, items,
                new AvatarMenuListener(this));
    }

    public void onPickPhotoResult(Intent data) {
        LogHelper.debug("UserInfoEditAvatar", "onPickPhotoResult");
        // A cancelled pick returns no data or no URI, and then no crop is started.
        if (data != null && data.getData() != null) {
            startCrop(data.getData());
        }
    }

    public void showPreview() {
        if (photoTaken) {
            ImagePreviewActivity.showActivity(getContext(), tempFile);
        } else {
            ImagePreviewActivity.showActivity(getContext(),
                    UserInfoHelper.getAvatarLarge(userInfo),
                    UserInfoHelper.getAvatarUrl(userInfo));
        }
    }

    public void takePhoto() {
        photoTaken = false;
        String title = ResourceUtils.getString(getContext(), R.string.system_make_photo);
        // When the camera permission is not already granted, nothing is launched here.
        if (AppPermissions.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA, AppPermissions.REQUEST_PERMISSION_CAMERA)) {
            // Request code 20201 marks the camera result, which the host fragment passes to
            // onTakePhotoResult; the photo goes to tempFile.
            ImageIntentUtils.takePhoto(fragment, 20201, title, tempFile);
        }
    }

    public void pickPhoto() {
        photoTaken = false;
        String title = ResourceUtils.getString(getContext(), R.string.system_pick_photo);
        // Request code 20202 marks the gallery result for onPickPhotoResult.
        ImageIntentUtils.pickPhoto(fragment, 20202, title);
    }

    public void startUpload() {
        if (tempFile != null) {
            String fileName = tempFile.toString();
            // A size above 1.0 is rejected with a toast, and no dialog or request is started; a
            // size of exactly 1.0 still goes through.
            double size = FileSizeHelper.getFileSize(fileName, 3);
            if (size > 1.0) {
                ToastUtils.showToastText(getContext(), getContext().getString(R.string.tip_file_size));
            } else {
                // The two true flags make the dialog indeterminate and cancelable. It stays open
                // across both the token fetch and the put, and the callbacks close it.
                progressDialog = ProgressDialog.show(fragment.getActivity(), "",
                        ResourceUtils.getString(getContext(), R.string.system_save_in), true, true);
                AliyunOssTokenRequest request = new AliyunOssTokenRequest();
                request.setAction(0);
                OssClientHolder.fetchTokenAsync(request, new AvatarOssTokenHandler(this));
            }
        }
    }

    void uploadAvatar(AliyunOssTokenResponse tokenResponse) {
        try {
            // The file name is a random id with its dashes removed. The key is the token's
            // directory plus that name plus .jpg, so a directory "a/" and a name "b1" give
            // "a/b1.jpg".
            String imgName = UuidHelper.randomId().replace("-", "");
            String objectKey = tokenResponse.getObject_directory() + imgName + ".jpg";
            String bucketName = tokenResponse.getBucket_name();
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, tempFile.toString());

            // 若设置了OSS回调,则后台回调返回的json字符串部分
            UserSetAvatarRequest userSetAvatarRequest = RequestHelper.ensureMsgid(new UserSetAvatarRequest());
            // The request carries the object key so that the set-avatar callback can tie the
            // stored file to the user.
            userSetAvatarRequest.setFilename(objectKey);
            String requestBody = ApiClient.getInstance().serialize(userSetAvatarRequest);
            // ensureMsgid has to run first, because the URL is built from the request's msgid
            // together with its serialized body.
            String callbackUrl = ApiClient.getInstance().buildUrl("/user/set_avatar_oss", userSetAvatarRequest.getMsgid(), requestBody);

            // The storage service calls this URL after it stores the object, and its reply body is
            // what AvatarUploadCallback parses.
            put.setCallbackParam(new CallbackParams(this, callbackUrl, requestBody));
            // A new client is built for each upload from the token just received.
            OssClientHolder fileClient = new OssClientHolder(getContext(), tokenResponse);
            fileClient.asyncPutObject(put, new AvatarUploadCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onAvatarUploadSuccess() {
        // Dereferences refreshListener, so setRefreshListener must have been called.
        refreshListener.onRefreshUserInfoListener(true);
    }

    final void onAvatarUploadFailure() {
        // The toast comes before the listener is told false, so the user sees a message even if
        // the listener does nothing.
        ToastUtils.showToastText(getContext(), ResourceUtils.getString(getContext(), R.string.system_save_error));
        refreshListener.onRefreshUserInfoListener(false);
    }
}
