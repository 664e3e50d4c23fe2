/*
 * Provides the username and password login screen. showActivity closes any open LoginActivity and
 * starts a new one; one variant first saves an account, and a flag can request an automatic
 * submit. initView fills the fields from the last stored account, registers with the event bus,
 * and calls login if the flag is set. login checks the network and the input, records the entered
 * credentials, and hands them to LoginService with LoginResultHandler. That handler calls
 * loginSuccess or loginFailure, which close the progress dialog and re-enable the button. The bus
 * registration made in initView is undone in onDestroy.
 */
package com.dalbemex.tqapp.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ActivityStack;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.EditTextHelper;
import com.dalbemex.common.util.NetworkUtil;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.bus.accounts.EventAccountIdentityChange;
import com.dalbemex.tqapp.bus.accounts.EventAccountRegistState;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.auths.LoginCall;
import com.dalbemex.tqapp.modules.auths.LoginResponse;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.auths.LoginUsedAccount;
import com.dalbemex.tqapp.modules.auths.LoginUsedAccountStorage;
import com.dalbemex.tqapp.ui.account.AccountRegistActivity;
import com.dalbemex.tqapp.ui.account.PasswordFindStep1Activity;

public class LoginActivity extends TitleActivity {
    private static final String LOG_TAG = "LoginActivity";

    private EditText editUsername;
    private EditText editPassword;
    private Button buttonLogin;
    private TextView textRegist;
    private ImageView imageQqLogin;
    private ImageView imageWxLogin;
    private ImageView imageSinaLogin;

    /**
     * Created in initVariable; it must exist before initView can call login.
     */
    private ProgressDialogHelper taskProgress; // 进度对话框
    private LoginUsedAccountStorage accountStorage; // 账号历史存储
    /**
     * Copies of the field text taken when login is submitted. loginSuccess stores these values, so
     * edits made while the request is pending do not change what is saved.
     */
    private String loginUserName;
    private String loginPassword;

    /**
     * Checks the username first, and showErrorIfEmpty returns true for an empty field, so only the
     * first empty field gets an error.
     */
    private boolean checkInput() {
        if (EditTextHelper.showErrorIfEmpty(editUsername, R.string.login_error_username)) {
            return false;
        } else if (EditTextHelper.showErrorIfEmpty(editPassword, R.string.login_error_password)) {
            return false;
        }
        return true;
    }

    /**
     * Finishing any existing instance first leaves only the new login screen open.
     */
    public static void showActivity(Context context, boolean autoClick) {
        ActivityStack.getInstance().finishActivityOfClass(LoginActivity.class);

        Bundle args = new Bundle();
        args.putBoolean("arg0", autoClick);

        ActivityHelper.startActivityWithBundle(context, LoginActivity.class, args);
    }

    /**
     * Stores the given credentials in account storage before launching, so they are present when
     * initView reads the last account.
     */
    public static void showActivity(Context context, boolean autoClick, String username, String password) {
        LoginUsedAccountStorage accountStorage = LoginUsedAccountStorage.getInstance();
        accountStorage.addOrUpdateAccount(new LoginUsedAccount(username, password));
        showActivity(context, autoClick);
    }

    @Override
    protected void assignViews() {
        super.assignViews();

        editUsername = (EditText) findViewById(R.id.edit_username);
        editPassword = (EditText) findViewById(R.id.edit_password);
        buttonLogin = (Button) findViewById(R.id.button_login);
        imageQqLogin = (ImageView) findViewById(R.id.image_qq_login);
        imageWxLogin = (ImageView) findViewById(R.id.image_wx_login);
        imageSinaLogin = (ImageView) findViewById(R.id.image_sina_login);
        textRegist = (TextView) findViewById(R.id.text_regist);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected boolean hasBackButton() {
        LogHelper.debug(LOG_TAG, "hasBackButton()");
        return true;
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);

        this.taskProgress = new ProgressDialogHelper(this);
        this.accountStorage = LoginUsedAccountStorage.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        this.setTitle(R.string.actionbar_title_login);

        ViewUtils.setOnClick(buttonLogin, this);
        ViewUtils.setOnClick(imageQqLogin, this);
        ViewUtils.setOnClick(imageWxLogin, this);
        ViewUtils.setOnClick(imageSinaLogin, this);
        ViewUtils.setOnClick(findViewById(R.id.text_forgot_password), this);

        // The stored account's appid fills the username field and its access token fills the
        // password field.
        ViewUtils.setText(editUsername, accountStorage.getLastAccount().getAppid());
        ViewUtils.setText(editPassword, accountStorage.getLastAccount().getAccessToken());

        ViewUtils.setOnClick(textRegist, this);

        BusService.register(this);

        // arg0 defaults to false. An automatic submit runs only after listeners, prefilled text
        // and the bus registration are in place.
        boolean autoClick = BundleHelper.getBoolean(this.getArguments(), "arg0", false);
        if (autoClick) login();
    }

    // 登录提交
    private LoginCall loginHandler = new LoginResultHandler(this);

    /**
     * Resolves the string resource and delegates to the text variant.
     */
    void loginFailure(int messageResId) {
        this.loginFailure(ResourceUtils.getString(this, messageResId));
    }

    /**
     * Undoes the pending state set by login by re-enabling the button and closing the progress
     * dialog, then shows the message.
     */
    void loginFailure(String desc) {
        ViewUtils.setEnabledState(buttonLogin, true);
        taskProgress.dismissProgress();
        ToastUtils.showToastText(this, desc);
    }

    /**
     * First records the login with LoginService, then publishes the identity change, then saves
     * the submitted credentials, and finally closes the screen.
     */
    final void loginSuccess(LoginResponse response) {
        LoginService.onLogin(response);

        EventAccountIdentityChange.publish(LOG_TAG, 1);

        this.accountStorage.addAccount(loginUserName, loginPassword);
        taskProgress.dismissProgress();
        ViewUtils.setEnabledState(buttonLogin, true);
        finish();
    }

    public void login() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToastRes(this, R.string.system_no_internet);
            return;
        }

        if (!checkInput()) return;

        KeyboardHelper.hideKeyboard(this);

        loginUserName = editUsername.getText().toString();
        loginPassword = editPassword.getText().toString();

        // True means the request was submitted. The progress dialog is shown with false as its
        // cancelable argument, and the button is disabled to block repeat submits until a callback
        // re-enables it. On false the failure path runs at once.
        if (LoginService.login(loginUserName, loginPassword, loginHandler)) {
            // 登录请求已提交
            taskProgress.showResMessageCancelable(R.string.login_login_progress, false);
            ViewUtils.setEnabledState(buttonLogin, false);
        } else {
            loginFailure(R.string.login_login_error);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this closes the keyboard and any progress dialog.
        super.onBackPressed();

        KeyboardHelper.hideKeyboard(this);
        taskProgress.dismissProgress();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.button_login:
                login();
                break;
            case R.id.text_regist:
                AccountRegistActivity.showActivity(this);
                break;
            case R.id.text_forgot_password:
                PasswordFindStep1Activity.showActivity(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the BusService.register call in initView.
        BusService.unregister(this);
    }

    @Subscribe
    public void onEventAccountRegistState(EventAccountRegistState e) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s,State=%d", e.getClass().getName(), e.getState());
        // A registration state of 0 closes the login screen; any other state is only logged.
        if (e.getState() == 0) finish();
    }
}
