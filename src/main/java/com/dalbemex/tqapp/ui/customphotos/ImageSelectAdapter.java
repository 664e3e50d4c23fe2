/*
 * Grid adapter that shows image thumbnails, each with a select toggle. The selection is kept in
 * selectedPaths as full paths, and each toggle goes through an ImageSelectClickListener built per
 * row.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.dalbemex.common.ui.ItemListAdapter;
import com.dalbemex.tqapp.R;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter  extends ItemListAdapter<String>{

    SelectedPicListener selectListener;
    /**
     * Null means each item is already a full path. Otherwise items are file names inside this
     * folder and are joined to it with a slash.
     */
    String dirPath;
    ArrayList<String> selectedPaths = new ArrayList<>();
    int maxCount;

    public ImageSelectAdapter(int maxCount,Context context, List<String> images, ArrayList<String>selectedPaths,int itemLayoutId,String dirPath,SelectedPicListener selectListener) {
        super(context, images, itemLayoutId);
        this.dirPath = dirPath;
        this.selectListener = selectListener;
        this.maxCount = maxCount;
        // The caller's list itself is stored, so selections made here are visible to the caller
        // and survive rebinding.
        this.selectedPaths = selectedPaths;
    }

    @Override
    public void bindItem(ViewHolder holder, final String imagePath) {


        // Rows are recycled. The placeholder image, the unselected icon and the cleared colour
        // filter reset any state left from the previous item before the new image loads.
        holder.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
        holder.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);
        if(dirPath==null){
            holder.loadImage(R.id.id_item_image, imagePath);
        }
        else{
            holder.loadImage(R.id.id_item_image,dirPath+"/"+imagePath);
        }

        final ImageView imageView = holder.findView(R.id.id_item_image);
        final ImageView selectIcon = holder.findView(R.id.id_item_select);

        imageView.setColorFilter(null);
        //设置选择按钮的点击事件

        selectIcon.setOnClickListener(new ImageSelectClickListener(this,imagePath,selectIcon,imageView));
        // The key is built the same way as in ImageSelectClickListener, so a path selected there
        // is found here. For example, dir /a with item b.jpg gives /a/b.jpg, which is then shown
        // dimmed and selected.
        String path;
        if(dirPath==null){
            path = imagePath;
            if(selectedPaths.contains(path)){
                selectIcon.setImageResource(R.drawable.pictures_selected);
                imageView.setColorFilter(Color.parseColor("#77000000"));
            }
        }
        else{
            path = dirPath+"/"+imagePath;
            if(selectedPaths.contains(path)){
                selectIcon.setImageResource(R.drawable.pictures_selected);
                imageView.setColorFilter(Color.parseColor("#77000000"));
            }
        }

    }

}
