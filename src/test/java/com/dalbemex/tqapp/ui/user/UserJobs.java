package com.dalbemex.tqapp.ui.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dalbemex.common.bean.TaskCallback;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.modules.auths.LoginCall;
import com.dalbemex.tqapp.modules.auths.LoginResponse;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.tweets.TweetCreateRequest;
import com.dalbemex.tqapp.modules.tweets.TweetService;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the user and friend job tests. */
public final class UserJobs {

    public static View find(Activity activity, int id, String text) {
        return AppDriver.viewWithText(activity.getWindow().getDecorView(), id, text);
    }

    /** Posts a text tweet as the logged-in user. */
    public static void post(String text) {
        TweetCreateRequest request = new TweetCreateRequest();
        request.setText(text);
        request.setUid(LoginService.getUserId());
        assertTrue(TweetService.createTweet(request) > 0);
    }

    /** Logs in without the login screen, for the users set up around the one under test. */
    public static void signIn(String account) {
        boolean[] done = new boolean[1];
        LoginService.login(account, "secret", new LoginCall() {
            @Override
            public void onSuccess(LoginResponse response) {
                LoginService.onLogin(response);
                done[0] = true;
            }
        });
        AppDriver.await(() -> done[0]);
    }

    /** A new account with this nickname and password "secret"; returns its uid, leaving its session signed in. */
    public static long newUser(String nickname) {
        signIn(AppDriver.server().addUser("", "secret", nickname));
        return LoginService.getUserId();
    }

    /** Logs in again as an account already on the server: LoginActivity, typed in, submitted. */
    public static void relogin(Activity from, String account, String password) {
        LoginService.showLoginActivity(from);
        Activity login = AppDriver.next(from);
        ((TextView) login.findViewById(R.id.edit_username)).setText(account);
        ((TextView) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        AppDriver.await(() -> account.equals(LoginService.getAppid()));
    }

    /** The logged-in user follows friendId through FriendManager, as the user home's menu does. */
    public static void follow(Activity context, long friendId) {
        boolean[] done = new boolean[1];
        FriendManager.addFollowingWithCallback(context, LoginService.getUserId(), friendId, new TaskCallback() {
            @Override
            public void onCompleted() {
                done[0] = true;
            }
        });
        AppDriver.await(() -> done[0]);
    }

    /** UserHomeActivity for this user, once its home info is shown. */
    public static UserHomeActivity openHome(Activity from, long userId) {
        PageLauncher.showUserHome(from, userId);
        UserHomeActivity home = (UserHomeActivity) AppDriver.next(from);
        AppDriver.await(() -> home.homeInfo.getUser() != null);
        return home;
    }

    /** Taps the user home's overflow button; the items of the menu it opens. */
    public static String overflow(UserHomeActivity home) {
        home.findViewById(R.id.title_overflow).performClick();
        return String.join(",", AppDriver.dialogItems());
    }

    /** Confirms the latest dialog: an AlertDialog's positive button or a ConfirmDialog's. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View ok = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : dialog.findViewById(R.id.positiveButton);
        assertNotNull(ok);
        ok.performClick();
        AppDriver.idle();
    }
}
