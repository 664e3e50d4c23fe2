/*
 * Full-screen pager that previews one or more images and can save the current one. Every static
 * showActivity overload ends in the (items, index) form, which stores the list under "arg0" and
 * the index under "arg1"; getInitData reads both back. currentIndex is 1-based, with 0 meaning no
 * page. initView, onPageSelected, displayTitle and saveImage all share it. The more button opens
 * an options dialog, and its positive button copies the current image from the image loader's disk
 * cache into the app's image folder.
 */
package com.dalbemex.tqapp.ui.page;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.FileHelper;
import com.dalbemex.common.util.TimeHelper;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppActivity;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.widget.ImagePreviewOptionsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 图片预览窗口
 */
public class ImagePreviewActivity extends AppActivity implements DialogInterface.OnClickListener, ViewPager.OnPageChangeListener {
    private static final String LOG_TAG = "ImagePreviewActivity";

    private ViewPager viewpager;
    private ImageView imageMore;
    private ImagePreviewAdapter mAdapter;
    private TextView textIndex;
    private int currentIndex = 0;

    private void displayTitle() {
        // Shows "current/total" (for example "2/5") only when there is more than one image; a
        // single image leaves the label blank.
        int total = mAdapter.getCount();
        if (total > 1) {
            ViewUtils.setTextString(textIndex, String.format("%d/%d", currentIndex, total));
        } else {
            ViewUtils.setTextString(textIndex, "");
        }
    }

    /**
     * 取出初始化数据
     */
    private ArrayList<ImagePreviewItem> getInitData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Sets currentIndex as a side effect; if the caller gave no index it defaults to 0.
            currentIndex = bundle.getInt("arg1", 0);

            ArrayList<ImagePreviewItem> data = bundle.getParcelableArrayList("arg0");
            if (data != null) return data;
        }
        // A missing bundle or a missing list gives an empty list, so the adapter is never built
        // with null.
        return new ArrayList<ImagePreviewItem>();
    }

    private void saveImage() {
        // currentIndex 0 means no page is showing, so nothing is saved. Page n maps to adapter
        // item n-1.
        if (currentIndex > 0) {
            boolean result = false;
            ImagePreviewItem item = mAdapter.getItem(currentIndex - 1);
            if (item != null) {
                File dir = AppConfig.createDirectory("/image/");
                // The file name comes from the current time in compact format, so two saves within
                // the same time unit produce the same name.
                File target = new File(dir, TimeHelper.compactFormat.format(new Date()) + ".jpg");
                //保存到相册中
                LogHelper.debugFormat(LOG_TAG, "save: %s", target.toString());
                try {
                    // Only an image that is already in the loader's disk cache can be saved. Any
                    // exception is reported and the save counts as failed.
                    File file = ImageService.getImageLoader().getDiskCache().get(item.getUrl());
                    if (file != null && file.exists()) {
                        result = FileHelper.copyFile(file, target);
                    }
                } catch (Exception e) {
                    CrashHandler.reportError("ImagePreviewActivity.saveImage", e);
                }

                if (result) {
                    // The media scanner broadcast makes the copied file visible to gallery apps.
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(target));
                    sendBroadcast(scanIntent);
                    ToastUtils.showToastRes(this, R.string.system_image_save_success);
                } else {
                    ToastUtils.showToastRes(this, R.string.system_image_save_fail);
                }
            }
        }
    }

    public static void showActivity(Context context, final File file) {
        if (file != null && file.exists()) {
            showActivity(context, ImageService.getImageUrl(file), null);
        } else {
            // A null or missing file opens nothing and shows a message instead.
            ToastUtils.showToastText(context, "图片文件不存在");
        }
    }

    public static void showActivity(Context context, String title) {
        // The string is treated as a file path and turned into a File.
        showActivity(context, FileHelper.newFile(title));
    }

    public static void showActivity(Context context, String url, String caption) {
        ArrayList<ImagePreviewItem> data = new ArrayList<ImagePreviewItem>();
        // Wraps the single URL in a one-item list, with an empty second field and the given
        // caption.
        data.add(new ImagePreviewItem(url, "", caption));

        showActivity(context, data);
    }

    public static void showActivity(Context context, ArrayList<ImagePreviewItem> items) {
        showActivity(context, items, 0);
    }

    /**
     * initView reads the index as follows: 0 or 1 opens the first page, and n opens page n.
     */
    public static void showActivity(Context context, ArrayList<ImagePreviewItem> items, int index) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("arg0", items);
        bundle.putInt("arg1", index);

        ActivityHelper.startActivityWithBundle(context, ImagePreviewActivity.class, bundle);
    }

    public static void showActivity(Context context, List<File> files, int index) {
        ArrayList<ImagePreviewItem> items = new ArrayList<ImagePreviewItem>();
        for (File file : files) {
            // Each file becomes an item built only from its image URL.
            items.add(new ImagePreviewItem(ImageService.getImageUrl(file)));
        }

        showActivity(context, items, index);

    }

    @Override
    protected void assignViews() {
        viewpager = (ViewPager)findViewById(R.id.viewpager);
        imageMore = (ImageView)findViewById(R.id.image_more);
        textIndex = (TextView) findViewById(R.id.text_index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        // Clicks on the more button go to onClick(View).
        ViewUtils.setOnClick(imageMore, this);

        mAdapter = new ImagePreviewAdapter(this, getInitData());
        LogHelper.debugFormat(LOG_TAG, "Adapter Items=%d", mAdapter.getCount());

        viewpager.addOnPageChangeListener(this);
        // The listener is added before the adapter, so page changes made during setup also update
        // currentIndex.
        viewpager.setAdapter(mAdapter);

        // currentIndex从1开始, 默认值0表示第一页
        if (currentIndex < 1 && mAdapter.getCount() > 0) {
            // This normalisation only happens when there is at least one image; an empty list
            // keeps 0.
            currentIndex = 1;
        }

        //viewpager数据范围 0~N-1
        if (currentIndex > 1 && currentIndex <= mAdapter.getCount()) {
            // For example, arg1 = 3 with 5 images moves the pager to position 2. An index of 1
            // needs no move because the pager starts at position 0.
            viewpager.setCurrentItem(currentIndex - 1);
        }

        // Runs after the index has been normalised so the label matches the page shown.
        displayTitle();
    }

    /**
     * 显示保存图片对话框
     */
    protected void optionsPopupWindow() {
        // The dialog cannot be dismissed by back or by an outside touch, so the user has to choose
        // a button. The choice arrives in onClick(DialogInterface, int).
        final ImagePreviewOptionsDialog dialog = new ImagePreviewOptionsDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setSaveListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // super.onClick runs first. Any clicked view other than the more button closes the
        // activity.
        switch (v.getId()) {
            case R.id.image_more:
                optionsPopupWindow();
                break;
            default:
                this.finish();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Only the positive button saves; other buttons do nothing here.
            case DialogInterface.BUTTON_POSITIVE: //确定
                saveImage();
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are 0-based, so position 0 becomes currentIndex 1.
        currentIndex = position + 1;
        displayTitle();
    }
}
