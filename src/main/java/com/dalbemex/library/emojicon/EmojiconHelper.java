package com.dalbemex.library.emojicon;

import android.content.Context;
import android.text.Spannable;

public class EmojiconHelper {

    /**
     * Leaves the text as it is: the emojis are plain unicode, drawn by the system font, so no
     * image spans are needed.
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int alignment, int textSize) {
    }
}
