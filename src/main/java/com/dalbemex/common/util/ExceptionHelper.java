/*
 * Gets an exception's message, with fixed text for a null exception.
 */
package com.dalbemex.common.util;

public final class ExceptionHelper {

    public static String getExceptionMessage(Exception e) {
        String message = "exception is null";
        if(e != null) {
            message = e.getMessage();
        }
        return message;
    }
}
