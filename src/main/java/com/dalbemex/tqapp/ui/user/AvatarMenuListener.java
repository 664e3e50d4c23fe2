/*
 * Routes a tap in the avatar list dialog to the UserAvatarEditor it was built with. The item index
 * picks preview, camera or gallery, in the same order as the three strings that showAvatarMenu
 * builds.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.DialogInterface;

class AvatarMenuListener implements DialogInterface.OnClickListener {
    final UserAvatarEditor avatarEditor;

    AvatarMenuListener(UserAvatarEditor avatarEditor) {
        this.avatarEditor = avatarEditor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int menuIndex) {
        // Any index other than 0, 1 or 2 falls through the switch and does nothing.
        switch (menuIndex) {
            case 0: // 查看头像大图
                avatarEditor.showPreview();
                break;
            case 1: // 拍照
                avatarEditor.takePhoto();
                break;
            case 2: // 选择图片
                avatarEditor.pickPhoto();
                break;
        }
    }
}
