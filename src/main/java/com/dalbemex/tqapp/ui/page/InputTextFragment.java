/*
 * Fragment-based text entry that runs inside SimpleBackActivity. showActivity stores the starting
 * text under "arg0" and an empty hint under "arg1", and passes the hint parameter on as the screen
 * title. Pressing back calls submit, which always sets RESULT_OK with the current text under
 * "text". getResultText reads that text back from the returned intent.
 */
package com.dalbemex.tqapp.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.IntentHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;

public class InputTextFragment extends AppFragment {
    private static final String LOG_TAG = "InputTextFragment";
    public static final String VALUE_KEY = "text";
    private EditText editText;

    /**
     * A null intent, a missing extra and empty text all give "", so callers cannot tell them
     * apart.
     */
    public static String getResultText(Intent data) {
        LogHelper.debug(LOG_TAG, IntentHelper.describeIntent(data));
        if (data != null) {
            String result = data.getStringExtra(VALUE_KEY);
            if (!TextUtils.isEmpty(result)) {
                return  result;
            }
        }

        return "";
    }

    public static void showActivity(Fragment fragment, String text, String hint, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("arg0", text);
        // The hint slot is always empty; the method's hint parameter becomes the screen title
        // instead.
        bundle.putString("arg1", "");

        SimpleBackActivity.showActivityForResult(fragment, InputTextFragment.class, bundle, hint, requestCode);
    }
	@Override
	protected void assignViews() {
		editText = (EditText) findViewById(R.id.edit_text);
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
            // Fills the text and hint from the arguments; with no bundle, both are set to "".
            ViewUtils.setTextString(editText, bundle.getString("arg0"));
            ViewUtils.setHint(editText, bundle.getString("arg1"));
        } else {
            ViewUtils.setTextString(editText, "");
            ViewUtils.setHint(editText, "");
        }

	}

    @Override
    protected void initView(View contentView) {
    }

    @Override
    public boolean onBackPressed() {
		LogHelper.debug(LOG_TAG, "onBackPressed()");

        // submit runs before super.onBackPressed so the result is set before the activity can
        // close.
        submit();
		KeyboardHelper.hideKeyboard(this);
        // The return value goes back to SimpleBackActivity, where false lets the activity carry
        // out its own back handling.
        return super.onBackPressed();
    }

    protected void submit() {
        Intent data = new Intent();
        data.putExtra(VALUE_KEY, editText.getText().toString());
        // The text is returned even when unchanged or empty.
        this.getActivity().setResult(Activity.RESULT_OK, data);
    }
}
