/*
 * Binds one folder row in the folder picker. Each row shows the folder name, a thumbnail loaded
 * from the folder's first image path, and the image count followed by a Chinese count suffix.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.content.Context;

import com.dalbemex.common.ui.ItemListAdapter;
import com.dalbemex.tqapp.R;

import java.util.List;

class ImageFolderAdapter extends ItemListAdapter<ImageFloderInfo> {

    final ImageFolderView panel;
    ImageFolderAdapter(ImageFolderView panel, Context context, List<ImageFloderInfo> folders, int itemLayoutId){
        super (context,folders,itemLayoutId);
        this.panel = panel;

    }

    @Override
    public void bindItem(ViewHolder helper, ImageFloderInfo item)
    {
        helper.setText(R.id.id_dir_item_name, item.getName());
        helper.loadImage(R.id.id_dir_item_image, item.getFirstImagePath());
        helper.setText(R.id.id_dir_item_count, item.getCount()+"张");
    }
}
