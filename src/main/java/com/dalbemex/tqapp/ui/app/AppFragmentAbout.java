/*
 * Shows the app version and offers two actions, a forced update check and the user agreement page.
 * initView fills the version text and routes both clickable views to onClick, which dispatches on
 * the view id.
 */
package com.dalbemex.tqapp.ui.app;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.AppContext;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.core.AppUpdateService;

public class AppFragmentAbout extends AppFragment {

    private TextView textAppVersion;
    private RelativeLayout itemVersionCheck;
    private TextView textProtocol;

    @Override
    protected void assignViews() {
        textAppVersion = (TextView) findViewById(R.id.text_app_version);
        itemVersionCheck = (RelativeLayout) findViewById(R.id.item_version_check);
        textProtocol = (TextView) findViewById(R.id.text_protocol);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_about_fragment;
    }

    @Override
    protected void initView(View view) {
        // Version name first, then build number: for example, name "1.2.0" and code 15 give "1.2.0
        // (build 15)".
        ViewUtils.setFormattedString(textAppVersion, "%s (build %d)", AppContext.getInstance().getAppVersionName(), AppContext.getInstance().getAppVersionCode());
        ViewUtils.setOnClick(itemVersionCheck, this);
        ViewUtils.setOnClick(textProtocol, this);
    }

    @Override
    public void onClick(View v) {
        // The base fragment's click handling runs before the id dispatch below.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.item_version_check:
                AppUpdateService.forceUpdate(getContext());
                break;
            case R.id.text_protocol:
                UserAgreementFragment.showActivity(getContext());
                break;
        }
    }
}
