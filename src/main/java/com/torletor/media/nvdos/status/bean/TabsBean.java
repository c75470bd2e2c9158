package com.torletor.media.nvdos.status.bean;

import android.support.v4.app.Fragment;

/**
 * One tab of a pager: its fragment, its title and an optional icon (0 for none).
 */
public class TabsBean
{
    private Fragment fragment;
    private String title;
    private int iconResId;

    public TabsBean(Fragment fragment, String title)
    {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
