/*
 * Shows a user's home page and the actions that can be taken on it. getShowActivityIntent packs
 * the user id and an optional JSON UserInfo into a bundle that initVariable reads back under the
 * same keys. initView wires the click handlers, sends the home info request and registers with
 * BusService, which onDestroy undoes. onStart draws the page from homeInfo. The overflow button
 * opens one of three option dialogs, chosen from the blacklist flag and the relation.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.DialogUtils;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.bus.users.EventMyUserInfoUpdate;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.im.IMHelper;
import com.dalbemex.tqapp.modules.talks.TalkCallHelper;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponse;
import com.dalbemex.tqapp.modules.users.UserGetHomeInfoResponseHandler;
import com.dalbemex.tqapp.modules.users.UserInfo;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.ui.helps.ReportActivity;

/**
 * 用于显示用户的简要信息。<br/>
 * 该Activity通过 BusService 接收用户信息更新事件。
 */
public class UserHomeActivity extends TitleActivity {

	private final static String LOG_TAG = "UserHomeActivity";

	private UserHomeView userHome;

	private LinearLayout toolbar;
	private Button btnSendMessage;
	private Button btnCallUser;

	private ImageView btnTitleOverflow;
	private TextView btnTitleUserEdit;

	/** 用户id */
	private long userId = 0L;

	/** 获取用户首页内容时的回调 */
	private UserGetHomeInfoResponseHandler getHomeInfoHandler;

	/** 用户首页信息 */
	UserGetHomeInfoResponse homeInfo = new UserGetHomeInfoResponse();

	private boolean isOverloading = false;

	public UserHomeActivity() {
		// The handler is built in the constructor so that it already exists when initView sends
		// the first request through it.
		getHomeInfoHandler = new UserHomeInfoHandler(this);
	}

	/**
	 * 加入黑名单，然后刷新
	 */
	final void addBlack() {
		FriendManager.showAddBlackDialog(this, LoginService.getUserId(), userId, new UserHomeAddBlackListener(this));
	}

	/**
	 * 加为关注，然后刷新
	 */
	final void addFollowing() {
		FriendManager.addFollowingWithCallback(this, LoginService.getUserId(), userId, new UserHomeAddFollowingListener(this));
	}

	final void bindData() {
		// homeInfo starts as an empty response whose user may already be filled from the intent by
		// initVariable, so the page can be drawn before the home info request answers.
		boolean loginUser = LoginService.isLoginUser(userId);
		userHome.bindData(homeInfo);
		bindToolbar(loginUser);
	}

	/**
	 * 设置底部工具栏和标题栏按钮的状态。<br/>
	 * 显示的是当前登录用户时，隐藏工具栏和菜单按钮，显示编辑按钮；其他情况相反
	 */
	private void bindToolbar(boolean loginUser) {
		ViewUtils.setVisible(toolbar, !loginUser);

		if (loginUser) {
			ViewUtils.setVisible(btnTitleOverflow, false);
			ViewUtils.setVisible(btnTitleUserEdit, true);
		} else {
			ViewUtils.setVisible(btnTitleOverflow, true);
			ViewUtils.setVisible(btnTitleUserEdit, false);
		}
	}

	/**
	 * 请求网络，读取用户首页信息
	 */
	private void dataUpdate(long updateUserId) {
		// A false return from UserService.getHomeInfo shows request_fail and leaves the toolbar
		// untouched; true rebinds the toolbar through setRefreshing, and the answer arrives later
		// at getHomeInfoHandler.
		if (UserService.getHomeInfo(updateUserId, getHomeInfoHandler)) {
			setRefreshing();
		} else {
			ToastUtils.showToastRes(this, R.string.request_fail);
		}
	}

	public static Intent getShowActivityIntent(Context context, long userId, UserInfo user) {
		Bundle bundle = new Bundle();

		// Keys arg0 and arg1 must match the keys read in initVariable; arg1 is left out when no
		// user is given.
		bundle.putLong("arg0", userId);
		if (user != null) {
			bundle.putString("arg1", JsonUtils.toJson(user));
		}

		return ActivityHelper.createIntent(context, UserHomeActivity.class, bundle);
	}

	/**
	 * 菜单按钮被点击
	 */
	private void onOverflowClick() {
		boolean loginUser = LoginService.isLoginUser(userId);

		// Nothing is shown for the logged-in user. A blacklisted user gets the blacked menu.
		// Relation 1 or 2 gets the following menu (unfollow), and relation 0 or 3 gets the
		// not-following menu (follow). Any other relation shows no menu.
		if (!loginUser) {
			if (homeInfo.getBlack()) {
				showOverflowOptionBlacked();
			} else {
				switch (homeInfo.getRelation()) {
					case 0:
						showOverflowOptionNotFollowing();
						break;
					case 1:
						showOverflowOptionFollowing();
						break;
					case 2:
						showOverflowOptionFollowing();
						break;
					case 3:
						showOverflowOptionNotFollowing();
						break;
				}
			}
		}
	}

	final void onRefreshComplete() {
		// Only the toolbar state is recomputed here; the page contents are drawn from homeInfo in
		// bindData.
		bindToolbar(LoginService.isLoginUser(userId));
	}

	/**
	 * 移出黑名单，然后刷新
	 */
	final void removeBlack() {
		FriendManager.removeBlack(this, LoginService.getUserId(), userId, new UserHomeRemoveBlackListener(this));
	}

	/**
	 * 取消关注，然后刷新
	 */
	final void removeFollowing() {
		FriendManager.showRemoveFollowingDialog(this, LoginService.getUserId(), userId, new UserHomeRemoveFollowingListener(this));
	}

	final void reportUser() {
		ReportActivity.showUser(this, "UserHomeActivity", userId);
	}

	/**
	 * 正在刷新 <br/>
	 */
	private void setRefreshing() {
		bindToolbar(LoginService.isLoginUser(userId));
	}

	public static void showActivity(Context context, long userId, UserInfo userInfo) {
		ActivityHelper.startActivity(context, getShowActivityIntent(context, userId, userInfo));
	}

	private void showOverflowOptionBlacked() {
		// Offered when the viewed user is blacklisted: follow, remove from blacklist and report,
		// handled by UserHomeFollowMenuListener.
		DialogUtils.showListDialog(this, "", new String[]{"关注TA", "移出黑名单", "举报"},
				new UserHomeFollowMenuListener(this));
	}

	private void showOverflowOptionFollowing() {
		// Offered for relation 1 or 2: unfollow, add to blacklist and report, handled by
		// UserHomeBlackMenuListener.
		DialogUtils.showListDialog(this, "", new String[]{"取消关注", "加入黑名单", "举报"},
				new UserHomeBlackMenuListener(this));
	}

	private void showOverflowOptionNotFollowing() {
		// Offered for relation 0 or 3: follow, add to blacklist and report, handled by
		// UserHomeFollowBlackMenuListener.
		DialogUtils.showListDialog(this, "", new String[]{"关注TA", "加入黑名单", "举报"},
				new UserHomeFollowBlackMenuListener(this));
	}

	@Override
	protected void assignViews() {
		super.assignViews();

		userHome = (UserHomeView) findViewById(R.id.user_home);

		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		btnSendMessage = (Button) findViewById(R.id.btn_message);
		btnCallUser = (Button) findViewById(R.id.btn_call);

		btnTitleOverflow = (ImageView) findViewById(R.id.title_overflow);
		btnTitleUserEdit = (TextView) findViewById(R.id.title_user_edit);
	}

	public void dataUpdate() {
		dataUpdate(userId);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_home_activity;
	}

	/**
	 * 接受Intent中的参数
	 */
	@Override
	protected void initVariable(Context context) {
		super.initVariable(context);

		// userId falls back to 0 both when the bundle lacks arg0 and when there is no bundle at
		// all; the user read from arg1 seeds homeInfo so the page has something to show before the
		// network answer.
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			this.userId = BundleHelper.getLong(bundle, "arg0", 0L);
			this.homeInfo.setUser(BundleHelper.getObject(bundle, "arg1", UserInfo.class));
		} else {
			this.userId = 0L;
		}
	}

	@Override
	protected void initView() {
		super.initView();

		// 首次加载都设置默认值
		setTitle("");

		ViewUtils.setOnClick(this.btnTitleOverflow, this);
		ViewUtils.setOnClick(this.btnTitleUserEdit, this);

		ViewUtils.setOnClick(btnSendMessage, this);
		ViewUtils.setOnClick(btnCallUser, this);

		// The first home info request goes out only after the click handlers are set, and the
		// BusService registration that follows is undone in onDestroy.
		dataUpdate(userId);
		BusService.register(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// super.onClick runs first for every click, and then the four buttons registered in
		// initView are told apart by id.
		switch (view.getId()) {
			case R.id.title_overflow: {
				onOverflowClick();
			}
			break;
			case R.id.title_user_edit: {
				// bindToolbar hides the edit button on other users' pages, and this check also
				// refuses the edit screen if such a click still arrives.
				if (LoginService.isLoginUser(userId)) {
					UserInfoEditFragment.showActivity(this);
				}
			}
			break;
			case R.id.btn_message: {
				// The whole homeInfo is passed, so the result depends on what the home info
				// request has filled in by the time of the click.
				IMHelper.openChatIfFriend(this, homeInfo);
			}
			break;
			case R.id.btn_call: {
				TalkCallHelper.callFriendById(this, userId);
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Unregistering stops onEventMyUserInfoUpdate from reaching an activity that has been
		// destroyed.
		BusService.unregister(this);
	}

	@Subscribe
	public void onEventMyUserInfoUpdate(EventMyUserInfoUpdate event) {
		LogHelper.debugFormat(LOG_TAG, "收到事件：%s", event.getClass().getName());

		// Only events about the logged-in user replace homeInfo's user, and only on that user's
		// own page. The screen is redrawn from it on the next onStart.
		if (LoginService.isLoginUser(event.getUserInfo()) && LoginService.isLoginUser(userId)) {
			homeInfo.setUser(event.getUserInfo());
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Every return to the foreground redraws both the page and the toolbar from the current
		// homeInfo and userId.
		bindData();
	}
}
