/*
 * Settings screen linking to account security, notification settings, blocked users, cache
 * clearing, phone binding and logout. The bound phone number comes from the locally stored user
 * config in bindData, which runs on every resume and on each EventUserConfigUpdate received while
 * the fragment is registered on the bus, between onResume and onPause. Logout shows a progress
 * dialog before the request; if the request can't be started, logoutFailure runs at once.
 * Account-bound destinations open only after LoginService.checkIsLogin passes.
 */
package com.dalbemex.tqapp.ui.app;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.bus.accounts.EventAccountIdentityChange;
import com.dalbemex.tqapp.bus.configs.EventUserConfigUpdate;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.auths.LogoutCall;
import com.dalbemex.tqapp.modules.configs.UserConfigInfo;
import com.dalbemex.tqapp.modules.configs.UserConfigService;
import com.dalbemex.tqapp.ui.account.AccountBindPhoneChangeActivity;
import com.dalbemex.tqapp.ui.account.AccountBindPhoneStateFragment;
import com.dalbemex.tqapp.ui.account.AccountSecurityFragment;
import com.dalbemex.tqapp.ui.friend.BlackUsersFragment;

/**
 * Settings screen. Logout works with LogoutHandler, which calls back into logoutSuccess or
 * logoutFailure.
 */
public class AppFragmentSettings extends AppFragment {
    /**
     * Package-visible so that LogoutHandler can log its errors under the same tag.
     */
    static String LOG_TAG = "AppFragmentSettings";

    private RelativeLayout itemBlackUsers;
    private RelativeLayout itemCleanCache;
    private RelativeLayout itemLogout;
    private Button btnLogout;
    private RelativeLayout itemAccountSecurity;
    private RelativeLayout itemNotifySettings;
    private TextView tvCacheSize;
    private RelativeLayout itemBindPhoneno;
    private TextView textBindPhoneno;

    /**
     * Shown by logout and dismissed by logoutFailure; it exists only after initVariable has run.
     */
    private ProgressDialogHelper taskProgress;
    /**
     * Built once per fragment instance, so every logout attempt from this screen reports back to
     * this same fragment.
     */
    private LogoutCall logoutHandler = new LogoutHandler(this);


    private void bindData() {
        if (LoginService.isLogin()) {
            // Reads the current user's config from local storage only; no request is made here.
            UserConfigInfo config = UserConfigService.getConfigFromLocal(LoginService.getUserId());
            ViewUtils.setText(textBindPhoneno, config.getPhoneno());
        } else {
            // Cleared when logged out so a previous account's number is not left on screen.
            ViewUtils.setText(textBindPhoneno, "");
        }
    }

    private void logout() {
        // Does nothing without a logged-in user.
        if (LoginService.isLogin()) {

            taskProgress.showResMessage(R.string.login_logout_progress);

            // A false return means the request was not issued, so the failure path runs
            // synchronously here to dismiss the progress dialog and show the error toast.
            if (!LoginService.logout(logoutHandler)) {
                logoutFailure();
            }

        }
    }

    final void logoutFailure() {
        ToastUtils.showToastRes(getContext(), R.string.login_logout_error);
        taskProgress.dismissProgress();
    }

    /**
     * Clears the local session first, then publishes the identity change, toasts, and closes the
     * hosting activity.
     */
    final void logoutSuccess() {
        LoginService.onLogout();

        EventAccountIdentityChange.publish(LOG_TAG, 2);

        ToastUtils.showToastRes(getContext(), R.string.login_logout_success);

        getActivity().finish();
    }

    @Override
    protected void assignViews() {

        itemBlackUsers = (RelativeLayout) findViewById(R.id.item_black_users);
        itemCleanCache = (RelativeLayout) findViewById(R.id.rl_clean_cache);
        itemLogout = (RelativeLayout) findViewById(R.id.item_logout);
        btnLogout = (Button) findViewById(R.id.btn_logout);
        itemAccountSecurity = (RelativeLayout) findViewById(R.id.item_account_security);
        itemNotifySettings = (RelativeLayout) findViewById(R.id.item_notify_settings);
        tvCacheSize = (TextView) findViewById(R.id.tv_cache_size);
        itemBindPhoneno = (RelativeLayout) findViewById(R.id.item_bind_phone);
        textBindPhoneno = (TextView) findViewById(R.id.item_bind_phone_value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_settings;
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);

        // Created here because it needs the fragment's context, unlike logoutHandler, which is
        // built at field initialisation.
        taskProgress = new ProgressDialogHelper(getContext());
    }

    @Override
    protected void initView(View view) {

        ViewUtils.setOnClick(itemCleanCache, this);
        ViewUtils.setOnClick(itemBlackUsers, this);

        ViewUtils.setOnClick(btnLogout, this);
        // Visibility is decided once when the view is built; bindData does not update it.
        ViewUtils.setVisible(btnLogout, LoginService.isLogin());

        ViewUtils.setOnClick(itemBindPhoneno, this);

        ViewUtils.setOnClick(itemAccountSecurity, this);
        ViewUtils.setOnClick(itemNotifySettings, this);
        ViewUtils.setOnClick(tvCacheSize, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.item_account_security: // 账户和安全
                // Account security, blocked users and phone binding each open only when
                // checkIsLogin returns true; notification settings and cache clearing need no
                // login.
                if (LoginService.checkIsLogin(getContext())) {
                    AccountSecurityFragment.showActivity(getContext());
                }
                break;
            case R.id.item_notify_settings: // 通知设置
                AppNotifyFragment.showActivity(getContext());
                break;
            case R.id.item_black_users:
                if (LoginService.checkIsLogin(getContext())) {
                    BlackUsersFragment.showActivity(getContext());
                }
                break;
            case R.id.rl_clean_cache:
                AppConfig.clearCache(getContext());
                break;
            case R.id.item_bind_phone:
                if (LoginService.checkIsLogin(getContext())) {
                    // An already bound phone leads to the state page; otherwise the user goes
                    // straight to the change screen to bind one.
                    if (UserConfigService.isBindPhoneno()) {
                        AccountBindPhoneStateFragment.showActivity(getContext());
                    } else {
                        AccountBindPhoneChangeActivity.showActivity(getContext());
                    }
                }
                break;
            case R.id.item_logout:
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * Delivered only while registered on the bus, that is, between onResume and onPause.
     */
    @Subscribe
    public void onEventUserConfigUpdate(EventUserConfigUpdate event) {
        bindData();
    }

    @Override
    public void onPause() {
        super.onPause();

        BusService.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration lasts until onPause; bindData then refreshes the number in case it changed
        // while the screen was hidden, for example after returning from the bind-phone screens.
        BusService.register(this);

        bindData();
    }
}
