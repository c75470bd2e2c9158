/*
 * A FragmentStatePagerAdapter that shows one page per VideoPlayerFragment in a supplied list.
 * instantiateItem and destroyItem keep a map of the pages that exist right now, so
 * getRegisteredFragment gives null for any page that is not live. updateVideoList swaps in a new
 * fragment list and notifies the pager, which then asks for the count and pages again.
 */
package com.torletor.media.nvdos.status.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.torletor.media.nvdos.status.fragments.VideoPlayerFragment;

import java.util.ArrayList;

public class VideoPlayerAdapter extends FragmentStatePagerAdapter {

    ArrayList<VideoPlayerFragment> fragments;
    private SparseArray<Fragment> registeredFragments = new SparseArray();
    private Context context;

    public VideoPlayerAdapter(FragmentManager fm, Context context, ArrayList<VideoPlayerFragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for positions it holds no fragment for, and it returns the
        // prebuilt instance from the list.
        return fragments.get(position);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The fragment is recorded after the superclass call, because that call may return a
        // fragment it already holds instead of the one in the list.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Being synchronized keeps two list swaps from interleaving. The list reference is replaced,
     * not copied.
     */
    public synchronized void updateVideoList(Context context, ArrayList<VideoPlayerFragment> availableFragments) {
        this.fragments = availableFragments;
        notifyDataSetChanged();
    }
}
