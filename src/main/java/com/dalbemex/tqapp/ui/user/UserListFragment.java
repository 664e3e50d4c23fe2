/*
 * Base for screens that page through lists of users. It creates a UserListAdapter, keeps the last
 * successful response in listInfo, and holds three response handlers for the first load, refresh
 * and load-more, each bound to this fragment. contentDisplay merges a response into the adapter
 * and sets the footer state. Load-more is allowed only while listInfo reports a next page.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.BaseListAdapter;
import com.dalbemex.common.ui.BaseListFragment;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserGetListResponse;
import com.dalbemex.tqapp.modules.users.UserGetListResponseHandler;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

public abstract class UserListFragment extends BaseListFragment<SimpleUserInfo> {
	private static final String LOG_TAG = "UserListFragment";
	public static final int PAGE_SIZE = 30;
	
	public UserListAdapter listAdapter;

	/**
	 * Starts as an empty response, so hasNextPage can be asked before any data has arrived.
	 */
	protected UserGetListResponse listInfo = new UserGetListResponse();
	
	protected UserGetListResponseHandler dataInitializeHandler = new UserListInitHandler(this);
	
	protected UserGetListResponseHandler dataRefreshHandler = new UserListRefreshHandler(this);
	
	protected UserGetListResponseHandler dataLoadingHandler = new UserListLoadHandler(this);
	
	protected static void showActivity(Context context, Class<?> fragmentClass, Bundle bundle, String title) {
		SimpleBackActivity.showActivity(context, fragmentClass, bundle, title);
	}

	protected void assignViews() {
		super.assignViews();
	}

	/**
	 * On failure only a toast is shown, and the adapter and listInfo keep the previous page. On
	 * success the items are merged according to updateMode, and the new response replaces
	 * listInfo.
	 */
	protected void contentDisplay(UserGetListResponse resp, int updateMode) {
		if(!ApiUtils.isSuccess(resp)) {
			ToastUtils.showToastRes(getContext(), R.string.request_fail);
		} else {
			listAdapter.updateItems(resp.getUsers(), updateMode);
			listInfo = resp;
			LogHelper.debugFormat(LOG_TAG, "返回列表数据：总数=%d, next_cursor=%d, prev_cursor=%d", 
					listInfo.getTotal_number(),
					listInfo.getNext_cursor(),
					listInfo.getPrevious_cursor());

			long total = ApiUtils.getTotalNumber(listInfo);
			// The footer has three states. A total of zero or less shows the empty-list message, a
			// last page shows the all-loaded message, and any other page turns the indeterminate
			// progress off.
			if(total <= 0) {
				listAdapter.showIndeterminateProgress(true);
				listAdapter.setProgressState(R.string.list_data_empty, false);
			} else if(!ApiUtils.hasNextPage(listInfo)) {
				//没有下页，显示“以上为全部”
				listAdapter.showIndeterminateProgress(true);
				listAdapter.setProgressState(R.string.list_data_all, false);
			} else {
				listAdapter.showIndeterminateProgress(false);
			}
		}
	}
	
	@Override
	protected boolean dataLoadingIsAction() {
		return ApiUtils.hasNextPage(listInfo);
	}

	protected int getLayoutId() {
		return R.layout.user_list_fragment;
	}

	@Override
	protected BaseListAdapter<SimpleUserInfo> getListAdapter() {
		return listAdapter;
	}
	
	/**
	 * A hook for subclasses to read their arguments. The base returns early on a null bundle and
	 * reads nothing.
	 */
	protected void initArguments() {
		Bundle arg = getArguments();
		if(arg == null) return;
	}

	@Override
	protected void initVariable(Context context) {
		super.initVariable(context);
		listAdapter = new UserListAdapter(getContext());
		// The adapter exists before arguments are read, so subclass hooks can use it.
		initArguments();
	}

	@Override
	protected void initView(View convertView) {
		super.initView(convertView);
		listAdapter.setErrorClickListener(new UserListRetryListener(this));
	}
	
}
