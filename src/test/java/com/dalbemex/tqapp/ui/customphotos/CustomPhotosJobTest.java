/*
 * Tests the photo picker. A helper inserts MediaStore rows and writes a small PNG at each row's
 * DATA path, so the picker's query finds eleven images in two folders. The first test taps ten
 * images against the nine-image limit, then lists the folders in the popup and filters to one
 * folder. It then deselects one image and reads the chosen paths from the result intent. The
 * second test runs with storage unmounted, where the picker warns and opens no folder popup.
 */
package com.dalbemex.tqapp.ui.customphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomPhotosJobTest {
    /**
     * Decoded once and written into every image file, so each one is a real PNG file on disk.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** A MediaStore row for a new image in this folder, and its file where the row says it is. */
    private static void image(Activity context, String folder, String name, int modified) throws IOException {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        row.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        // insert returns the new row's uri. The query then reads back DATA, the file path the
        // provider assigned from RELATIVE_PATH and DISPLAY_NAME.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            // The folder may not exist yet in the test's storage, so it is created before writing.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(PNG);
            }
        }
    }

    /** Taps the select mark of the grid's image at this position. */
    private static void tap(GridView grid, int position) {
        // Builds a fresh row view for the position and clicks its select mark. The test relies on
        // that click changing the picker's selection, not on any view the grid has on screen.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.id_item_select).performClick();
    }

    @Test
    public void picksAtMostNineImagesAndListsThemByFolder() throws IOException {
        MainActivity main = AppDriver.startApp();
        // Set before the picker opens, because the second test shows the picker checks storage
        // state as it starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (int i = 0; i < 10; i++) {
            // Camera images get DATE_MODIFIED values 0 to 9 and the screenshot gets 20, so every
            // image has a distinct time.
            image(main, "DCIM/Camera/", "c" + i + ".png", i);
        }
        image(main, "Pictures/Screenshots/", "s0.png", 20);

        // Starts the picker for a result from main, with null and 20204 passed as they stand.
        CustomPhotosActivity.showPickPhoto(main, null, 20204); // as the tweet publish screen asks for it
        CustomPhotosActivity photos = (CustomPhotosActivity) AppDriver.next(main);
        GridView grid = (GridView) photos.findViewById(R.id.id_gridView);
        AppDriver.await(() -> grid.getAdapter() != null);
        // Ten camera images plus one screenshot make 11 in the all-images view.
        assertEquals(11, grid.getAdapter().getCount());
        // Ten taps against a limit of nine: the tenth is refused with the toast and the counter
        // stays at 9/9.
        for (int i = 0; i < 10; i++) {
            tap(grid, i);
        }
        assertEquals("你最多可以选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(9/9)", ((TextView) photos.findViewById(R.id.id_total_count)).getText().toString());

        photos.findViewById(R.id.id_choose_dir).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView folders = (ListView) popup.getContentView().findViewById(R.id.id_list_dir);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            shown.addAll(AppDriver.texts(folders.getAdapter().getView(i, null, folders)));
        }
        // Each folder row gives a name and a count text: all images with 11, Camera with 10,
        // Screenshots with 1.
        assertEquals(Arrays.asList("所有图片", "11张", "Camera", "10张", "Screenshots", "1张"), shown);
        // Position 2 is the Screenshots row, so the grid narrows to its single image and the
        // folder button takes its name.
        folders.performItemClick(null, 2, 2);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Screenshots", ((TextView) photos.findViewById(R.id.id_choose_dir)).getText().toString());
        // The screenshot was among the nine chosen, so this tap removes it. That leaves 8 of 9,
        // all from the camera folder, as the final check shows.
        tap(grid, 0); // chosen already: now left out
        assertEquals("完成(8/9)", ((TextView) photos.findViewById(R.id.id_total_count)).getText().toString());

        photos.findViewById(R.id.id_total_count).performClick();
        // The done button closes the picker with RESULT_OK and an intent carrying the selected
        // paths, which getPhotoResult reads back.
        assertTrue(photos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        List<String> chosen = CustomPhotosActivity.getPhotoResult(shadowOf(photos).getResultIntent());
        assertEquals(8, chosen.size());
        assertTrue(chosen.stream().allMatch(path -> path.contains("/DCIM/Camera/c")));
    }

    @Test
    public void withoutExternalStorageItSaysSoAndHasNoFoldersToChoose() {
        MainActivity main = AppDriver.startApp();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        CustomPhotosActivity.showPickPhoto(main, null, 20204);
        CustomPhotosActivity photos = (CustomPhotosActivity) AppDriver.next(main);
        // The toast appears while the picker starts, before any user action.
        assertEquals("暂无外部存储", ShadowToast.getTextOfLatestToast());
        photos.findViewById(R.id.id_choose_dir).performClick();
        // No folder popup was ever created, so the latest popup window is still null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
