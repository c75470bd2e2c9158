/*
 * Pairs a page id and title with the support-library Fragment shown for that page; all three come
 * from the constructor and can be replaced through setters without checks.
 */
package com.torletor.media.nvdos.status.bean;

import android.support.v4.app.Fragment;

public class ViewPagerBean
{
    private int page_id;
    private String page_title;
    /**
     * Holds the Fragment instance itself, keeping it reachable while this bean is referenced.
     */
    private Fragment fragment;

    public ViewPagerBean(int page_id, String page_title, Fragment fragment) {
        this.page_id = page_id;
        this.page_title = page_title;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getPage_id() {
        return page_id;
    }

    public String getPage_title() {
        return page_title;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }
}
