/*
 * Starts an AnimationDrawable and does nothing when it is null.
 */
package com.dalbemex.common.util;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationHelper {

    public static void start(AnimationDrawable animation) {
        if (animation == null) {
            return;
        }
        animation.start();
    }
}
