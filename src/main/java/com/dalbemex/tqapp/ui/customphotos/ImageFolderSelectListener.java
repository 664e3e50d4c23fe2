/*
 * Callback that receives the folder the user picked from the popup.
 */
package com.dalbemex.tqapp.ui.customphotos;

public interface ImageFolderSelectListener
{
    public void selected(ImageFloderInfo folder);
}
