/*
 * Holds one account entry from a password-recovery reply. It carries an account, a name, a flag
 * for whether a security question applies, and the question text. It implements Serializable, so
 * its fields can go through Java serialization.
 */
package com.dalbemex.tqapp.modules.accounts;

import java.io.Serializable;

public class PasswordFindAccountInfo implements Serializable {
	private String account;
	private String name;
	private boolean is_question;
	private String password_question;

	public String getAccount() {
		return account;
	}

	public String getName() {
		return name;
	}

	public String getPassword_question() {
		return password_question;
	}

	public boolean is_question() {
		return is_question;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setIs_question(boolean is_question) {
		this.is_question = is_question;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword_question(String password_question) {
		this.password_question = password_question;
	}
}
