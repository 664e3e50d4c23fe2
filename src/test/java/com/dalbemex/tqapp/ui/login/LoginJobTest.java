/*
 * Drives login end to end under Robolectric: from the friends tab's login prompt, through a
 * refusal on the empty field and a wrong-password toast, to a successful login. It then checks
 * what the successful login leaves behind: the stored identity, the IM account, a signed request
 * and prefilled fields. The steps must run in this order because every attempt reuses the same
 * login screen and fields.
 */
package com.dalbemex.tqapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.auths.LoginStorage;
import com.dalbemex.tqapp.modules.auths.LoginUserIdentity;
import com.dalbemex.tqapp.modules.im.IMHelper;
import com.dalbemex.tqapp.modules.users.UserGetMyInfoResponse;
import com.dalbemex.tqapp.modules.users.UserGetMyInfoResponseHandler;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.ui.main.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void logsInFromTheFriendsTabAndIsOfferedTheAccountNextTime() {
        MainActivity main = AppDriver.startApp();
        // addUser returns the new user's id as a string, and that id, not the phone, is what gets
        // typed as the username.
        String user = AppDriver.server().addUser("13900000001", "246810", "amy");
        main.findViewById(R.id.tab_friends).performClick();
        AppDriver.idle();
        // The login button is looked up inside the login_require view, the prompt shown on the tab
        // before login.
        main.findViewById(R.id.login_require).findViewById(R.id.btn_login).performClick();
        LoginActivity login = (LoginActivity) AppDriver.next(main);
        EditText name = login.findViewById(R.id.edit_username);
        EditText pwd = login.findViewById(R.id.edit_password);
        View button = login.findViewById(R.id.button_login);

        button.performClick(); // empty: refused on the field, nothing sent
        assertNotNull(name.getError());
        // The button stays enabled, which shows no request was started.
        assertTrue(button.isEnabled());

        name.setText(user);
        pwd.setText("999999");
        button.performClick();
        AppDriver.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The error toast alone is not enough; the session must still be absent.
        assertFalse(LoginService.isLogin());

        pwd.setText("246810");
        button.performClick();
        // A successful login is seen as the login screen finishing.
        AppDriver.await(() -> login.isFinishing());
        // The identity is read back from the app's persisted config, so this checks what survives
        // in storage and not only the in-memory session.
        LoginUserIdentity stored = new LoginStorage(AppConfig.getInstance().getConfig()).loadIdentity();
        assertEquals(LoginService.getUserId(), stored.getUserId());
        assertEquals(LoginService.getAccessToken(), stored.getUserIdentity().getToken());
        // The IM account id is the user id with a "tq-" prefix.
        assertTrue(IMHelper.getInstance().getKit().getLoginAccountList().contains("tq-" + stored.getUserId()));
        assertEquals(View.GONE, main.findViewById(R.id.login_require).getVisibility());
        AtomicReference<String> me = new AtomicReference<>(); // a later call, signed with the token
        UserService.getMyInfo(LoginService.getUserId(), new UserGetMyInfoResponseHandler() {
            @Override
            public void onSuccess(UserGetMyInfoResponse response) {
                me.set(response.getUser().getName());
            }
        });
        AppDriver.await(() -> "amy".equals(me.get()));

        // Opening login again must prefill both fields with the last successful credentials.
        LoginService.showLoginActivity(main);
        Activity again = AppDriver.next(main);
        assertEquals(user, ((EditText) again.findViewById(R.id.edit_username)).getText().toString());
        assertEquals("246810", ((EditText) again.findViewById(R.id.edit_password)).getText().toString());
    }
}
