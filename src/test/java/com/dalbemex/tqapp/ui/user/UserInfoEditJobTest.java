/*
 * Drives editing of the user's own profile: name, description, city, sex, birthday and avatar,
 * plus the nickname rules. openEditor logs in a new phone, opens the own home and then the editor,
 * and keeps that home in a static field so tests can check that it picked up the edit. Each test
 * changes one field through its input screen, dialog or picker, then checks the toast, the
 * editor's field and LoginService's user info. The avatar tests feed the pick and crop results by
 * hand through ShadowActivity and compare the upload stored by the test server.
 */
package com.dalbemex.tqapp.ui.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserService;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Profile editing from the user's own home: name, description, city, sex, birthday, avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditJobTest {

    /**
     * Set by each openEditor call; it refers to the most recently opened own home, and
     * UserHomeJobTest reaches editText through this class too.
     */
    static UserHomeActivity home;

    /** Logs in and opens the profile editor from the user's own home. */
    static Activity openEditor(String phone) {
        Activity main = AppDriver.startApp();
        AppDriver.login(main, phone, "secret");
        main.findViewById(R.id.main_user_home).performClick();
        home = (UserHomeActivity) AppDriver.next(main);
        // The edit button shows only once the own home info has loaded, so clicking earlier could
        // open nothing.
        AppDriver.await(() -> home.findViewById(R.id.title_user_edit).isShown());
        home.findViewById(R.id.title_user_edit).performClick();
        return AppDriver.next(home);
    }

    static String field(Activity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    /** Opens the text input behind this field, types the text and saves. */
    static void editText(Activity editor, int field, String text) {
        editor.findViewById(field).performClick();
        Activity input = AppDriver.next(editor);
        ((TextView) input.findViewById(R.id.edit_text)).setText(text);
        input.findViewById(R.id.title_button).performClick();
        // The input screen finishes only when the text is accepted and saved; a rejected name
        // keeps it open, as the last test shows.
        AppDriver.await(input::isFinishing);
    }

    @Test
    public void editName() {
        Activity editor = openEditor("13800007311");
        editText(editor, R.id.user_name, "小明abc");
        assertEquals("昵称已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("小明abc", field(editor, R.id.user_name));
        assertEquals("小明abc", LoginService.getUserInfo().getName());
        // The open home's homeInfo gets the new name as well.
        assertEquals("小明abc", home.homeInfo.getUser().getName());
    }

    @Test
    public void editDescription() {
        Activity editor = openEditor("13800007312");
        editText(editor, R.id.user_description, "hello there");
        assertEquals("签名已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("hello there", field(editor, R.id.user_description));
    }

    @Test
    public void editCityFromTheProvinceList() {
        Activity editor = openEditor("13800007313");
        editor.findViewById(R.id.user_city).performClick();
        Activity cities = AppDriver.next(editor);
        ExpandableListView list = (ExpandableListView) cities.findViewById(R.id.list_view);
        AppDriver.await(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // 34 groups, with index 2 being 河北省; its child 1, 唐山市, is the city picked below.
        assertEquals(34, list.getExpandableListAdapter().getGroupCount());
        assertEquals("河北省", list.getExpandableListAdapter().getGroup(2));
        list.expandGroup(2);
        // Runs the main looper so the expanded child rows exist before their flat position is
        // computed.
        AppDriver.idle();
        // Converts the packed group and child position into the list's flat row index that
        // performItemClick expects.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 1));
        list.performItemClick(list.getChildAt(row), row, row);
        AppDriver.await(cities::isFinishing);
        assertEquals("城市已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("唐山市", field(editor, R.id.user_city));
    }

    @Test
    public void editSex() {
        Activity editor = openEditor("13800007314");
        editor.findViewById(R.id.user_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.editsex_ckbox_sex_woman).performClick();
        AppDriver.await(() -> "性别已修改".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("女", field(editor, R.id.user_sex));
        // Picking the woman option closes the dialog and stores gender 2.
        assertEquals(2, LoginService.getUserInfo().getGender());
    }

    @Test
    public void editBirthday() {
        Activity editor = openEditor("13800007315");
        editor.findViewById(R.id.user_age).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, Calendar.MAY, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppDriver.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The picked date is stored as yyyy-MM-dd, and the age field shows the year difference.
        assertEquals("1990-05-01", field(editor, R.id.user_birthday));
        assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.YEAR) - 1990), field(editor, R.id.user_age));
        assertFalse(UserService.updateBirthday("1990年5月", new UserInfoUpdateCallback())); // what is no date is not sent
    }

    @Test
    public void editAvatarPicksCropsUploadsAndShowsIt() throws Exception {
        // Reports external storage as mounted for the avatar flow.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity editor = openEditor("13800007316");
        // A 40-pixel square so the shown bitmap can be told apart from the 60-pixel picked
        // picture.
        byte[] jpeg = jpeg(40);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a decimal comma where the size is checked
        try {
            cropPicked(editor, jpeg);
        } finally {
            // Restores the default locale in finally so later tests are not run under the German
            // one.
            Locale.setDefault(locale);
        }
        AppDriver.await(() -> !LoginService.getUserInfo().getAvatar_url().isEmpty());
        String url = LoginService.getUserInfo().getAvatar_url();
        // indexOf finds the slash before "avatar/", and the +1 skips it, so the key starts at
        // "avatar/"; the stored bytes must equal the cropped bytes unchanged.
        assertArrayEquals(jpeg, AppDriver.server().ossObject(url.substring(url.indexOf("/avatar/") + 1)));
        // The editor redraws from the new user info: the uploaded picture is loaded for its avatar.
        AppDriver.await(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(url,
                ImageService.getImageLoader().getMemoryCache()).isEmpty());
        List<Bitmap> shown = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageService.getImageLoader().getMemoryCache());
        // A width of 40 shows that the cropped picture is the one shown, not the 60-pixel picked
        // one.
        assertEquals(40, shown.get(0).getWidth());
    }

    /** Avatar menu → pick → crop: the crop app writes these bytes to the output the editor asked for. */
    static void cropPicked(Activity editor, byte[] cropped) throws Exception {
        editor.findViewById(R.id.user_avatar).performClick();
        AppDriver.clickDialogItem("从相册选择");
        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The first activity started for a result is a chooser for picking a picture.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File picked = new File(editor.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), jpeg(60));
        // Returns the picked file's URI as the pick result, after which the editor starts the crop
        // on that same URI.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the crop app by writing the given bytes to the output URI the crop intent
        // requested.
        Files.write(new File(out.getPath()).toPath(), cropped);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    static byte[] jpeg(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank square bitmap as a JPEG at quality 90 and returns the bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A cropped picture over 1 MB is refused before any token is asked for. */
    @Test
    public void avatarOverOneMegabyteIsRefused() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity editor = openEditor("13800007317");
        // Only the size matters: 1100 × 1024 = 1,126,400 bytes is over 1024 × 1024 = 1,048,576.
        cropPicked(editor, new byte[1100 * 1024]);
        assertEquals("图片不能超过1M", ShadowToast.getTextOfLatestToast());
        // No progress dialog appeared, so no upload was started.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /** 2 to 8 characters of CJK, letters or digits, not starting with a digit. */
    @Test
    public void nicknameRules() {
        Activity editor = openEditor("13800007318");
        editor.findViewById(R.id.user_name).performClick();
        UserSetNameActivity input = (UserSetNameActivity) AppDriver.next(editor);
        // Each case breaks one rule: too short, too long, an underscore, a space, a leading digit.
        String[][] cases = {{"a", "昵称不能少于2个字"}, {"abcdefghi", "昵称不能超过8个字"}, {"a_b", "昵称只能包含中文、字母和数字"},
                {"ab c", "昵称只能包含中文、字母和数字"}, {"9ab", "昵称不能以数字开头"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            // checkNickName returns false and toasts the matching message for each rejected name.
            assertFalse(c[0], input.checkNickName(c[0]));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // Accepted names cover two CJK characters, two letters, exactly eight characters, and
        // mixed CJK, letters and digits.
        for (String ok : new String[]{"张三", "ab", "a1234567", "李Lee9"}) {
            assertTrue(ok, input.checkNickName(ok));
        }
        // A rejected name sends nothing and keeps the screen open.
        ((TextView) input.findViewById(R.id.edit_text)).setText("9ab");
        input.findViewById(R.id.title_button).performClick();
        AppDriver.idle();
        assertFalse(input.isFinishing());
        // The account's name is still the one it had before the edit, so nothing was sent.
        assertEquals("u7318", LoginService.getUserInfo().getName());
    }
}
