/*
 * Produces random version 4 UUID strings in the standard hyphenated form.
 */
package com.dalbemex.common.util;

import java.util.UUID;

public class UuidHelper {

    //Returns uuid
    public static String randomId() {
        return UUID.randomUUID().toString();
    }
}
