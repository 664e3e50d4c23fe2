/*
 * Screen that looks up one user by the typed text and opens that user's home page. Typing in the
 * search box, focusing it and clicking it all call onEditSearchChanged, which shows submit when
 * the trimmed text is non-empty and cancel otherwise. Submit sends the request with
 * UserSearchInfoHandler, which calls back onUserInfoGetSuccess or onUserInfoGetError. Both
 * callbacks dismiss the progress dialog and hide the keyboard.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.modules.users.UserInfoGetResponse;
import com.dalbemex.tqapp.modules.users.UserInfoGetResponseHandler;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.modules.users.UserService;

/**
 * 用户查找
 */
public class UserSearchActivity extends TitleActivity {
    private static final String LOG_TAG = "UserSearchActivity";

    private EditText editSearch;
    private TextView textSubmit , textCancel;
    private ListView listView;

    private ProgressDialogHelper taskProgress;

    /**
     * Created with the activity's field initializers and reused for every search; it reports
     * results back to this activity.
     */
    private UserInfoGetResponseHandler getHandler = new UserSearchInfoHandler(this);


    /**
     * 输入文本变更后，调整提交、取消按钮的显示
     */
    final void onEditSearchChanged() {
        // Trimming makes whitespace-only input count as empty, so "  " shows cancel rather than
        // submit.
        String text = ViewUtils.getTextOf(editSearch).trim();

        if(!TextUtils.isEmpty(text)) //有输入内容：提交按钮
            setTextSubmitState(1);
        else //无输入内容：取消按钮
            setTextSubmitState(2);
    }

    /**
     * 提交搜索
     */
    private void onSubmit() {
        // If the request cannot be started, no progress dialog is shown and the failure path runs
        // at once with no message.
        if(UserService.getUserInfo(ViewUtils.getTextOf(editSearch), getHandler))
            taskProgress.showResMessageCancelable(R.string.system_request, false);
        else
            onUserInfoGetError(null);
    }
    /**
     * Shared failure path for requests that cannot be sent and for server errors. A null or empty
     * message falls back to the request_fail toast; otherwise the given text is shown.
     */
    final void onUserInfoGetError(String message) {
        taskProgress.dismissProgress();

        KeyboardHelper.hideKeyboard(this);
        if(!TextUtils.isEmpty(message))
            ToastUtils.showToastText(this, message);
        else
            ToastUtils.showToastRes(this, R.string.request_fail);
    }
    /**
     * Opens the found user's home page, passing both the user id and the returned user object.
     */
    final void onUserInfoGetSuccess(UserInfoGetResponse response) {
        taskProgress.dismissProgress();
        KeyboardHelper.hideKeyboard(this);

        PageLauncher.showUserHome(this, UserInfoHelper.getUserId(response.getUser()), response.getUser());
    }

    /**
     * 设置“提交”按钮状态
     * @param state 0：不显示 1：显示提交 2：显示取消
     */
    private void setTextSubmitState(int state) {
        // Submit and cancel are never both visible. Any state other than 1 or 2 hides both, which
        // the cancel button uses by passing 0.
        switch (state) {
            case 1: //显示提交
                ViewUtils.setVisible(textSubmit, true);
                ViewUtils.setVisible(textCancel, false);
                break;
            case 2: //显示取消
                ViewUtils.setVisible(textSubmit, false);
                ViewUtils.setVisible(textCancel, true);
                break;
            default: //不显示
                ViewUtils.setVisible(textSubmit, false);
                ViewUtils.setVisible(textCancel, false);
                break;
        }
    }

    /**
     * Starts the search screen with an empty Bundle; the friend list toolbar and the header's
     * new-friend row both open it this way.
     */
    public static void showActivity(Context context) {
        ActivityHelper.startActivityWithBundle(context, UserSearchActivity.class, new Bundle());
    }

    @Override
    protected void assignViews() {
        super.assignViews();
        editSearch = (EditText) findViewById(R.id.edit_search);
        textSubmit = (TextView) findViewById(R.id.text_submit);
        textCancel = (TextView) findViewById(R.id.text_cancel);
        listView = (ListView) findViewById(R.id.list_view);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_search_activity;
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);

        // Progress dialog helper shared by submit and both result callbacks; onDestroy checks it
        // for null before dismissing.
        taskProgress = new ProgressDialogHelper(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.actionbar_title_user_search);

        ViewUtils.setOnClick(textSubmit, this);
        ViewUtils.setOnClick(textCancel, this);
        ViewUtils.setOnClick(editSearch, this);

        // Focus changes and every text change re-evaluate which button to show, so the buttons
        // follow the box's contents as the user types.
        editSearch.setOnFocusChangeListener(new UserSearchFocusListener(this));
        ViewUtils.addWatcher(editSearch, new UserSearchTextWatcher(this));
        ViewUtils.setOnClick(editSearch, this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.edit_search: //点击搜索框
                onEditSearchChanged();
                break;
            case R.id.text_submit: //点击提交按钮
                onSubmit();
                break;
            case R.id.text_cancel: //点击取消按钮
                // Cancel hides both buttons and the keyboard but leaves the typed text in place.
                setTextSubmitState(0);
                KeyboardHelper.hideKeyboard(this);
                break;
            default:
                break;
        }
    }



    @Override
    public void onDestroy() {
        // The keyboard is hidden and any progress dialog dismissed before the base teardown, so
        // neither outlives the activity.
        KeyboardHelper.hideKeyboard(this);

        if(taskProgress != null)
            taskProgress.dismissProgress();

        super.onDestroy();
    }

}
