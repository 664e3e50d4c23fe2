/*
 * List adapter base that owns a footer progress view shown below the rows for load-more states.
 * The footer is built in both constructors, returned from createProgressView, and driven by the
 * update callbacks: start shows loading, failure shows an error, and completion passes false to
 * showIndeterminateProgress and resets the footer to normal. setProgressState lets callers set any
 * state directly.
 */
package com.dalbemex.tqapp.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalbemex.common.ui.HolderAdapter;
import com.dalbemex.tqapp.widget.DefaultListViewIndeterminateProgress;

import java.util.ArrayList;

/**
 * 带有list数据的Adapter基类
 */
public abstract class BaseListAdapter<T> extends HolderAdapter<T> {

	/**
	 * Built in both constructors and never reassigned.
	 */
	private DefaultListViewIndeterminateProgress progressView;
	
	public BaseListAdapter(Context context) {
		super(context);
		
		initProgress(context);
	}

	public BaseListAdapter(Context context, ArrayList<T> data) {
		super(context, data);
		
		initProgress(context);
	}
	
	private void initProgress(Context context) {
		progressView = new DefaultListViewIndeterminateProgress(context);
	}
	
	/**
	 * 上划加载数据的显示状态
	 * @param stateValue 加载状态值
	 * @param lockList 是否锁定列表
	 */
	public void setProgressState(int stateValue, boolean lockList) {
		if (progressView != null) {
			// The footer is turned on before its state changes, whatever state is requested.
			showIndeterminateProgress(true);
			progressView.setState(stateValue, lockList);
		}
	}
	
	/**
	 * 设置错误状态的点击重试事件监听
	 * @param listener
	 */
	public void setErrorClickListener(View.OnClickListener listener) {
		if (progressView != null) {
			progressView.setOnErrorClickListener(listener);
		}
	}
	
	/**
	 * 返回底部加载状态视图
	 * @return
	 */
	@Override
	protected View createProgressView(View view, ViewGroup parent) {
		return progressView;
	}

	@Override
	public void dataUpdateCompletion() {
		super.dataUpdateCompletion();
		showIndeterminateProgress(false);
		if (progressView != null) {
			progressView.setNormal();
		}
	}
	
	@Override
	public void dataUpdateStart() {
		super.dataUpdateStart();
		showIndeterminateProgress(true);
		if (progressView != null) {
			progressView.setLoading();
		}
	}
	
	@Override
	public void dataUpdateFailure() {
		super.dataUpdateFailure();
		showIndeterminateProgress(true);
		if (progressView != null) {
			progressView.setError();
		}
	}
	
	/**
	 * 显示底部错误状态
	 */
	public void showErrorState() {
		// Unlike dataUpdateFailure, super is not called, so only the footer changes.
		if (progressView != null) {
			showIndeterminateProgress(true);
			progressView.setError();
		}
	}
	
}
