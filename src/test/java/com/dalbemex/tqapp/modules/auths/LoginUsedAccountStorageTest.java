/*
 * Checks that LoginUsedAccountStorage writes its accounts through a PreferenceConfig and that the
 * last account it reports is the one added or updated most recently.
 */
package com.dalbemex.tqapp.modules.auths;

import static org.junit.Assert.assertEquals;

import com.dalbemex.common.config.PreferenceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginUsedAccountStorageTest {

    /** The login screen offers the last account: the one added or updated last, kept across restarts. */
    @Test
    public void anUpdatedAccountBecomesTheLastOneOffered() {
        PreferenceConfig config = new PreferenceConfig(RuntimeEnvironment.getApplication(), "used");
        LoginUsedAccountStorage storage = new LoginUsedAccountStorage(config);
        storage.addAccount("10001", "old");
        storage.addAccount("10002", "other");
        storage.addOrUpdateAccount(new LoginUsedAccount("10001", "new"));
        // updateLastAccount changes the token of whichever account is last; addOrUpdateAccount has
        // just made 10001 last, so 10001 gets 'newer' and 10002 keeps its token.
        storage.updateLastAccount("newer");

        // A fresh storage over the same config must read the saved state back, so the result
        // cannot come from the first instance's memory.
        LoginUsedAccount last = new LoginUsedAccountStorage(config).getLastAccount();
        assertEquals("10001", last.getAppid());
        assertEquals("newer", last.getAccessToken());
    }
}
