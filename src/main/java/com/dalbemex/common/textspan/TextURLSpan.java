/*
 * Abstract clickable span that stores a URL and an optional text color, leaving onClick to
 * subclasses. Its ViewAction perform, run on long press, only logs. Parceling writes the URL
 * alone.
 */
package com.dalbemex.common.textspan;

import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.widget.ViewAction;

public abstract class TextURLSpan extends ClickableSpan implements ParcelableSpan, ViewAction {

    private final String url;
    /**
     * Zero means no custom color; the one-argument constructor leaves it at zero.
     */
    private int color;

    public TextURLSpan(String url) {
        this.url = url;
    }

    public TextURLSpan(String url, int linkColor) {
        this(url);
        color = linkColor;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void perform(View view) {
        LogHelper.debug("TweetTextURLSpan","onLongClick");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getSpanTypeId() {
        return 11;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // With no color, the ClickableSpan default applies the link color and an underline; a set
        // color replaces only the text color, with no underline.
        if (color == 0) { //默认颜色
            super.updateDrawState(ds);
        } else
            ds.setColor(color);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    // ParcelableSpan's @hide members, abstract in the platform classes (android-all) the build uses.
    public int getSpanTypeIdInternal() {
        return getSpanTypeId();
    }

    public void writeToParcelInternal(Parcel dest, int flags) {
        writeToParcel(dest, flags);
    }

}
