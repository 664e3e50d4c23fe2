/*
 * Walks the bind-phone path from settings for a user registered without a phone. It sees the empty
 * number row, enters a number, submits a wrong SMS code and then the right one, and finds the row
 * updated in place. A second tap on the same row opens a screen that shows the bound number and
 * whose submit leads to AccountBindPhoneChangeActivity. Replies arrive after the click, so each
 * step waits with AppDriver.await before taking the next activity or reading a toast.
 */
package com.dalbemex.tqapp.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountBindPhoneJobTest {

    @Test
    public void bindsAPhoneFromSettingsAndThenOffersAChange() {
        MainActivity main = AppDriver.startApp();
        String user = AppDriver.server().addUser("", "246810", "amy"); // no phone yet
        LoginService.showLoginActivity(main, user, "246810");
        AppDriver.next(main);
        AppDriver.await(() -> LoginService.isLogin());
        main.findViewById(R.id.main_settings).performClick();
        Activity settings = AppDriver.next(main);
        TextView row = settings.findViewById(R.id.item_bind_phone_value);
        // The bind row starts empty because this user has no phone.
        assertEquals("", row.getText().toString());
        settings.findViewById(R.id.item_bind_phone).performClick();

        Activity change = AppDriver.next(settings);
        ((EditText) change.findViewById(R.id.edit_phoneno)).setText("15900000003");
        change.findViewById(R.id.btn_submit).performClick();
        // Submit starts the verify screen only after the server replies, so the test waits for it
        // before taking the next activity.
        AppDriver.await(() -> shadowOf(change).peekNextStartedActivity() != null);
        Activity verify = AppDriver.next(change);
        EditText code = verify.findViewById(R.id.edit_code);
        // Types a code that must differ from the one sent: '111111' if the server sent '000000',
        // otherwise '000000'.
        code.setText("000000".equals(AppDriver.server().lastSmsCode("15900000003")) ? "111111" : "000000");
        verify.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(AppDriver.server().lastSmsCode("15900000003"));
        verify.findViewById(R.id.btn_submit).performClick();
        AppDriver.await(() -> verify.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // The same TextView that was read before binding now shows the number, so the open
        // settings screen refreshed its row.
        assertEquals("15900000003", row.getText().toString());

        settings.findViewById(R.id.item_bind_phone).performClick();
        Activity state = AppDriver.next(settings);
        assertTrue(AppDriver.texts(state.getWindow().getDecorView()).toString().contains("15900000003"));
        state.findViewById(R.id.btn_submit).performClick();
        assertEquals(AccountBindPhoneChangeActivity.class.getName(),
                shadowOf(state).getNextStartedActivity().getComponent().getClassName());
        AppDriver.destroyStarted();
    }
}
