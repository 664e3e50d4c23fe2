/*
 * On scan completion the order matters: the dialog closes, data2View fills the grid, and only then
 * is the folder popup built from mImageFolders.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.os.Handler;
import android.os.Message;

/** 扫描完成后，异步把结果展现在UI */
class LoadCompleteHandler extends Handler {
    final CustomPhotosActivity activity;

    LoadCompleteHandler(CustomPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.mProgressDialog.dismiss();

        activity.data2View();

        activity.initListDirPopupWindow();
    }
}
