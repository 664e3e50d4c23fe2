/*
 * Shows a room's avatar through the shared ImageService loader, with the empty user icon shown
 * while loading, on failure, or when no URL is given. bindData stores the room and makes a click
 * on the view go to RoomAvatarClickListener, or it clears the click handler when the room is null.
 * The File overload always passes null.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;

import java.io.File;

/**
 * 房间头像
 */
public class RoomAvatarView extends ImageView {
    private static final String LOG_TAG = "RoomAvatorView";

    public static final int CORNER_RADIUS_PIXELS = 15;
    public static final int EMPTY_ICON = R.mipmap.user_icon_empty;

    private RoomInfo room;

    public RoomAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoomAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomAvatarView(Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    public void bindData(String imageUrl, RoomInfo room) {
        this.room = room;

        if (!TextUtils.isEmpty(imageUrl)) {
            displayImage(imageUrl);
        }
        else {
            displayEmpty();
        }

        // The listener is replaced on every bind, so binding again with a null room removes the
        // handler an earlier room set.
        if (room != null) {
            setOnClickListener(new RoomAvatarClickListener(this, room));
        }
        else {
            setOnClickListener(null);
        }
    }

    public void bindData(File imageFile) {
        bindData(ImageService.getImageUrl(imageFile), null);
    }

    protected void displayEmpty() {
        // The empty icon goes through the image loader as a resource URL rather than being set
        // directly, so it uses the same options and load listener.
        displayImage(ImageService.getImageUrl(EMPTY_ICON));
    }

    private void displayImage(String imageUrl) {
        try {
            // getImageOptions is evaluated inside the try, so its exceptions are reported here
            // too. The loader works asynchronously, and RoomAvatarLoadListener receives the
            // result.
            ImageService.getImageLoader().displayImage(imageUrl, this, getImageOptions(), new RoomAvatarLoadListener(this));
        }
        catch (Exception e) {
            CrashHandler.reportError("RoomAvatorView.displayImage", e);
        }
    }

    private DisplayImageOptions getImageOptions() {
        // Needs layout params. Without them getLayoutParams() returns null, and the resulting
        // exception is caught in displayImage.
        int round_size = getLayoutParams().width / 2;
        // RGB_565 uses two bytes per pixel and no alpha, which is half the memory of ARGB_8888.
        // Results are cached both in memory and on disk.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(EMPTY_ICON)
                .showImageOnFail(EMPTY_ICON)

                .cacheInMemory(true)
                .cacheOnDisk(true)

                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public void setClickEnabled(boolean enabled) {
        ViewUtils.setClickableState(this, enabled);
        ViewUtils.setEnabledState(this, enabled);
    }
}
