/*
 * A single tile in an image picker that has two modes. It starts as an add placeholder that shows
 * a stock drawable with the delete badge hidden. After setImageFile it shows the given file
 * through the image loader and makes the delete badge visible. Taps on either child go through
 * onClick to one of three listeners supplied from outside, chosen by which child was hit and, for
 * the image, by the current mode. Owners read getMode and getImageFile back to find the add tile
 * and collect chosen files.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;

import java.io.File;

public class ImageItemView extends RelativeLayout implements View.OnClickListener {
    /**
     * getMode returns one of these mode values and onClick switches on it. A tile starts in
     * MODE_ADD, only setImageFile moves it to MODE_IMAGE, and nothing here moves it back.
     */
    public static final int MODE_ADD = 1;
    public static final int MODE_IMAGE = 0;
    private OnClickListener addClickListener;
    private ImageView delete;
    /**
     * Null until setImageFile is called, so a tile still in add mode returns null from
     * getImageFile.
     */
    private File fileImage;
    private ImageView image;
    private int mode = MODE_ADD;
    private OnClickListener removeClickListener;
    private OnClickListener itemClickListener;
    private DisplayImageOptions imageOptions;

    public ImageItemView(Context context) {
        super(context);

        // Memory and disk caching are both off, and decoding uses RGB_565 (two bytes per pixel)
        // with power-of-two subsampling, so each display reads the file again at a reduced size.
        // Every constructor builds these same options before init runs.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        init(context);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        init(context);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        init(context);
    }

    private void assignViews() {
        image = (ImageView) findViewById(R.id.image);
        delete = (ImageView) findViewById(R.id.delete);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated into this view before assignViews looks up the children; in the
        // other order both fields would be null when the click wiring below runs.
        inflater.inflate(R.layout.view_image_selector_item, this);
        assignViews();
        ViewUtils.setOnClick(image, this);
        ViewUtils.setOnClick(delete, this);
        mode = MODE_ADD;
        image.setImageResource(R.drawable.ic_image_add_picture_selector);
        ViewUtils.setVisible(delete, false);
    }

    public File getImageFile() {
        return fileImage;
    }

    public int getMode() {
        return mode;
    }

    /**
     * An image tap goes to the item listener in MODE_IMAGE or to the add listener in MODE_ADD, and
     * a delete tap goes to the remove listener. If the matching listener is null, the tap is
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                switch (mode) {
                    case MODE_IMAGE:
                        if (itemClickListener != null)
                            itemClickListener.onClick(v);
                        break;
                    case MODE_ADD:
                        if (addClickListener != null)
                            addClickListener.onClick(v);
                        break;
                }
                break;
            case R.id.delete:
                if (removeClickListener != null) {
                    removeClickListener.onClick(v);
                }
                break;
        }
    }

    public void setAddClickListener(OnClickListener listener) {
        addClickListener = listener;
    }

    public void setImageFile(File f) {
        // The file and mode are stored before loading starts. If building the URL or displaying
        // throws, the tile still counts as an image tile and still shows its delete badge, and the
        // error is reported and logged instead of being rethrown.
        this.fileImage = f;
        mode = MODE_IMAGE;
        try {
            ImageService.getImageLoader().displayImage(ImageService.getImageUrl(fileImage), image, imageOptions);
        } catch (Exception e) {
            CrashHandler.reportError("ImageSelectorView.setImageFile", e);
            LogHelper.logError("ImageSelectorView", "setImageFile", e);
        }
        ViewUtils.setVisible(delete, true);
    }

    public void setItemClickListener(OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setRemoveClickListener(OnClickListener listener) {
        this.removeClickListener = listener;
    }

}
