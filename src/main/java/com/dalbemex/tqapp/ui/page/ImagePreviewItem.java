/*
 * Moves three strings across Parcel boundaries. writeToParcel writes url, source and caption, the
 * Parcel constructor reads them back in that order, and CREATOR is the hook Android's Parcelable
 * contract uses to rebuild instances.
 */
package com.dalbemex.tqapp.ui.page;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of ImagePreviewActivity: its url, where it comes from and an optional caption.
 */
public class ImagePreviewItem implements Parcelable {
    private String url;
    private String source;
    private String caption;

    public ImagePreviewItem(String url) {
        // The shorter constructors chain down to the full one, leaving source and caption null.
        this(url, null);
    }

    public ImagePreviewItem(String url, String source) {
        this(url, source, null);
    }

    public ImagePreviewItem(String url, String source, String caption) {
        this.url = url;
        this.source = source;
        this.caption = caption;
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected ImagePreviewItem(Parcel in) {
        url = in.readString();
        source = in.readString();
        caption = in.readString();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the same value as getUrl.
     */
    public String getImageUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without changing the reads would swap fields on the other side;
        // for example, the caption would come back as the source.
        dest.writeString(url);
        dest.writeString(source);
        dest.writeString(caption);
    }

    public static final Creator<ImagePreviewItem> CREATOR = new ImagePreviewItemCreator();
}
