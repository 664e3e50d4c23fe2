/*
 * Screen for changing the user's nickname, built on InputTextActivity. Tapping the title button
 * validates the text locally, then sends it through UserService.updateName, with
 * UserSetNameHandler receiving the reply. The button is disabled while a request is pending and is
 * enabled again only on error, so a nickname cannot be submitted twice. Validation requires 2 to
 * NAME_MAX_LENGTH characters, made only of ASCII letters, digits and the CJK range u4e00 to u9fa5,
 * and the first character must not be a digit.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.ui.page.InputArgments;
import com.dalbemex.tqapp.ui.page.InputTextActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserSetNameActivity extends InputTextActivity {
    private static final String LOG_TAG = "UserSetNameActivity";
    ProgressDialogHelper progressDialog;
    private final int maxLength = UserService.NAME_MAX_LENGTH;
    /**
     * checkNickName rejects names shorter than 2 characters, even though showActivity sets the
     * input widget's minimum to 1.
     */
    private final int minLength = 2;

    private UserInfoUpdateCallback updateHandler = new UserSetNameHandler(this);

    public static void showActivity(Context context, String name) {
        InputArgments args = new InputArgments();
        args.setTitle(ResourceUtils.getString(context, R.string.actionbar_title_user_edit_name));
        args.setValue(name);
        args.setLines(1);
        args.setMaxLength(UserService.NAME_MAX_LENGTH);
        args.setMinLength(1);
        args.setHint(ResourceUtils.getString(context, R.string.user_info_name_input_hint));
        ActivityHelper.startActivityWithBundle(context, UserSetNameActivity.class, InputTextActivity.newArgments(args));
    }

    @Override
    protected void onTitleButtonClick() {
        String input = getInputValue();
        if (!TextUtils.isEmpty(input) && checkNickName(input)) {
            KeyboardHelper.hideKeyboard(this);
            // A false return means the request was not sent. The screen then toasts and closes
            // instead of waiting for the handler.
            boolean success = UserService.updateName(input, updateHandler);
            if (success) {
                progressDialog.showResMessage(R.string.system_request);
                // Stays disabled until UserSetNameHandler.onError enables it again; on success the
                // activity finishes.
                ViewUtils.setEnabledState(getTitleButton(), false);
            } else {
                ToastUtils.showToastRes(this, R.string.system_request_fail);
                finish();
            }
        }
    }

    protected boolean checkNickName(String nickName) {
        // Each failing check shows its own toast, and only a name that passes every check returns
        // true.
        boolean success = false;
        int len = nickName.length();
        if(len < minLength) {
            ToastUtils.showToastRes(this, R.string.nickname_length_short);
        } else if(len > maxLength) {
            ToastUtils.showToastRes(this, R.string.nickname_length_long);
        } else {
            // One allowed character followed by one or more more, so the name is at least 2
            // characters long. For example "ab" and a two-ideograph name match, while "a_b" and "a
            // b" fail.
            String patternString = "[a-zA-Z0-9\\u4e00-\\u9fa5][a-zA-Z0-9\\u4e00-\\u9fa5]+";
            Pattern pattern = Pattern.compile(patternString); // 检查是否是中英文和数字
            Matcher matcher = pattern.matcher(nickName);
            if(!matcher.matches()) {
                ToastUtils.showToastRes(this, R.string.nickname_error_char);
            } else {
                // 判断首字符是否是数字
                String firstName = nickName.substring(0, 1);
                // Applied to the first character only: "9abc" matches here and is rejected, while
                // "a9bc" passes.
                pattern = Pattern.compile("[0-9]*");
                matcher = pattern.matcher(firstName);
                if(matcher.matches()) {
                    ToastUtils.showToastRes(this, R.string.nickname_error_start_not_number);
                } else {
                    success = true;
                }
            }
        }
        return success;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
        progressDialog = new ProgressDialogHelper(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleButton(R.string.system_save);
        ViewUtils.setEnabledState(getTitleButton(), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog still shown when the screen is destroyed, for example if it finishes
        // while a request is pending.
        progressDialog.dismissProgress();
    }

    @Override
    protected void onSetResult() {
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = false;
        // A null event, as from an IME action, or the Enter key is reported as handled, so the key
        // does not submit the name; the title button is the only way to send it.
        if (null == event || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            handled = true;
        }
        return handled;
    }
}
