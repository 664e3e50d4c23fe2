/*
 * Receives the reply to the storage-token request started by UserAvatarEditor.startUpload. An
 * error closes the editor's progress dialog and ends the upload there, while a success hands the
 * token to uploadAvatar so the file put can begin.
 */
package com.dalbemex.tqapp.ui.user;

import com.dalbemex.tqapp.modules.aliyun.oss.AliyunOssTokenCall;
import com.dalbemex.tqapp.modules.aliyun.oss.AliyunOssTokenResponse;

class AvatarOssTokenHandler extends AliyunOssTokenCall {
    final UserAvatarEditor avatarEditor;

    AvatarOssTokenHandler(UserAvatarEditor avatarEditor) {
        this.avatarEditor = avatarEditor;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        avatarEditor.progressDialog.cancel();
    }

    @Override
    public void onSuccess(AliyunOssTokenResponse data) {
        super.onSuccess(data);
        avatarEditor.uploadAvatar(data);
    }
}
