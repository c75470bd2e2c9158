/*
 * Supplies a ViewPager with pages built from a list of ViewPagerBean, where each bean gives a
 * fragment and a title. The superclass may destroy fragments and build them again as the user
 * swipes, so instantiateItem and destroyItem keep a map from position to the fragment that is live
 * now. getRegisteredFragment reads that map, so it returns the live fragment, or null for pages
 * that are not attached.
 */
package com.torletor.media.nvdos.status.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.torletor.media.nvdos.status.bean.ViewPagerBean;

import java.util.ArrayList;

public class CatLangAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by page position and filled only in instantiateItem. Entries are removed in
     * destroyItem, so the map holds just the pages that are attached.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    private ArrayList<ViewPagerBean> tabs;
    private int iconColorResId;
    private int textColorResId;
    private Context context;

    public CatLangAdapter(FragmentManager fm, ArrayList<ViewPagerBean> tabs, Context context) {
        super(fm);
        this.tabs = tabs;
        this.context = context;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before the superclass tears the page down, so after this
        // getRegisteredFragment returns null for that position.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The superclass calls this only when a page has no fragment it can reuse. The fragment
        // comes straight from the bean at that index.
        return tabs.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getPage_title();
    }

    /**
     * Returns null for a position whose page is not instantiated now, for example a page beyond
     * the pager's offscreen range.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The superclass returns either a fragment it restored or one made through getItem. The
        // instance it returns is stored because, after a state restore, it may not be the fragment
        // the bean holds.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);

        return fragment;
    }

    public void setIconColor(int iconColorResId) {
        this.iconColorResId = iconColorResId;
    }

    public void setTextColor(int textColorResId) {
        this.textColorResId = textColorResId;
    }
}
