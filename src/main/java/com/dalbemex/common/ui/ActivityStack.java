/*
 * Keeps one static stack of open Activities, filled through pushActivity and emptied through
 * removeActivity or the finish methods; every getInstance result shares it.
 */
package com.dalbemex.common.ui;

import android.app.Activity;

import java.util.Stack;

/**
 * 统一管理所有的Activity
 */
public class ActivityStack {
	private ActivityStack() {

	}

	private static ActivityStack instance;

	/** 获得ActivityStack实例 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	private static Stack<Activity> activities = new Stack<Activity>();

	/**
	 * 退出所有Activity
	 */
	public void finishAllActivities() {
		final int size = activities.size();

		// From the top down, since finishing an activity takes it off the stack.
		for (int i = size - 1; i >= 0; i--) {

			if (null != activities.get(i)) {
				finishActivity(activities.get(i));
			}
		}
		activities.clear();
	}

	/**
	 * Finishes only the first Activity, counted from the bottom of the stack, whose class equals
	 * activityClass exactly, so subclasses do not match. The break also matters, because
	 * finishActivity removes from the stack being iterated.
	 */
	public void finishActivityOfClass(Class<?> activityClass) {

		for (Activity activity : activities) {
			if (activity.getClass().equals(activityClass)) {
				finishActivity(activity);
				break;
			}
		}
	}

	/**
	 * 关闭Activity
	 * 
	 * @param activity
	 */
	public void finishActivity(Activity activity) {
		if (null != activity) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
			activities.remove(activity);

		}
	}

	public Activity currentActivity() {
		// Returns the most recently pushed Activity; Stack.lastElement throws
		// NoSuchElementException when the stack is empty.
		return activities.lastElement();
	}

	/** 移除当前Activity */
	public void removeActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
		}
	}

	/** 把Activity入栈 */
	public void pushActivity(Activity activity) {
		activities.add(activity);
	}
}
