/*
 * Callback that the guide adapter invokes when the last guide page is tapped.
 */
package com.dalbemex.tqapp;

/**
 * 设置GuideAdapter点击事件
 */
public interface GuideViewListener
{
	void onGuideFinished();
}
