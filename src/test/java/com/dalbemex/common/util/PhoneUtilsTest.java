/*
 * Checks PhoneUtils.isValidPhone against accepted and refused strings in one Robolectric test run
 * with a plain Application.
 */
package com.dalbemex.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneUtilsTest {

    @Test
    public void acceptsElevenDigitMobileNumbersOnly() {
        // The accepted cases are 11 digits beginning 138, 147, 159, 170 and 189.
        assertTrue(PhoneUtils.isValidPhone("13800138000"));
        assertTrue(PhoneUtils.isValidPhone("14712345678"));
        assertTrue(PhoneUtils.isValidPhone("15900000003"));
        assertTrue(PhoneUtils.isValidPhone("17012345678"));
        assertTrue(PhoneUtils.isValidPhone("18912345678"));
        // The refused cases are the prefix 166, a letter, a leading space, 12 and 10 digits, the
        // prefixes 141 and 128, null and empty. Both length and prefix therefore decide, and a
        // leading 14 passes with 7 but not with 1.
        assertFalse(PhoneUtils.isValidPhone("16612345678"));
        assertFalse(PhoneUtils.isValidPhone("1380013800a"));
        assertFalse(PhoneUtils.isValidPhone(" 3800138000"));
        assertFalse(PhoneUtils.isValidPhone("138001380001"));
        assertFalse(PhoneUtils.isValidPhone("14112345678"));
        assertFalse(PhoneUtils.isValidPhone("1380013800"));
        assertFalse(PhoneUtils.isValidPhone("12800138000"));
        assertFalse(PhoneUtils.isValidPhone(null));
        assertFalse(PhoneUtils.isValidPhone(""));
    }
}
