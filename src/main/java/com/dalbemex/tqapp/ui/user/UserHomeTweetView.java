/*
 * Shows one tweet on a user's home page as either its picture or its text, never both. Every
 * constructor inflates user_home_tweet_item into this layout and looks up the image and text
 * children. bindData then picks which child is visible from the tweet's image field.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.modules.users.UserHomeTweetInfo;
import com.dalbemex.tqapp.modules.users.UserInfo;
import com.dalbemex.tqapp.widget.TweetTextView;

/**
 * 用于在用户首页显示一条推文的视图
 */
public class UserHomeTweetView extends RelativeLayout {

	private static final String LOG_TAG = "UserHomeTweetView";

	/**
	 * Shared by every instance: a default photo is shown while loading and on failure, images are
	 * cached in memory but not on disk, decoded as RGB_565 and downsampled by whole-number
	 * factors.
	 */
	private static DisplayImageOptions ImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R
			.drawable.icon_default_photo).showImageOnFail(R.drawable.icon_default_photo)
			.cacheInMemory(true).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType
					.IN_SAMPLE_INT).build();

	private ImageView image;
	private TweetTextView text;

	public UserHomeTweetView(Context context) {
		super(context);
		init();
	}

	public UserHomeTweetView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init();
	}

	public UserHomeTweetView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init();
	}

	private void assignViews() {
		image = (ImageView) findViewById(R.id.image);
		text = (TweetTextView) findViewById(R.id.text);
	}

	private void init() {
		//加载布局，并获取子视图
		LayoutInflater.from(getContext()).inflate(R.layout.user_home_tweet_item,
				this);
		// Must follow the inflate, since the children only exist once the layout has been added to
		// this view.
		assignViews();
	}

	/**
	 * 数据绑定到现有视图
	 */
	public void bindData(UserHomeTweetInfo info, UserInfo user) {
		if (info != null) {
			// A non-empty image wins even when the tweet also has text; the text is then hidden
			// and not bound.
			if (!TextUtils.isEmpty(info.getImage())) {
				ViewUtils.setVisible(image, true);
				ViewUtils.setVisible(text, false);
				try {
					ImageService.getImageLoader().displayImage(info
							.getImage(), image, ImageOptions);
				} catch (Exception ex) {
					// A failure thrown by the image loader is only reported, and the image view
					// stays visible.
					CrashHandler.reportError(
							"ImageService.getImageLoader()" +
									".displayImage", ex);
				}
			} else {
				ViewUtils.setVisible(image, false);
				ViewUtils.setVisible(text, true);
				text.bindData(info.getText());
			}
		} else {
			ViewUtils.setVisible(image, false);
			ViewUtils.setVisible(text, false);
		}
	}
}
