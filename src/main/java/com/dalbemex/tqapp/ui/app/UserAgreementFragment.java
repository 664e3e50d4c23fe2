/*
 * Shows the user agreement as a local HTML page bundled in the app's assets, inside a WebView
 * hosted by SimpleBackActivity. initView loads the page after assignViews has found the WebView.
 * Any exception thrown while loading is reported to CrashHandler and logged instead of
 * propagating.
 */
package com.dalbemex.tqapp.ui.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

public class UserAgreementFragment extends AppFragment {
    private static final String LOG_TAG = "UserAgreementFragment";

    public static void showActivity(Context context) {
        SimpleBackActivity.showActivity(context, UserAgreementFragment.class, new Bundle(), ResourceUtils.getString(context, R.string.actionbar_title_user_agreement));
    }

    private WebView webView;

    @Override
    protected void assignViews() {
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_agreement_fragment;
    }

    @Override
    protected void initView(View view) {
        try {
            webView.loadUrl("file:///android_asset/app_user_agreement.html");
        } catch (Exception ex) {
            CrashHandler.reportError("UserAgreementFragment.initView", ex);
            LogHelper.logError(LOG_TAG, "initView", ex);
        }
    }
}
