/*
 * Pager adapter that turns a list of drawable ids into guide pages, one image per page, and
 * reports the end of the guide when the last page's image is tapped. setGuideViewListener must be
 * called before that tap, since onClick calls the listener directly.
 */
package com.dalbemex.tqapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalbemex.common.ui.BasePagerAdapter;

import java.util.List;

/**
 * 引导页的适配器
 * 
 */
public class AppStartAdapter extends BasePagerAdapter<Integer> implements
		View.OnClickListener
{
	public static final String		LOG_TAG	= "AppStartAdapter";

	private LayoutInflater			inflater;

	private GuideViewListener		guideViewListener;

	/** 开始 */
	private ImageView				imgAppStart;

	public AppStartAdapter( Context context , List<Integer> list )
	{
		super( context , list );
		inflater = LayoutInflater.from( context );
	}

	/**
	 * 初始化view和点击事件
	 */
	private void initViewAndClick( View view , int pos , int id )
	{
		// The field is overwritten by each newView, so it refers to the most recently built page.
		imgAppStart = (ImageView) view.findViewById( R.id.img_app_start );
		imgAppStart.setImageResource( id );
		// Only the last position gets the click listener; e.g. with three ids, that is position 2.
		if ( pos == getCount() - 1 )
		{
			imgAppStart.setOnClickListener( AppStartAdapter.this );
		}
	}

	@Override
	public View newView( int pos )
	{
		int id = getItem( pos );
		View view = inflater.inflate( R.layout.item_viewpager_app_start_guide ,
				null , false );
		initViewAndClick( view , pos , id );
		return view;
	}

	@Override
	public void onClick( View v )
	{
		guideViewListener.onGuideFinished();
	}

	public void setGuideViewListener( GuideViewListener guideViewListener )
	{
		this.guideViewListener = guideViewListener;
	}

}
