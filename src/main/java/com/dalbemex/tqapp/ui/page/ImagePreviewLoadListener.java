/*
 * Reflects image-loader progress on an ImagePreviewPageView by writing to its package-visible
 * photoView and progressBar fields. The spinner shows when loading starts and hides on completion,
 * failure or cancellation, and the loaded bitmap or a default icon is set on the photo view.
 */
package com.dalbemex.tqapp.ui.page;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;

class ImagePreviewLoadListener extends SimpleImageLoadingListener {
	final ImagePreviewPageView pageView;
	ImagePreviewLoadListener(ImagePreviewPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		ViewUtils.setVisible(pageView.progressBar, true);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		pageView.photoView.setImageBitmap(loadedImage);
		ViewUtils.setVisible(pageView.progressBar, false);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On failure the default photo icon replaces the view's content, so the page shows a
		// placeholder rather than an empty view.
		pageView.photoView.setImageResource(R.drawable.icon_default_photo);
		ViewUtils.setVisible(pageView.progressBar, false);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		ViewUtils.setVisible(pageView.progressBar, false);
	}
		
}
