/*
 * Registers a new user through three screens reached from the login prompt: phone number, SMS code
 * and password. Wrong input is rejected first, either by a field error that shows at once or by a
 * server toast the test waits for. The phone and password screens are each submitted once more
 * with the stub server offline, to check that the button is disabled during the request and
 * enabled again after the failure. Finishing step 3 closes every earlier screen and the login
 * screen, and after the activity it starts next, LoginService reports a login.
 */
package com.dalbemex.tqapp.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
public class AccountRegistJobTest {

    @Test
    public void registersInThreeStepsAndLogsIn() {
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.main_user_home).performClick(); // needs a login: the prompt offers it
        // The prompt's positive button opens the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Activity login = AppDriver.next(main);
        login.findViewById(R.id.text_regist).performClick();

        Activity step1 = AppDriver.next(login);
        EditText phone = step1.findViewById(R.id.edit_phoneno);
        // Ten digits: the number check fails and the error shows on the field without any request.
        phone.setText("1380013800");
        step1.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的手机号", phone.getError().toString());
        phone.setText("13800138011");
        retriesAfterAFailedRequest(step1);
        step1.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> shadowOf(step1).peekNextStartedActivity() != null);

        Activity step2 = AppDriver.next(step1);
        TextView resend = step2.findViewById(R.id.text_resend);
        // Resend stays disabled while the countdown runs.
        assertFalse(step2.findViewById(R.id.btn_resend).isEnabled());
        // Matches a countdown of 50 to 59 seconds, so the wait ends once the timer shows a value
        // in the fifties.
        AppDriver.await(() -> resend.getText().toString().matches("重发（5\\d秒）"));
        EditText code = step2.findViewById(R.id.edit_code);
        // Types a code that must differ from the one sent: '111111' if the server sent '000000',
        // otherwise '000000'.
        code.setText("000000".equals(AppDriver.server().lastSmsCode("13800138011")) ? "111111" : "000000");
        step2.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(AppDriver.server().lastSmsCode("13800138011"));
        step2.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> shadowOf(step2).peekNextStartedActivity() != null);

        Activity step3 = AppDriver.next(step2);
        EditText pwd = step3.findViewById(R.id.edit_password);
        // 'abc123' breaks the digits-only rule, so the 6-16 digit message shows before any
        // strength check.
        pwd.setText("abc123");
        step3.findViewById(R.id.btn_submit).performClick();
        assertEquals("密码须为6-16位数字", pwd.getError().toString());
        // '123456' passes the digit rule but is a six-digit run, so the strength message shows.
        pwd.setText("123456");
        step3.findViewById(R.id.btn_submit).performClick();
        assertEquals("密码过于简单，请勿使用重复或连续的数字", pwd.getError().toString());
        pwd.setText("135790");
        retriesAfterAFailedRequest(step3);
        step3.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> step3.isFinishing());
        assertTrue(step1.isFinishing() && step2.isFinishing() && login.isFinishing());

        AppDriver.next(step3);
        AppDriver.await(() -> LoginService.isLogin());
        AppDriver.destroyStarted();
    }

    /** With the server out of reach, submit fails with a message and is offered again. */
    private static void retriesAfterAFailedRequest(Activity step) {
        View submit = step.findViewById(R.id.btn_submit);
        // With the stub server offline, the next submit fails before any answer comes back.
        AppDriver.server().setOffline(true);
        try {
            submit.performClick();
            // The button goes disabled while the request is in flight.
            assertFalse(submit.isEnabled());
            // It is enabled again once the failure has been handled and the generic failure toast
            // shown.
            AppDriver.await(submit::isEnabled);
            assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally, so a failed assertion does not leave the server offline for the
            // rest of the test.
            AppDriver.server().setOffline(false);
        }
    }
}
