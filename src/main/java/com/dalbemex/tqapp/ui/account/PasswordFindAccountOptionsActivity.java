/*
 * Lets the user choose one of several accounts found during password recovery. showActivity
 * serialises the account list and token into the bundle, and initVariable reads them back and
 * binds them to the list adapter. Tapping a row checks only that row, enables Next and remembers
 * the account. Next then opens the security-question screen or the reset-password screen,
 * depending on the account's is_question flag. The screen registers on the bus in initView,
 * unregisters in onDestroy, and closes itself when an EventPasswordFindState with state 0 arrives.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.BaseActivity;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.accounts.EventPasswordFindState;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.accounts.PasswordFindAccountInfo;

import java.io.Serializable;
import java.util.List;

public class PasswordFindAccountOptionsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final String LOG_TAG = "PasswordFindAccountOptionsActivity";
    /**
     * Null when the bundle has no "arg0"; bindData then leaves the list without an adapter.
     */
    private List<PasswordFindAccountInfo> accountInfos;
    /**
     * Null until a row is tapped, and checkQuest does nothing while it is null.
     */
    private PasswordFindAccountInfo accountInfo;
    /**
     * Null when showActivity was given a null or empty token, because "arg1" is stored only
     * otherwise.
     */
    private String verifyToken;
    private PasswordFindAccountAdapter adapter;
    private Button btnNext;
    private ListView listViewAccount;

    private void bindData() {
        if (accountInfos != null) {
            adapter = new PasswordFindAccountAdapter(this, accountInfos);
            listViewAccount.setAdapter(adapter);
        }
    }

    public static void showActivity(Context context, List<PasswordFindAccountInfo> accountInfos, String verifyToken) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's List to be Serializable; otherwise it throws
        // ClassCastException here.
        bundle.putSerializable("arg0", (Serializable) accountInfos);
        if (verifyToken != null && !verifyToken.equals(""))
            bundle.putString("arg1", verifyToken);
        ActivityHelper.startActivityWithBundle(context, PasswordFindAccountOptionsActivity.class, bundle);
    }

    //region UI & Event
    protected void assignViews() {
        this.btnNext = (Button) this.findViewById(R.id.btn_next_account_options);
        this.listViewAccount = (ListView) this.findViewById(R.id.listv_accounts_password_find);
    }

    protected void checkQuest() {
        // Next has no effect until a row has been chosen.
        if (this.accountInfo != null) {
            boolean isQuestion = accountInfo.is_question();
            String account = this.accountInfo.getAccount();
            // The account's flag picks the question screen or direct reset; both receive the same
            // account and token.
            if (isQuestion)
                PasswordFindStep3VerifyAnswerActivity.showActivity(this, account, verifyToken);
            else
                PasswordFindStep4ResetPwdActivity.showActivity(this, account, verifyToken);
        }
    }

    protected int getLayoutId() {
        return R.layout.password_find_account_options_list;
    }

    protected void initVariable(Context context) {
        super.initVariable(context);
        Bundle bundle = this.getArguments();
        this.verifyToken = bundle.getString("arg1");
        this.accountInfos = (List<PasswordFindAccountInfo>) bundle.getSerializable("arg0");
        // Binding here relies on listViewAccount already being assigned by assignViews.
        this.bindData();
    }

    protected void initView() {
        ViewUtils.setOnClick(this.btnNext, this);
        this.listViewAccount.setOnItemClickListener(this);
        // Paired with the unregister in onDestroy so the bus stops delivering to a destroyed
        // screen.
        BusService.register(this);
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next_account_options:
                checkQuest();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusService.unregister(this);
    }

    @Subscribe
    public void onEventPasswordFindState(final EventPasswordFindState event) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s,State=%d", event.getClass().getName(), event.getState());
        // Only state 0 closes the screen; any other state is just logged.
        if (event.getState() == 0) {
            this.finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Single choice: only the clicked row stays checked and every other row is cleared.
        for (int j = 0; j < accountInfos.size(); j++) {
            // With three accounts and position 1, setChecked receives (0,false), (1,true),
            // (2,false).
            this.adapter.setChecked(j, j == position);
            this.adapter.notifyDataSetChanged();
        }
        // Next becomes usable and turns blue on the first pick; later picks keep it that way.
        this.btnNext.setEnabled(true);
        this.btnNext.setBackgroundResource(R.drawable.btn_blue_selector);
        // The chosen account is taken from the adapter at the tapped position and read later by
        // checkQuest.
        this.accountInfo = (PasswordFindAccountInfo) this.adapter.getItem(position);
    }

    //endregion
}
