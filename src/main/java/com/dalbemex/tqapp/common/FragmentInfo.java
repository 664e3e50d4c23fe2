/*
 * Mutable descriptor of one page: a numeric id, the string-resource id of its title and the
 * fragment class to show. FragmentConfig builds the fixed instances with the three-argument
 * constructor.
 */
package com.dalbemex.tqapp.common;

import com.dalbemex.common.bean.BaseEmptyInfo;

public class FragmentInfo extends BaseEmptyInfo {

    private int id;
    /**
     * Holds a string resource id (an R.string value), not text; it must be resolved through
     * resources before display.
     */
    private int title;
    private Class<?> fragment;

    /**
     * Leaves id and title at 0 and fragment null until the setters fill them in.
     */
    public FragmentInfo() {

    }

    public FragmentInfo(int pageId, int pageTitle, Class<?> pageFragment) {
        this.id = pageId;
        this.title = pageTitle;
        this.fragment = pageFragment;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public void setFragment(Class<?> fragment) {
        this.fragment = fragment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
