package com.dalbemex.tqapp.ui.customphotos;

/** 用于ImageView 内Image 显示的大小 */
class ImageSize {
    /**
     * Target pixel size for decoding; getImageViewSize always fills both values with positive
     * numbers.
     */
    int width;
    int height;
}
