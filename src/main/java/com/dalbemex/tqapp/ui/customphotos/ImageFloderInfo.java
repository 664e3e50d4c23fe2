package com.dalbemex.tqapp.ui.customphotos;

import java.util.List;

/**
 * One entry of the folder popup: a directory, or with no directory the list of all images.
 */
public class ImageFloderInfo {
    private String dir;
    private String firstImagePath;
    private String name;
    private int count;
    private List<String> imgPath;

    public String getDir() {
        return dir;
    }

    /**
     * The name shown for the folder is the last segment of its path.
     */
    public void setDir(String dir) {
        this.dir = dir;
        this.name = dir.substring(dir.lastIndexOf("/") + 1);
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getImgPath() {
        return imgPath;
    }

    public void setImgPath(List<String> imgPath) {
        this.imgPath = imgPath;
    }
}
