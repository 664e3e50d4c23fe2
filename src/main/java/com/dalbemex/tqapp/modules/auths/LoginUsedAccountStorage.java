/*
 * Keeps a list of accounts that have logged in, stored as JSON under login.used.accounts, with the
 * most recent one last. getInstance lazily creates one shared instance from the app config; the
 * constructor loads the list and falls back to an empty one when it is missing, empty or
 * unreadable. Each add or update writes the whole list back through save.
 */
package com.dalbemex.tqapp.modules.auths;

import android.text.TextUtils;

import com.dalbemex.common.config.IConfig;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.CollectionHelper;
import com.dalbemex.tqapp.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 配置保存“最近登陆过的账号”
 */
public class LoginUsedAccountStorage {
    private static LoginUsedAccountStorage instance;
    private IConfig config;
    private ArrayList<LoginUsedAccount> usedAccounts;

    public LoginUsedAccountStorage(IConfig config) {
        this.config = config;
        try {
            // The type token keeps the generic element type, so the JSON is read back as
            // LoginUsedAccount items rather than untyped maps.
            Type type = new UsedAccountsTypeToken(this).getType();
            usedAccounts = (ArrayList<LoginUsedAccount>) config.getJson("login.used.accounts", type);
            if (CollectionHelper.isEmpty(usedAccounts)) {
                usedAccounts = createEmptyList();
            }
        } catch (Exception e) {
            usedAccounts = new ArrayList<>();
            LogHelper.logError("LoginUsedAccountStorage", "LoginUsedAccountStorage", e);
        }
    }

    public static LoginUsedAccountStorage getInstance() {
        if (null == instance) {
            instance = new LoginUsedAccountStorage(AppConfig.getInstance().getConfig());
        }
        return instance;
    }

    private ArrayList<LoginUsedAccount> createEmptyList() {
        return new ArrayList<>();
    }

    public void addOrUpdateAccount(LoginUsedAccount addAccount) {
        if (null != addAccount) {
            // Accounts are matched by appid. A match is replaced and moves to the end, so the
            // account added or updated last is the last account.
            for (LoginUsedAccount account : usedAccounts) {
                if (TextUtils.equals(account.appid, addAccount.getAppid())) {
                    // Breaking right after the removal keeps the for-each loop from going on over
                    // a modified list, which would throw ConcurrentModificationException.
                    usedAccounts.remove(account);
                    break;
                }
            }
            // Example: with appids a, b, c, updating b gives a, c, b, and adding a new d gives a,
            // b, c, d.
            usedAccounts.add(addAccount);
            save();
        }
    }

    public void updateLastAccount(String access_token) {
        LoginUsedAccount lastAccount = getLastAccount();
        // Nothing changes when the last account's appid is null or empty; otherwise its entry is
        // replaced with the same appid and the new token.
        if (!TextUtils.isEmpty(lastAccount.getAppid())) {
            addOrUpdateAccount(new LoginUsedAccount(lastAccount.getAppid(), access_token));
        }
    }

    public void addAccount(String appid, String access_token) {
        // Null or empty appids are ignored, so no blank entry is stored.
        if (!TextUtils.isEmpty(appid)) {
            addOrUpdateAccount(new LoginUsedAccount(appid, access_token));
        }
    }

    public void save() {
        try {
            // Failures are logged, not thrown, so the in-memory list can then differ from the
            // saved one.
            config.setJson("login.used.accounts", usedAccounts);
        } catch (Exception e) {
            LogHelper.logError("LoginUsedAccountStorage", "save", e);
        }
    }

    /**
     * The account added or updated last. Returns a new placeholder when the list is empty.
     */
    public LoginUsedAccount getLastAccount() {
        return (null != usedAccounts && usedAccounts.size() > 0) ? usedAccounts.get(usedAccounts.size() - 1) : new LoginUsedAccount();
    }

}
