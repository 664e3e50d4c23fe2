/*
 * Security settings page shown inside SimpleBackActivity under the password-change title, with one
 * clickable item that opens the password-change screen.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

public class AccountSecurityFragment extends AppFragment {

    public static void showActivity(Context context) {
        String title = ResourceUtils.getString(context, R.string.actionbar_title_pwd_change);
        // Starts the host activity with an empty argument bundle and a title taken from resources.
        SimpleBackActivity.showActivity(context, AccountSecurityFragment.class, new Bundle(), title);
    }

    //region UI & Event
    private RelativeLayout itemPwdChange;

    @Override
    protected void assignViews() {
        itemPwdChange = (RelativeLayout) this.findViewById(R.id.item_pwd_change);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_security_fragment;
    }

    @Override
    protected void initView(View parentView) {
        // The item's clicks come back to onClick on this fragment.
        ViewUtils.setOnClick(itemPwdChange, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item_pwd_change:
                // Opens the password-change screen with this fragment's context.
                AccountPwdChangeFragment.showActivity(getContext());
                break;
        }
    }
    //endregion
}
