/*
 * Tests the two text-input pages: InputTextActivity, opened for a result with InputArgments, and
 * InputTextFragment, hosted in a SimpleBackActivity. Each page is filled in and closed with back,
 * and the result code and returned text are read from its Robolectric shadow. The second test
 * checks the length limits and that leaving the text unchanged cancels.
 */
package com.dalbemex.tqapp.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputTextJobTest {

    /**
     * Title and three lines are fixed; only the starting value and the length bounds vary between
     * calls.
     */
    private static InputArgments args(String value, int min, int max) {
        InputArgments args = new InputArgments();
        args.setTitle("个性签名");
        args.setValue(value);
        args.setMinLength(min);
        args.setMaxLength(max);
        args.setLines(3);
        return args;
    }

    @Test
    public void inputPagesReturnTheTypedText() {
        MainActivity main = AppDriver.startApp();
        InputTextActivity.showActivityForResult(main, 7, args("旧的", 0, 10));
        InputTextActivity input = (InputTextActivity) AppDriver.next(main);
        // The counter shows current length over maxLength: the two-character start value gives
        // 2/10, and the four characters typed next give 4/10.
        assertTrue(AppDriver.texts(input.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("个性签名", "旧的", "2/10")));
        ((EditText) input.findViewById(R.id.edit_text)).setText("新的签名");
        assertTrue(AppDriver.texts(input.getWindow().getDecorView()).contains("4/10"));
        // Back returns the edited text as an OK result rather than cancelling.
        input.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("新的签名", shadowOf(input).getResultIntent().getStringExtra(InputTextActivity.VALUE_KEY));

        // The fragment overload needs a hosting fragment, so the tab in main_content is used.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        InputTextFragment.showActivity(tab, "abc", "昵称", 8);
        SimpleBackActivity page = (SimpleBackActivity) AppDriver.next(main);
        EditText edit = (EditText) page.findViewById(R.id.edit_text);
        assertEquals("abc", edit.getText().toString());
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("昵称"));
        edit.setText("xyz");
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // getResultText pulls the text back out of the page's result intent.
        assertEquals("xyz", InputTextFragment.getResultText(shadowOf(page).getResultIntent()));
    }

    @Test
    public void unchangedTextCancelsAndTheLimitsHold() {
        MainActivity main = AppDriver.startApp();
        InputTextActivity.showActivityForResult(main, 7, args("同", 2, 5));
        InputTextActivity input = (InputTextActivity) AppDriver.next(main);
        EditText edit = (EditText) input.findViewById(R.id.edit_text);
        edit.setText("1234567");
        assertEquals("12345", edit.getText().toString()); // cut at maxLength
        edit.setText("1");
        // One character is under minLength 2, so the confirm button is disabled.
        assertFalse(input.getTitleButton().isEnabled()); // under minLength
        edit.setText("同");
        // The text equals the starting value again, so back reports a cancel.
        input.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(input).getResultCode());
        // A null intent yields an empty string, not an exception.
        assertEquals("", InputTextFragment.getResultText(null));
    }
}
