/*
 * Shows a user's avatar with rounded corners through the shared ImageService loader. It falls back
 * to the empty user icon for an empty URL, while loading, and on failure. All instances share one
 * static set of display options. Each instance registers a UserAvatarClickListener when it is
 * built, so a click is handled even before bindData stores a user id.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;

import java.io.File;

/**
 * 用户头像
 */
public class UserAvatarView extends ImageView {
    private static final String LOG_TAG = "UserAvatarView";
    public static final int CORNER_RADIUS_PIXELS = 15;
    public static final int EMPTY_ICON = R.mipmap.user_icon_empty;
    /**
     * Shared by all instances. RoundedBitmapDisplayer rounds the corners with a 15-pixel radius,
     * and RGB_565 stores two bytes per pixel without alpha.
     */
    private static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(EMPTY_ICON)
            .showImageOnFail(EMPTY_ICON)

            .cacheInMemory(true)
            .cacheOnDisk(true)

            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new RoundedBitmapDisplayer(CORNER_RADIUS_PIXELS))
            .build();

    /**
     * Holds -1 until bindData sets a user id. It is package-visible so other classes in this
     * package can read it.
     */
    long userId = -1;

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserAvatarView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOnClickListener(new UserAvatarClickListener(this));
        // Shows the empty icon right away, before any call to bindData.
        setImageResource(EMPTY_ICON);
    }

    public void bindData(String imageUrl, long userId) {
        this.userId = userId;

        if (TextUtils.isEmpty(imageUrl)) {
            // A null or empty URL becomes the empty icon's resource URL, so the loader still runs
            // and replaces the image from a previous bind.
            imageUrl = ImageService.getImageUrl(EMPTY_ICON);
        }

        displayImage(imageUrl);

    }

    public void bindData(File imageFile, long userId) {
        bindData(ImageService.getImageUrl(imageFile), userId);
    }

    protected void displayEmpty() {
        // Unlike displayImage, this passes no load listener and has no try, so exceptions from the
        // loader reach the caller.
        ImageService.getImageLoader().displayImage(ImageService.getImageUrl(EMPTY_ICON), this, imageOptions);
    }

    private void displayImage(String imageUrl) {
        try {
            // Errors while starting the load are both reported and logged. The image arrives
            // asynchronously, and UserAvatarLoadListener receives the result.
            ImageService.getImageLoader().displayImage(imageUrl, this, imageOptions, new UserAvatarLoadListener(this));
        }
        catch (Exception e) {
            CrashHandler.reportError("UserAvatarView.displayImage", e);
            LogHelper.logError(LOG_TAG, "displayImage", e);
        }
    }

    public void setClickEnabled(boolean enabled) {
        ViewUtils.setClickableState(this, enabled);
        ViewUtils.setEnabledState(this, enabled);
    }
}
