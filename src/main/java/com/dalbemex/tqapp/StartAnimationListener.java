/*
 * Forwards the end of the start-screen fade to AppStart.redirectTo, which opens the main screen;
 * start and repeat events are ignored.
 */
package com.dalbemex.tqapp;

import android.view.animation.Animation;

class StartAnimationListener implements Animation.AnimationListener
{
	final AppStart activity;

	StartAnimationListener( AppStart activity )
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd( Animation animation )
	{
		activity.redirectTo();
	}

	@Override
	public void onAnimationRepeat( Animation animation )
	{

	}

	@Override
	public void onAnimationStart( Animation animation )
	{

	}
}
