/*
 * Completion callback for the storage put issued by UserAvatarEditor.uploadAvatar. The generic
 * onFailure and onSuccess cast their arguments and forward to typed handlers, and each handler
 * first closes the editor's progress dialog. A success needs both a finished upload and a server
 * callback body that parses with ret equal to 0; anything else goes to onAvatarUploadFailure,
 * which toasts and notifies the refresh listener with false.
 */
package com.dalbemex.tqapp.ui.user;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.tqapp.modules.users.UserSetAvatarResponse;

class AvatarUploadCallback implements OSSCompletedCallback {
    final UserAvatarEditor avatarEditor;

    AvatarUploadCallback(UserAvatarEditor avatarEditor) {
        this.avatarEditor = avatarEditor;
    }

    public void onUploadFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        avatarEditor.progressDialog.cancel();
        avatarEditor.onAvatarUploadFailure();
    }

    public void onUploadSuccess(PutObjectRequest request, PutObjectResult result) {
        avatarEditor.progressDialog.cancel();

        // The body is the reply of the set-avatar callback registered in uploadAvatar. A null
        // parse result and a nonzero ret are both treated as failure, so a stored file alone does
        // not count as success.
        UserSetAvatarResponse apiResponse = JsonUtils.fromJsonSafe(result.getServerCallbackReturnBody(), UserSetAvatarResponse.class);
        if (apiResponse != null && apiResponse.getRet() == 0) {
            avatarEditor.onAvatarUploadSuccess();
        } else {
            avatarEditor.onAvatarUploadFailure();
        }
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // The casts rely on this callback being handed to asyncPutObject together with a
        // PutObjectRequest, as uploadAvatar does.
        onUploadFailure((PutObjectRequest) request, clientException, serviceException);
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        onUploadSuccess((PutObjectRequest) request, (PutObjectResult) result);
    }
}
