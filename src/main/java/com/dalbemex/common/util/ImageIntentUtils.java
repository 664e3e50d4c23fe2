package com.dalbemex.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Camera capture, gallery pick and crop through system intents; results arrive in the host's
 * onActivityResult with the given request code.
 */
public class ImageIntentUtils {

    private static Intent captureIntent(String title, File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        return Intent.createChooser(intent, title);
    }

    /** The camera writes the photo into output. */
    public static void takePhoto(Activity activity, int requestCode, String title, File output) {
        activity.startActivityForResult(captureIntent(title, output), requestCode);
    }

    public static void takePhoto(Fragment fragment, int requestCode, String title, File output) {
        fragment.startActivityForResult(captureIntent(title, output), requestCode);
    }

    /** The picked image's Uri comes back as the result's data. */
    public static void pickPhoto(Fragment fragment, int requestCode, String title) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    /** Crops src to width x height pixels and writes the result to output. */
    public static void cropImage(Fragment fragment, int requestCode, Uri src, int width, int height, Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The captured file's path, or null when the capture was not completed. */
    public static String getCapturedPath(Context context, int resultCode, File captured) {
        return (resultCode == Activity.RESULT_OK && captured != null && captured.exists()) ? captured.getPath() : null;
    }

    /** The picked image's file path, or null when nothing was picked. */
    public static String getPickedPath(Context context, int resultCode, Intent data) {
        return (resultCode == Activity.RESULT_OK && data != null) ? UriPathHelper.getFilePath(data.getData(), context) : null;
    }
}
