/*
 * A FragmentStatePagerAdapter built from a list of TabsBean, each of which supplies a page
 * fragment, a title and an optional icon. instantiateItem and destroyItem keep a
 * position-to-fragment map of the pages that currently exist, so getRegisteredFragment returns
 * null for pages that are not live. getTabView builds a custom tab view using the colours set
 * beforehand through setIconColor and setTextColor. Setters called after a tab is built do not
 * change it. setOnSelectView and setUnSelectView recolour an existing custom tab white or grey, so
 * they need tabs whose custom views came from getTabView.
 */
package com.torletor.media.nvdos.status.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.bean.TabsBean;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;

public class TabAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TabsBean> tabs;
    private Context context;
    /**
     * Holds only the pages that are live right now, keyed by their pager position.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private int iconColorResId;
    private int textColorResId;

    public TabAdapter(FragmentManager fm, ArrayList<TabsBean> tabs, Context context) {
        super(fm);
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it has no fragment for the position, and it gets back the
        // instance held in the bean.
        return tabs.get(position).getFragment();
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment it already holds instead of calling getItem, so
        // recording here captures the instance that is actually attached.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed first, so the map never hands out a page the pager has torn down.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextViewFont tv = v.findViewById(R.id.title);
        AppCompatImageView icon = v.findViewById(R.id.iv_icon);
        TabsBean tabsBean = tabs.get(position);

        // An icon id of 0 means the tab has none, and GONE removes the icon's space so the title
        // sits alone.
        if (tabsBean.getIconResId() > 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(tabsBean.getIconResId());
            // A colour of 0 means none was set, so the icon keeps its own colours.
            if (iconColorResId > 0) {
                icon.setColorFilter(ContextCompat.getColor(context, iconColorResId), PorterDuff.Mode.SRC_IN);
            }
        } else {
            icon.setVisibility(View.GONE);
        }

        // As with the icon colour, a text colour of 0 keeps the layout's default.
        if (textColorResId > 0) {
            tv.setTextColor(ContextCompat.getColor(context, textColorResId));
        }
        tv.setText(tabsBean.getTitle());
        return v;
    }

    public void setIconColor(int resId) {
        iconColorResId = resId;
    }

    public void setTextColor(int resId) {
        textColorResId = resId;
    }

    public void setUnSelectView(TabLayout tabLayout, int position) {
        // The position must name a tab whose custom view came from getTabView, because the lookups
        // below expect its title and iv_icon views.
        View v = tabLayout.getTabAt(position).getCustomView();
        TextView title = v.findViewById(R.id.title);
        title.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBE));

        AppCompatImageView icon = v.findViewById(R.id.iv_icon);
        icon.setColorFilter(ContextCompat.getColor(context, R.color.colorGreyBE), PorterDuff.Mode.SRC_IN);
    }

    public void setOnSelectView(TabLayout tabLayout, int position) {
        View v = tabLayout.getTabAt(position).getCustomView();
        TextView title = v.findViewById(R.id.title);
        title.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        AppCompatImageView icon = v.findViewById(R.id.iv_icon);
        icon.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
    }
}
