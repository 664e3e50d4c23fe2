/*
 * Pager adapter that makes one ImagePreviewPageView for each ImagePreviewItem in the list it is
 * given.
 */
package com.dalbemex.tqapp.ui.page;

import android.content.Context;
import android.view.View;

import com.dalbemex.common.ui.BasePagerAdapter;

import java.util.List;

public class ImagePreviewAdapter extends BasePagerAdapter<ImagePreviewItem> {
    private static final String LOG_TAG = "ImagePreviewAdapter";

    public ImagePreviewAdapter(Context context, List<ImagePreviewItem> items) {
        super(context, items);
    }

    @Override
    public View newView(int position) {
        // Builds a new page view on each call and binds it to the item at that position. The
        // context field comes from BasePagerAdapter.
        ImagePreviewItem item = getItem(position);
        ImagePreviewPageView pageView = new ImagePreviewPageView(context);
        pageView.bindItem(item);
        return pageView;
    }
}
