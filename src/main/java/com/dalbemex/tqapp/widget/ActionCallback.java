/*
 * Declares a single callback, onAction, which takes no arguments and returns nothing.
 */
package com.dalbemex.tqapp.widget;

public interface ActionCallback {
	void onAction();
}
