/*
 * Forwards taps on the photo of an ImagePreviewPageView to its closePage, which finishes the
 * hosting Activity; the tap coordinates are ignored.
 */
package com.dalbemex.tqapp.ui.page;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImagePreviewTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	
	final ImagePreviewPageView pageView;
	ImagePreviewTapListener(ImagePreviewPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public void onPhotoTap(View view, float x, float y) {
		// 点击图片时，返回上一页
		pageView.closePage();
	}
    
}
