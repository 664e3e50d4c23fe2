/*
 * Gson type token for an ArrayList of LoginUsedAccount, used to read the saved account list; owner
 * is only stored.
 */
package com.dalbemex.tqapp.modules.auths;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UsedAccountsTypeToken extends TypeToken<ArrayList<LoginUsedAccount>> {
    final LoginUsedAccountStorage owner;

    UsedAccountsTypeToken(LoginUsedAccountStorage owner) {
        this.owner = owner;
    }
}
