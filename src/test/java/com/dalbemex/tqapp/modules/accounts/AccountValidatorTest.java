/*
 * Checks the two password rules in AccountValidator: isDigitPassword accepts only strings of 6 to
 * 16 digits, and isStrongPassword also turns away easy six-digit values. @Config swaps in the
 * plain android.app.Application, so these checks run without the app's own start-up.
 */
package com.dalbemex.tqapp.modules.accounts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountValidatorTest {

    @Test
    public void passwordsAreSixToSixteenDigits() {
        assertTrue(AccountValidator.isDigitPassword("135790"));
        // Sixteen digits, the upper bound, passes, while the seventeen-digit value below fails.
        assertTrue(AccountValidator.isDigitPassword("1357913579135791"));
        assertFalse(AccountValidator.isDigitPassword("13579"));
        assertFalse(AccountValidator.isDigitPassword("13579135791357913"));
        assertFalse(AccountValidator.isDigitPassword("13579a"));
        // A leading space is not trimmed, so the whole string must be digits.
        assertFalse(AccountValidator.isDigitPassword(" 135790"));
        assertFalse(AccountValidator.isDigitPassword(null));
    }

    @Test
    public void repeatedOrRunningSixDigitPasswordsAreTooEasy() {
        // '112233' counts as easy along with plain repeats and runs, and '567890' shows that 9
        // followed by 0 still counts as a run; '12345' and the empty string fail by length.
        for (String easy : new String[]{"000000", "777777", "123456", "654321", "112233", "567890", "12345", ""}) {
            assertFalse(easy, AccountValidator.isStrongPassword(easy));
        }
        assertTrue(AccountValidator.isStrongPassword("135790"));
        // A seven-digit run passes, so the run check does not reject this longer value.
        assertTrue(AccountValidator.isStrongPassword("1234567"));
        assertFalse(AccountValidator.isStrongPassword(null));
    }
}
