/*
 * Collects free-text feedback plus an optional contact and submits them through HelpService when
 * the title-bar button is pressed. An empty feedback field gets an error shown on it and nothing
 * is sent. Otherwise the keyboard is hidden and a FeedbackSendHandler bound to this activity
 * receives the result, toasting on error or finishing the activity on success.
 */
package com.dalbemex.tqapp.ui.app;

import android.content.Context;
import android.widget.EditText;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.EditTextHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.helps.HelpService;

public class AppFeedbackActivity extends TitleActivity {
    private static final String LOG_TAG = "AppFeedbackActivity";

    /**
     * Logged-in users are routed to HelpService.openFeedback; only users who are not logged in get
     * this activity.
     */
    public static void showActivity(Context context) {
        if (LoginService.isLogin()) {
            HelpService.openFeedback(context);
        } else {
            ActivityHelper.startActivity(context, AppFeedbackActivity.class);
        }
    }

    private EditText editText;
    private EditText editContact;

    @Override
    protected void assignViews() {
        super.assignViews();
        editText = (EditText) findViewById(R.id.edit_text);
        editContact = (EditText) findViewById(R.id.edit_contact);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_feedback_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle(R.string.actionbar_title_feedback);
        setTitleButton(R.string.system_submit);

        ViewUtils.makeFocusable(editText);
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard first, while this activity is still in front, then lets the
        // default back handling close it.
        KeyboardHelper.hideKeyboard(this);

        super.onBackPressed();
    }

    @Override
    protected void onTitleButtonClick() {
        // Sending happens only when showErrorIfEmpty returns false for the feedback field; the
        // contact field is not checked and may be sent empty.
        if (!EditTextHelper.showErrorIfEmpty(editText, R.string.feedback_input_hint)) {
            KeyboardHelper.hideKeyboard(this);

            HelpService.sendFeedback(this, ViewUtils.getTextOf(editText), ViewUtils.getTextOf(editContact), new FeedbackSendHandler(this));
       }
    }
}
