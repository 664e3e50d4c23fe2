/*
 * Popup window that lists image folders and reports the tapped one to an ImageFolderSelectListener
 * set by the caller. initViews attaches an ImageFolderAdapter over the items. initData then adds
 * the click listener, so it needs the ListView that initViews found.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.view.View;
import android.widget.ListView;

import com.dalbemex.tqapp.R;

import java.util.List;

/**
 * 选择图片文件夹
 */
public class ImageFolderView extends BasePopupWindow<ImageFloderInfo>{

    private ListView listView;
    /**
     * Package-private so ImageFolderItemClickListener can read it. It may stay null, and then taps
     * do nothing.
     */
    ImageFolderSelectListener selectListener;

    public ImageFolderView(int width, int height, List<ImageFloderInfo> items, View contentView) {
        super(contentView, width, height, true, items);
    }

    @Override
    protected void initArgs(Object... args) {

    }

    @Override
    public void initViews() {
        listView = (ListView)findView(R.id.id_list_dir);
        listView.setAdapter(new ImageFolderAdapter(this,context, items,R.layout.item_tweet_photo_file_selected));
    }

    public void setSelectListener(ImageFolderSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void initData() {
        listView.setOnItemClickListener(new ImageFolderItemClickListener(this));
    }

    @Override
    public void initEvents() {

    }


}
