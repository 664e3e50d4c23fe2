/*
 * Hosts three tab fragments in R.id.main_content and five entry views, all routed through one
 * onClick. initView wires the clicks, shows the first tab, then registers on the bus, and
 * onDestroy unregisters. The tabs array and currentTab are the shared state: showTab swaps the
 * fragment in and marks the matching tab view selected, while resetTabs rebuilds all three
 * fragments. Bus events set the unread badge from IM counts, and an identity change clears the
 * badge and rebuilds the tabs on the tab that was showing.
 */
package com.dalbemex.tqapp.ui.main;

import android.support.v4.app.Fragment;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.dalbemex.tqapp.AppContext;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppActivity;
import com.dalbemex.tqapp.bus.accounts.EventAccountIdentityChange;
import com.dalbemex.tqapp.bus.im.EventIMUnreadChange;
import com.dalbemex.tqapp.common.FragmentConfig;
import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.core.AppPermissions;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.im.ChatNavigator;
import com.dalbemex.tqapp.ui.app.AppFeedbackActivity;
import com.dalbemex.tqapp.ui.friend.FriendMainFragment;
import com.dalbemex.tqapp.ui.room.RoomHomeFragment;
import com.dalbemex.tqapp.ui.tweet.TweetsMainFragment;
import com.dalbemex.tqapp.widget.ViewNewsNumber;

/**
 * 主界面: the tweets, friends and rooms tabs, and the entries to the user's own home, messages,
 * settings, about and feedback.
 */
public class MainActivity extends AppActivity {
    /**
     * A tab's position here must match its fragment's position in tabs and the index onClick
     * passes to showTab, because showTab uses it to pick which view to select.
     */
    private static final int[] TAB_IDS = {R.id.tab_tweets, R.id.tab_friends, R.id.tab_rooms};
    private static final int[] ENTRY_IDS = {R.id.main_user_home, R.id.main_messages, R.id.main_settings,
            R.id.main_about, R.id.main_feedback};

    private Fragment[] tabs;
    /**
     * -1 matches no tab, so the first showTab after creation or a reset always goes ahead.
     */
    private int currentTab = -1;
    private ViewNewsNumber newsNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void assignViews() {
        newsNumber = (ViewNewsNumber) findViewById(R.id.main_news_number);
    }

    @Override
    protected void initView() {
        super.initView();
        for (int id : TAB_IDS) {
            setOnClick(findViewById(id));
        }
        for (int id : ENTRY_IDS) {
            setOnClick(findViewById(id));
        }
        resetTabs(0);
        // Registered here and unregistered in onDestroy, so bus events reach the badge and tabs
        // only while the activity exists.
        BusService.register(this);
    }

    /**
     * New tab fragments, so that they load again for the current identity.
     */
    private void resetTabs(int index) {
        tabs = new Fragment[]{new TweetsMainFragment(), new FriendMainFragment(), new RoomHomeFragment()};
        // Without this reset, showTab would see the same index and return early, leaving the old
        // fragment for the previous identity on screen.
        currentTab = -1;
        showTab(index);
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so its fragment is not replaced by itself.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        // commitAllowingStateLoss lets the swap go through even after the activity's state was
        // saved, for example when a bus event arrives in the background. A swap made then may be
        // lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, tabs[index])
                .commitAllowingStateLoss();
        // Selects exactly one tab view. For index 1, tab_friends is selected and tab_tweets and
        // tab_rooms are cleared.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_tweets:
                showTab(0);
                break;
            case R.id.tab_friends:
                showTab(1);
                break;
            case R.id.tab_rooms:
                showTab(2);
                break;
            case R.id.main_user_home:
                // The user home and messages entries go through checkIsLogin, while settings,
                // about and feedback open without it.
                if (LoginService.checkIsLogin(this)) {
                    PageLauncher.showUserHome(this, LoginService.getUserId());
                }
                break;
            case R.id.main_messages:
                if (LoginService.checkIsLogin(this)) {
                    ChatNavigator.openConversationList(this);
                }
                break;
            case R.id.main_settings:
                PageLauncher.showPage(this, FragmentConfig.appSettingsInfo);
                break;
            case R.id.main_about:
                PageLauncher.showPage(this, FragmentConfig.aboutInfo);
                break;
            case R.id.main_feedback:
                AppFeedbackActivity.showActivity(this);
                break;
            default:
                // Clicks on any other view fall back to AppActivity's handler.
                super.onClick(view);
                break;
        }
    }

    @Subscribe
    public void onEventIMUnreadChange(EventIMUnreadChange event) {
        // The count comes from UnreadCountTask, which sends 0 when no IM kit exists.
        newsNumber.bindData(event.getUnreadCount());
    }

    @Subscribe
    public void onEventAccountIdentityChange(EventAccountIdentityChange event) {
        // The badge is cleared first, then the fragments are rebuilt on the tab that was showing.
        // If currentTab was 2, the rooms tab is shown again.
        newsNumber.bindData(0);
        resetTabs(currentTab);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to AppPermissions after the default handling.
        AppPermissions.requestPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Back never just closes this activity; AppContext.exit is called instead.
        AppContext.exit();
    }

    @Override
    public void onDestroy() {
        BusService.unregister(this);
        super.onDestroy();
    }
}
