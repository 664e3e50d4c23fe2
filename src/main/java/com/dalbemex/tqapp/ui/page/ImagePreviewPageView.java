/*
 * Shows one full-screen image preview page. The constructor inflates the item layout into this
 * RelativeLayout and looks up the photo view and progress bar. bindItem then starts an
 * asynchronous load through ImageService with memory and disk caching, and an
 * ImagePreviewLoadListener updates the views as the load progresses. A tap on the photo, through
 * ImagePreviewTapListener, finishes the hosting Activity, so the view needs an Activity as its
 * context because closePage casts getContext().
 */
package com.dalbemex.tqapp.ui.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;

import uk.co.senab.photoview.PhotoView;

class ImagePreviewPageView extends RelativeLayout implements View.OnClickListener {

	PhotoView photoView; // for img

	ProgressBar progressBar; // for loadingView

	public ImagePreviewPageView(Context context) {
		super(context);
		initView();
	}

	private void findViews() {
		photoView = (PhotoView) findViewById(R.id.image);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.image_preview_page_item, this);
		findViews();

		// The spinner stays hidden until bindItem starts a load.
		ViewUtils.setVisible(progressBar, false);
		photoView.setOnPhotoTapListener(new ImagePreviewTapListener(this));
	}

	// 关闭页面
	final void closePage() {
		Activity activity = (Activity) getContext();
		if (activity != null) {
			activity.finish();
		}
	}

	private DisplayImageOptions buildDisplayOptions() {
		// RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, which halves the
		// memory of large previews but drops alpha.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default_photo) // resource
				.showImageOnFail(R.drawable.icon_default_photo) // resource
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565);

		return builder.build();
	}

	public void bindItem(ImagePreviewItem item) {
		ViewUtils.setVisible(progressBar, true);
		try {
			// 异步显示图片
			ImageService.loadImage(item.getImageUrl(), this.buildDisplayOptions(), new ImagePreviewLoadListener(this));
		} catch (Exception e) {
			// Exceptions from starting the load are logged and end the progress display.
			LogHelper.error("ImagePreviewAdapter", e.getMessage());
			ViewUtils.setVisible(progressBar, false);
		}
	}

	@Override
	public void onClick(View v) {

		// Both branches close the page, so any click handled here finishes the Activity.
		switch (v.getId()) {
		case R.id.image:
			closePage();
			break;

		default:
			closePage();
			break;
		}
	}
	
	
}
