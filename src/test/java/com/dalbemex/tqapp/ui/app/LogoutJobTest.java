/*
 * Checks that logging out from settings clears each place the session lives: the login flag, the
 * stored identity, the IM kit's account list and the friends tab's login prompt. The second test
 * makes the server's copy of the session stale. It logs the same user in again directly through
 * LoginService, then shows that logout still completes on the device. Both tests start the app
 * through AppDriver and reach settings from the main screen.
 */
package com.dalbemex.tqapp.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginCall;
import com.dalbemex.tqapp.modules.auths.LoginResponse;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.auths.LoginStorage;
import com.dalbemex.tqapp.modules.auths.LoginUserIdentity;
import com.dalbemex.tqapp.modules.im.IMHelper;
import com.dalbemex.tqapp.ui.main.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Test
    public void logsOutFromSettings() {
        MainActivity main = AppDriver.startApp();
        AppDriver.login(main, "13500000005", "246810");
        main.findViewById(R.id.tab_friends).performClick();
        // Switching tabs posts work to the main looper. Idling runs that work, so the login
        // prompt's visibility reflects the logged-in state.
        AppDriver.idle();
        assertEquals(View.GONE, main.findViewById(R.id.login_require).getVisibility());
        // Baseline for the IM check after logout: logging in also signed into the IM kit, so its
        // account list is non-empty here.
        assertFalse(IMHelper.getInstance().getKit().getLoginAccountList().isEmpty());
        main.findViewById(R.id.main_settings).performClick();
        Activity settings = AppDriver.next(main);

        settings.findViewById(R.id.btn_logout).performClick();
        AppDriver.await(() -> settings.isFinishing());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginService.isLogin());
        // The identity is read from persistent config, not from memory. This shows that logout
        // wrote the anonymous user id with an unauthenticated, empty-token identity to storage.
        LoginUserIdentity stored = new LoginStorage(AppConfig.getInstance().getConfig()).loadIdentity();
        assertEquals(LoginService.ANONYMOUS_USER_ID, stored.getUserId());
        assertFalse(stored.getUserIdentity().isAuthenticated());
        assertEquals("", stored.getUserIdentity().getToken());
        assertTrue(IMHelper.getInstance().getKit().getLoginAccountList().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_require).getVisibility());
    }

    /** Logged in again elsewhere: the server no longer knows this token (2001), the app still logs out. */
    @Test
    public void logsOutLocallyWhenTheServerRefusesTheOldSession() {
        MainActivity main = AppDriver.startApp();
        String user = AppDriver.login(main, "13500000006", "246810");
        AtomicBoolean elsewhere = new AtomicBoolean();
        // A second login with the same password gives the server a newer session. The app's own
        // token is left unchanged and becomes the old one.
        LoginService.login(user, "246810", new LoginCall() {
            @Override
            public void onSuccess(LoginResponse response) {
                elsewhere.set(true); // a new session on the server; this app keeps its old token
            }
        });
        // Waiting for this login to answer keeps it from racing with the logout below.
        AppDriver.await(() -> elsewhere.get());
        main.findViewById(R.id.main_settings).performClick();
        Activity settings = AppDriver.next(main);
        settings.findViewById(R.id.btn_logout).performClick();
        AppDriver.await(() -> settings.isFinishing());
        // The server refuses the old session, yet the device still ends logged out.
        assertFalse(LoginService.isLogin());
    }
}
