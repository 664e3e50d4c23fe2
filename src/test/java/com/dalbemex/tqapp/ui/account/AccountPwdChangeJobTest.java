/*
 * Changes the password through settings and account security, first with a wrong old password that
 * the server rejects and then with the right one. It then reopens the login screen, checks that
 * the saved account offers the user id with the new password, and logs in with them until the
 * login screen finishes.
 */
package com.dalbemex.tqapp.ui.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountPwdChangeJobTest {

    @Test
    public void changesThePasswordFromAccountSecurityAndLogsInWithTheNewOne() {
        MainActivity main = AppDriver.startApp();
        // AppDriver.login returns the user id that the login screen is later expected to show.
        String user = AppDriver.login(main, "13600000004", "246810");
        main.findViewById(R.id.main_settings).performClick();
        Activity settings = AppDriver.next(main);
        settings.findViewById(R.id.item_account_security).performClick();
        Activity security = AppDriver.next(settings);
        security.findViewById(R.id.item_pwd_change).performClick();
        Activity change = AppDriver.next(security);

        EditText old = change.findViewById(R.id.edit_password_old);
        // A wrong old password while the new and affirm fields match, so the toast awaited next is
        // the old-password error.
        old.setText("999999");
        ((EditText) change.findViewById(R.id.edit_password_new)).setText("975310");
        ((EditText) change.findViewById(R.id.edit_password_affirm)).setText("975310");
        change.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old password changes; the new pair typed before is reused on the second submit.
        old.setText("246810");
        change.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> change.isFinishing());
        assertEquals("密码已更改", ShadowToast.getTextOfLatestToast());

        LoginService.showLoginActivity(main); // offers the saved account, now with the new password
        Activity login = AppDriver.next(main);
        assertEquals(user, ((EditText) login.findViewById(R.id.edit_username)).getText().toString());
        // The saved entry now holds 975310 instead of 246810.
        assertEquals("975310", ((EditText) login.findViewById(R.id.edit_password)).getText().toString());
        login.findViewById(R.id.button_login).performClick();
        // Finishing the login screen shows that the new password was accepted.
        AppDriver.await(() -> login.isFinishing());
    }
}
