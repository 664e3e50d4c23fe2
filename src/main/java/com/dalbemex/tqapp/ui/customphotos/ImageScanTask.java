/*
 * Queries the external MediaStore images table for JPEG and PNG rows and fills the activity's
 * shared collections. imgPaths gets each path, mImageFolders gets one entry per distinct parent
 * folder, and totalCount, mPicsSize and mImgDir summarise the folders. mDirPaths removes duplicate
 * folders during the scan and is set to null at the end, so it must hold a set again before
 * another run. When the scan finishes, an all-images entry is put first and an empty message is
 * posted to the activity's handler.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

/**
 * 图片扫描
 */
class ImageScanTask implements Runnable
{
    final CustomPhotosActivity activity;

    ImageScanTask(CustomPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = activity.getContentResolver();

        //只查询jpeg和png的图片
        Cursor cursor = contentResolver.query(imageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

        Log.e("TAG", cursor.getCount() + "");
        // Rows are sorted by DATE_MODIFIED with no direction given, so in ascending order. The
        // first path seen becomes the cover of the all-images entry.
        String firstImage = null;

        while (cursor.moveToNext()) {
            //获取图片的路径
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            activity.imgPaths.add(path);
            Log.e("TAG", path);
            if(firstImage==null)
                firstImage=path;
            //获取该图片的父路径名
            File parentFile = new File(path).getParentFile();
            // A path without a parent still goes into imgPaths and the cursor count, but it gets
            // no folder entry.
            if (parentFile == null) {
                continue;
            }
            String dirPath = parentFile.getAbsolutePath();
            //防止多次扫描同一个文件夹
            if (activity.mDirPaths.contains(dirPath)) {
                continue;
            } else {
                activity.mDirPaths.add(dirPath);
                ImageFloderInfo folder = new ImageFloderInfo();
                folder.setDir(dirPath);
                folder.setFirstImagePath(path);


                // The count comes from listing the folder through ImageFileFilter, not from cursor
                // rows. So folder counts and totalCount can differ from the query's row count.
                int count = parentFile.list(new ImageFileFilter()).length;
                activity.totalCount += count;

                folder.setCount(count);
                activity.mImageFolders.add(folder);

                // The strict comparison keeps the first folder on a tie. For example, counts 5, 8,
                // 8 leave mImgDir at the second folder.
                if (count > activity.mPicsSize) {
                    activity.mPicsSize = count;
                    activity.mImgDir = parentFile;
                }
            }
        }
        //汇总所有图片，作为第一个文件夹

        ImageFloderInfo folder = new ImageFloderInfo();
        // The all-images entry uses the row count as its count and is inserted at index 0, so it
        // comes before every folder.
        folder.setFirstImagePath(firstImage);
        folder.setImgPath(activity.imgPaths);
        folder.setCount(cursor.getCount());
        folder.setName("所有图片");
        activity.mImageFolders.add(0,folder);


        // The cursor is closed only after its count has been read above.
        cursor.close();
        //扫描完成，释放辅助的目录集合
        activity.mDirPaths = null;
        //通知Handler扫描图片完成
        activity.mHandler.sendEmptyMessage(272);

    }
}
