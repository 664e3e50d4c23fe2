package com.dalbemex.tqapp.ui.customphotos;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the jpeg and png files the MediaStore scan looks for.
 */
class ImageFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png");
    }
}
