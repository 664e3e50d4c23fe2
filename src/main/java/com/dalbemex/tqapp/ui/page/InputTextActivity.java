/*
 * Text-entry screen driven by an InputArgments object that arrives under "arg0". initVariable
 * reads the arguments, and initView then applies the title, starting text, hint, line count and
 * length filter. An InputTextWatcher that is given this activity is attached, and onTextChanged
 * updates the counter and enables the title button once the minimum length is met. On back, the
 * result is RESULT_OK with the text under "text" if it differs from the starting value, and
 * RESULT_CANCELED otherwise.
 */
package com.dalbemex.tqapp.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;

/**
 * 文字输入框
 */
public class InputTextActivity extends TitleActivity
implements TextView.OnEditorActionListener{
    private static final String LOG_TAG = "InputTextActivity";

    public static final String VALUE_KEY = "text";
    private EditText editText;
    private TextView textLength;
    protected InputArgments inputArgments;

    /**
     * 显示输入字数
     */
    private void displayInputState(CharSequence s) {
        // With a maximum of 500 and 12 characters typed, the label reads "12/500". A maximum of 0
        // or less shows only the count.
        if (inputArgments.getMaxLength() > 0) {
            ViewUtils.setFormattedString(textLength, "%s/%s",
                    s.length(), inputArgments.getMaxLength());
        } else {
            ViewUtils.setFormattedString(textLength, "%s", s.length());
        }

    }

    /**
     * 创建输入参数
     */
    public static Bundle newArgments(InputArgments arg) {
        Bundle bundle = new Bundle();
        // Uses the same "arg0" key that initVariable reads.
        bundle.putParcelable("arg0", arg);
        return bundle;
    }

    public static void showActivityForResult(Activity activity, int requestCode, InputArgments arg) {
        ActivityHelper.startActivityForResult(activity, InputTextActivity.class, newArgments(arg), requestCode);
    }

    public static void showActivityForResult(Fragment fragment, int requestCode, InputArgments arg) {
        ActivityHelper.startActivityForResult(fragment, InputTextActivity.class, newArgments(arg), requestCode);
    }

    public static void showActivityForResult(Fragment fragment, int requestCode, String title) {
        InputArgments arg = new InputArgments();
        arg.setTitle(title);
        // This shortcut opens a 5-line box limited to 500 characters.
        arg.setLines(5);
        arg.setMaxLength(500);

        showActivityForResult(fragment, requestCode, arg);
    }

    @Override
	protected void assignViews() {
        super.assignViews();

        editText = (EditText) findViewById(R.id.edit_text);
        textLength = (TextView) findViewById(R.id.text_length);
    }

	@Override
	protected int getLayoutId() {
		return R.layout.input_text_fragment;
	}

	@Override
	protected void initVariable(Context context) {
	    super.initVariable(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no bundle, the defaults apply: no title, a single line and a maximum of 1024.
            inputArgments = bundle.getParcelable("arg0");
        } else {
            inputArgments = new InputArgments();
        }
	}

	@Override
	protected void initView() {
	    super.initView();
        setTitle(inputArgments.getTitle());

        ViewUtils.setTextString(editText, inputArgments.getValue());
        ViewUtils.setHint(editText, inputArgments.getHint());

        // A line count of 1 or less forces single-line input. Otherwise the box is fixed at that
        // many lines, for example 5.
        if (inputArgments.getLines() <= 1) {
            editText.setSingleLine(true);
            editText.setLines(1);
            editText.setMaxLines(1);
        } else {
            editText.setSingleLine(false);
            editText.setLines(inputArgments.getLines());
            editText.setMaxLines(inputArgments.getLines());
        }

        // Sets the counter from the starting value before the user types anything.
        displayInputState(inputArgments.getValue());
        if (inputArgments.getMaxLength() > 0) {
            // A length filter is added only for a positive maximum, so 0 means no limit.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputArgments.getMaxLength())});
        }
        editText.addTextChangedListener(new InputTextWatcher(this));
        editText.setOnEditorActionListener(this);
	}

    @Override
    public void onStart() {
        super.onStart();

        // Requests focus on every start, including a return from the background.
        ViewUtils.requestFocusIfNot(editText);
    }

    @Override
    public void onBackPressed() {
		KeyboardHelper.hideKeyboard(this);

        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        onSetResult();
		super.onBackPressed();
	}

    @Override
    public void onDestroy() {
		super.onDestroy();
		KeyboardHelper.hideKeyboard(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves editor actions to the default handling.
        return false;
    }

    protected String getInputValue() {
        return ViewUtils.getTextOf(editText);
    }

    /**
     * 设定返回结果
     */
    protected void onSetResult() {
        String value = getInputValue();
        Intent data = new Intent();
        // TextUtils.equals treats two nulls as equal. For example, a starting value "abc" left
        // unchanged gives RESULT_CANCELED, while "abcd" gives RESULT_OK with "abcd".
        if (!TextUtils.equals(value, inputArgments.getValue())) {
            data.putExtra(VALUE_KEY, value);
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_CANCELED, data);
        }
    }

    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        displayInputState(s);
        // The title button is enabled only when the length is at or above the minimum; with the
        // default minimum of 0 it is always enabled.
        ViewUtils.setEnabledState(getTitleButton(), s.length() >= inputArgments.getMinLength());
    }
}
