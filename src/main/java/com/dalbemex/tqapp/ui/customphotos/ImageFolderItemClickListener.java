/*
 * Passes a tap on a folder row to the popup's select listener, along with the folder at the tapped
 * position in the popup's items list.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.view.View;
import android.widget.AdapterView;

class ImageFolderItemClickListener implements AdapterView.OnItemClickListener {

    final ImageFolderView panel;
    ImageFolderItemClickListener(ImageFolderView panel){
        this.panel = panel;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If no listener has been registered, the tap is ignored.
        if( panel.selectListener != null){
            panel.selectListener.selected(panel.items.get(position));
        }
    }
}
