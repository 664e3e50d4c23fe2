/*
 * Joins a key prefix and an id with a dot: "user" and 42 give "user.42".
 */
package com.dalbemex.tqapp.keys;

public class PrefKeys {
	public static String formatKey(String keyPrefix, long id) {
		return keyPrefix + "." + Long.toString(id);
	}
}
