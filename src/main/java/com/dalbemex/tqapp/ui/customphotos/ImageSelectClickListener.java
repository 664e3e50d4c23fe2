/*
 * Toggles one image's selection when its select icon is tapped. It updates the adapter's shared
 * selectedPaths, the icon and the thumbnail dimming, then reports the new selection to the
 * adapter's SelectedPicListener.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;

class ImageSelectClickListener implements View.OnClickListener {

    final ImageSelectAdapter adapter;
    final String imagePath;
    final ImageView selectIcon;
    final ImageView thumbnail;
    ImageSelectClickListener(ImageSelectAdapter adapter, String imagePath, ImageView selectIcon, ImageView thumbnail){
        this.adapter= adapter;
        this.imagePath = imagePath;
        this.selectIcon = selectIcon;
        this.thumbnail = thumbnail;
    }
    @Override
    public void onClick(View v) {

        // 已经选择过该图片
        String path;
        if(adapter.dirPath==null){
            path = imagePath;
        }
        else{
            path = adapter.dirPath+"/"+imagePath;
        }
        // Removing is always allowed, but adding only while below maxCount. With maxCount 9 and
        // nine images selected, tapping a new image shows a toast and returns without notifying
        // the listener. Tapping a selected image drops the count to eight.
        if (adapter.selectedPaths.contains(path))
        {
            adapter.selectedPaths.remove(path);
            selectIcon.setImageResource(R.drawable.picture_unselected);
            thumbnail.setColorFilter(null);
        } else if (adapter.selectedPaths.size()< adapter.maxCount)
        // 未选择该图片
        {
            adapter.selectedPaths.add(path);
            selectIcon.setImageResource(R.drawable.pictures_selected);
            thumbnail.setColorFilter(Color.parseColor("#77000000"));
        }
        else if(adapter.selectedPaths.size() >= adapter.maxCount){
            ToastUtils.showToastText(adapter.context, "你最多可以选择" + adapter.maxCount + "张图片");
            return;
        }
        // Reached after both an add and a remove.
        adapter.selectListener.selectedPicControl(adapter.selectedPaths, adapter.maxCount);
    }
}
