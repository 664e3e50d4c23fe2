/*
 * Implements the launch screen, which chooses between a first-run guide and a short fade-out
 * before opening the main screen. onCreate runs init, which builds the view, attaches the page
 * listener, opens the preference store, picks the path and then runs the application-wide
 * start-up. On first run the guide pager is filled and the flag is cleared at once. Otherwise, or
 * when the guide's last page is tapped, the pager is hidden and the start image fades for two
 * seconds, after which redirectTo opens MainActivity and finishes this activity.
 */
package com.dalbemex.tqapp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.dalbemex.common.config.PreferenceConfig;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 * 
 * <p>
 * 首次启动时显示引导页，之后直接播放启动动画并跳转到主界面。
 */
public class AppStart extends Activity implements ViewPager.OnPageChangeListener ,
		GuideViewListener
{
	/**
	 * The same string names the preference store and the boolean key inside it.
	 */
	private String				firstLogin	= "firstLogin";
	private PreferenceConfig	preferenceConfig;
	private static final String	LOG_TAG		= "AppStart";
	private ViewPager			viewpagerAppGuide;
	private ImageView			startView;

	/**
	 * 添加引导数据
	 */
	private void addGuideData()
	{
		boolean isFirstLogin = preferenceConfig.getBoolean( firstLogin , true );
		LogHelper.debugFormat( LOG_TAG , "AppStart:%s" , isFirstLogin );
		if ( isFirstLogin )
		{
			List<Integer> list = getGuidePictureIds();
			AppStartAdapter adapter = new AppStartAdapter( this , list );
			adapter.setGuideViewListener( this );
			viewpagerAppGuide.setAdapter( adapter );
			// The flag is cleared as soon as the guide is shown, so leaving the guide early still
			// skips it on the next launch.
			preferenceConfig.setBoolean( firstLogin , false );
		}
		else
		{
			viewpagerAppGuide.setVisibility( View.GONE );// 隐藏
			startAnimation();
		}
	}

	/**
	 * 得到引导图片资源ID
	 * 
	 * @return 引导图片资源ID列表
	 */
	private List<Integer> getGuidePictureIds()
	{
		List<Integer> pictureIds = new ArrayList<Integer>();
		TypedArray typedArray = getResources().obtainTypedArray(
				R.array.app_first_guide_value );
		if ( typedArray == null )
			return null;

		for ( int i = 0 ; i < typedArray.length() ; i++ )
		{
			// An entry that is not a resource yields -1 and is still added.
			int id = typedArray.getResourceId( i , -1 );
			pictureIds.add( id );
		}
		typedArray.recycle();
		return pictureIds;
	}

	/**
	 * 初始化方法
	 */
	private void init()
	{
		// initObject must come before addGuideData, which reads preferenceConfig; an exception in
		// any step also skips AppContext.initApplication, since all the steps share one catch.
		try
		{
			initView();
			initListener();
			initObject();
			addGuideData();
			AppContext.initApplication();
		}
		catch ( Exception e )
		{
			LogHelper.logError( LOG_TAG , "init()" , e );
		}
	}

	/**
	 * 初始化监听事件
	 */
	private void initListener()
	{
		viewpagerAppGuide.addOnPageChangeListener( this );// 页面选择监听事件
	}

	/**
	 * 初始化对象
	 */
	private void initObject()
	{
		// 将firstLogin值存在数据框中，以便下次登录时直接跳转到主界面
		preferenceConfig = new PreferenceConfig( this , firstLogin );
	}

	/**
	 * 初始化视图
	 */
	private void initView()
	{
		View view = View.inflate( this , R.layout.activity_appstart , null );
		setContentView( view );
		viewpagerAppGuide = (ViewPager) view
				.findViewById( R.id.viewpager_app_guide );
		startView = (ImageView) view.findViewById( R.id.app_start_view );
	}

	/**
	 * 跳转到主方法
	 */
	final void redirectTo()
	{
		try
		{
			Intent intent = new Intent( this , MainActivity.class );
			startActivity( intent );
		}
		catch ( Exception e )
		{
			LogHelper.logError( LOG_TAG , "redirectTo()" , e );
		}
		// finish runs even if starting MainActivity failed, so this screen closes after the fade
		// either way.
		finish();
	}

	/**
	 * 开始启动页渐隐动画，动画结束后跳转到主界面
	 */
	private void startAnimation()
	{
		AlphaAnimation animation = new AlphaAnimation( 1.0f , 0.0f );
		// A 2000 ms fade from opaque to transparent; fill-after keeps the image hidden until the
		// redirect.
		animation.setDuration( 2000 );
		animation.setFillAfter( true );
		animation.setAnimationListener( new StartAnimationListener( this ) );
		startView.startAnimation( animation );
	}

	// 动画效果处理
	// AlphaAnimation：渐变透明度动画效果
	// 第一个参数：开始值
	// 第二个参数：结束值
	// setDuration动画时间
	// setFillAfter：如果设置为true，控件动画结束时，将保持动画最后时的状态

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		init();
	}

	/**
	 * 滑动状态改变时调用
	 */
	@Override
	public void onPageScrollStateChanged( int state )
	{
	}

	/**
	 * 当前页面滑动时调用
	 */
	@Override
	public void onPageScrolled( int position , float positionOffset , int positionOffsetPixels )
	{

	}

	/**
	 * 新的页面被选中时调用
	 */
	@Override
	public void onPageSelected( int position )
	{

	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onGuideFinished()
	{
		// Does nothing if initView never assigned the pager.
		if ( viewpagerAppGuide != null )
		{
			viewpagerAppGuide.setVisibility( View.GONE );// 隐藏
			startAnimation();
		}
	}

}
