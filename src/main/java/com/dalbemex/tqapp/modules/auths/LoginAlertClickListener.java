/*
 * Dialog button listener that opens the login screen through LoginService.showLoginActivity with
 * the context given at construction, ignoring which button was pressed.
 */
package com.dalbemex.tqapp.modules.auths;

import android.content.Context;
import android.content.DialogInterface;

final class LoginAlertClickListener implements DialogInterface.OnClickListener {
    final Context context;

    LoginAlertClickListener(Context context) {

        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginService.showLoginActivity(context);
    }
}
