/*
 * Covers the find-password flow end to end: phone, SMS code, a choice among the accounts on that
 * phone, the security question and the reset, ending in a login as the chosen account. A second
 * test checks where step 2 routes a phone with one account and no question, and a phone with no
 * account. A third gives steps 3 and 4 a stale token and expects each to go back to step 1. A
 * fourth shows step 4 refusing a new password it cannot encrypt, without sending it. smsSteps
 * shares steps 1 and 2 between the tests and leaves the activity step 2 started for the caller to
 * take.
 */
package com.dalbemex.tqapp.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.dalbemex.stubs.server.StubServer;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordFindJobTest {

    /** Two accounts on the phone: the choice, the security question, the reset, the login. */
    @Test
    public void findsThePasswordOfOneOfSeveralAccountsAndLogsIn() {
        MainActivity main = AppDriver.startApp();
        StubServer server = AppDriver.server();
        // Two accounts share one phone, so the options screen lists both; only bob gets a security
        // question.
        server.addUser("14700000002", "246810", "amy");
        String bob = server.addUser("14700000002", "246810", "bob");
        server.setSecurityQuestion(bob, "城市", "杭州");
        // The friends tab shows a login_require panel, and its btn_login opens the login screen.
        main.findViewById(R.id.tab_friends).performClick();
        // Idles first, so the tab switch has run before the panel is looked up.
        AppDriver.idle();
        main.findViewById(R.id.login_require).findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next(main);
        login.findViewById(R.id.text_forgot_password).performClick();

        Activity step2 = smsSteps(login, "14700000002");
        Activity options = AppDriver.next(step2);
        ListView list = options.findViewById(R.id.listv_accounts_password_find);
        assertEquals(2, list.getAdapter().getCount());
        // Selects position 1, the second row; the final check that bob is logged in relies on that
        // row being bob's.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        options.findViewById(R.id.btn_next_account_options).performClick();

        Activity step3 = AppDriver.next(options);
        EditText answer = step3.findViewById(R.id.edit_password);
        // A wrong answer to bob's question.
        answer.setText("北京");
        step3.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> "密保答案错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(step3.findViewById(R.id.btn_submit).isEnabled()); // to try again
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        answer.setText("杭州");
        step3.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> shadowOf(step3).peekNextStartedActivity() != null);

        Activity step4 = AppDriver.next(step3);
        ((EditText) step4.findViewById(R.id.edit_password_new)).setText("864209");
        ((EditText) step4.findViewById(R.id.edit_password_affirm)).setText("864209");
        step4.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> step4.isFinishing());
        // The reset also closes every earlier find step.
        assertTrue(step2.isFinishing() && options.isFinishing() && step3.isFinishing());
        AppDriver.next(step4);
        AppDriver.await(() -> LoginService.isLogin());
        // The login is for bob, the account chosen from the list, and not for amy.
        assertEquals(bob, LoginService.getAppid());
        AppDriver.destroyStarted();
    }

    /** next_step 1 without a question goes straight to the reset; 0 (no account) goes to registration. */
    @Test
    public void routesByTheAccountsFoundForThePhone() {
        MainActivity main = AppDriver.startApp();
        // One account and no security question on this phone.
        AppDriver.server().addUser("14700000006", "246810", "amy");
        PasswordFindStep1Activity.showActivity(main);
        Activity step2 = smsSteps(main, "14700000006");
        // Step 2 skips the options and question screens for this phone.
        assertEquals(PasswordFindStep4ResetPwdActivity.class, AppDriver.next(step2).getClass());

        PasswordFindStep1Activity.showActivity(main);
        // 14700000007 has no account, so step 2 closes itself and starts registration.
        Activity none = smsSteps(main, "14700000007");
        assertTrue(none.isFinishing());
        assertEquals(AccountRegistActivity.class, AppDriver.next(none).getClass());
        AppDriver.destroyStarted();
    }

    /** Error 2201 (the verify token is no longer valid) in steps 3 and 4 closes the step and restarts at step 1. */
    @Test
    public void restartsAtStepOneWhenTheFindIsNoLongerValid() {
        MainActivity main = AppDriver.startApp();
        String amy = AppDriver.server().addUser("14700000008", "246810", "amy");
        // 'stale' is not a token the server issued, so the answer is rejected whatever it says.
        PasswordFindStep3VerifyAnswerActivity.showActivity(main, amy, "stale");
        Activity step3 = AppDriver.next(main);
        ((EditText) step3.findViewById(R.id.edit_password)).setText("杭州");
        step3.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> step3.isFinishing());
        // For this error the user sees only the generic failure toast.
        assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(PasswordFindStep1Activity.class, AppDriver.next(step3).getClass());

        PasswordFindStep4ResetPwdActivity.showActivity(main, amy, "stale");
        Activity step4 = AppDriver.next(main);
        ((EditText) step4.findViewById(R.id.edit_password_new)).setText("864209");
        ((EditText) step4.findViewById(R.id.edit_password_affirm)).setText("864209");
        step4.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> shadowOf(step4).peekNextStartedActivity() != null);
        assertEquals(PasswordFindStep1Activity.class, AppDriver.next(step4).getClass());
        assertTrue(step4.isFinishing());
    }

    /** A new password that cannot be encrypted with this account is not sent: the step says so and stays. */
    @Test
    public void aPasswordThatCannotBeEncryptedIsNotSent() {
        MainActivity main = AppDriver.startApp();
        PasswordFindStep4ResetPwdActivity.showActivity(main, "amy.li", "token");
        Activity step4 = AppDriver.next(main);
        ((EditText) step4.findViewById(R.id.edit_password_new)).setText("864209");
        ((EditText) step4.findViewById(R.id.edit_password_affirm)).setText("864209");
        step4.findViewById(R.id.btn_submit).performClick();
        // The toast is read without waiting, because the refusal happens on the click itself,
        // before any request.
        assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(step4.isFinishing());
    }

    /** Steps 1 and 2: the phone, then the code the server sent; returns step 2 once it moved on. */
    static Activity smsSteps(Activity from, String phone) {
        // Takes step 1, which the caller started from 'from' just before.
        Activity step1 = AppDriver.next(from);
        ((EditText) step1.findViewById(R.id.edit_phoneno)).setText(phone);
        step1.findViewById(R.id.btn_next_forgot_pwd).performClick();
        AppDriver.await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Activity step2 = AppDriver.next(step1);
        ((EditText) step2.findViewById(R.id.edit_code)).setText(AppDriver.server().lastSmsCode(phone));
        step2.findViewById(R.id.btn_submit).performClick();
        // peekNextStartedActivity leaves the intent unread, so the caller's AppDriver.next(step2)
        // still picks up the screen step 2 started.
        AppDriver.await(() -> shadowOf(step2).peekNextStartedActivity() != null);
        return step2;
    }
}
