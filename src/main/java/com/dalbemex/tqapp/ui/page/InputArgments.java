/*
 * Parcelable settings for a text-entry screen: title, starting value, hint, maximum and minimum
 * length, and line count. Its defaults are a maximum of 1024, a minimum of 0 and 1 line.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, or the values
 * are read into the wrong fields.
 */
package com.dalbemex.tqapp.ui.page;

import android.os.Parcel;
import android.os.Parcelable;

public class InputArgments implements Parcelable {
    private String title;
    private String value;
    private String hint;
    /**
     * InputTextActivity only applies a length filter when this is above 0.
     */
    private int maxLength = 1024;
    private int minLength = 0;
    private int lines = 1;

    public InputArgments() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one method means
     * changing the other.
     */
    protected InputArgments(Parcel in) {
        title = in.readString();
        value = in.readString();
        hint = in.readString();
        maxLength = in.readInt();
        minLength = in.readInt();
        lines = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLines() {
        return lines;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(hint);
        dest.writeInt(maxLength);
        dest.writeInt(minLength);
        dest.writeInt(lines);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<InputArgments> CREATOR = new InputArgmentsCreator();
}
