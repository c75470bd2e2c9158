/*
 * Shows one content section, chosen by the "type" extra, as category tabs coloured from the
 * "color_code" extra. onCreate sets up the toolbar, the filter buttons and the ad banner, then
 * posts a category request. onPostCompleted turns each eligible category into a VideosFragment tab
 * and builds the pager through setTabAdapter. The sort and type dialogs, tab selection, onResume
 * and setNoMore all act on the fragment of the currently selected tab, looked up in tabList by tab
 * position, so tabList must stay in pager order.
 */
package com.torletor.media.nvdos.status;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.adapters.TabAdapter;
import com.torletor.media.nvdos.status.bean.TabsBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.fragments.SortByFragment;
import com.torletor.media.nvdos.status.fragments.VideoTypeFragment;
import com.torletor.media.nvdos.status.fragments.VideosFragment;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;
import com.torletor.media.nvdos.status.views.CustomTabLayout;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottombarNavigationActivity extends BaseActivity implements
        View.OnClickListener, Response.ErrorListener, Response.Listener<String>,
        SortByFragment.SortByChangeListener, VideoTypeFragment.VideoTypeChangeListener, Listeners.POSTMethodListener
{
    private AppDatabase mDb;
    private CustomTabLayout tabs;
    private ViewPager viewpager;
    /**
     * Section taken from the "type" extra: 1 is videos, 2 is images and anything else is quotes;
     * only 1 ever produces tabs.
     */
    int contentType;
    private ImageView mImgFilterVideoType;
    private ImageView mImgVideoSortBy;
    /**
     * Colour resource id parsed from a string extra and used for the toolbar, the tabs and the
     * status bar.
     */
    int colorCode;
    /**
     * Tabs in pager order; positions from the TabLayout and the ViewPager index straight into this
     * list.
     */
    ArrayList<TabsBean> tabList;

    /**
     * Request to server for get content category listing
     */
    public void getContentCategories()
    {
        Map<String,String> parameter=new HashMap<>();
        parameter.put("statusType",contentType+"");
        parameter.put("refappid",String.valueOf(1));
        // statusType carries contentType, and the trailing 1 matches the action code that
        // onPostCompleted handles.
        StringMethodRequest request=new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_CATEGORIES),parameter,true,this,this,this,1);
        MyApplication.getInstance().addToRequestQueue(request);
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.linearSortBy:
                SortByFragment sortByFragment = new SortByFragment();
                sortByFragment.setOnSortByChangeListener(this);
                sortByFragment.show(getSupportFragmentManager(), "SortByFragment");
                break;
            case R.id.linearVideoType:
                VideoTypeFragment videoTypeFragment = new VideoTypeFragment();
                videoTypeFragment.setOnTypeChangeListener(this);
                videoTypeFragment.show(getSupportFragmentManager(), "VideoTypeFragment");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView so BaseActivity inflates the toolbar; the toolbar field
        // used further down is only assigned on that path.
        setToolbarRequired(true);
        setContentView(R.layout.activity_bottombar);
        // The extra is a decimal string holding a colour resource id, which ContextCompat.getColor
        // resolves below.
        colorCode = Integer.parseInt(getIntent().getStringExtra("color_code"));
        LinearLayout linearVideoType = findViewById(R.id.linearVideoType);
        linearVideoType.setOnClickListener(this);
        LinearLayout linearVideoSortBy = findViewById(R.id.linearSortBy);
        linearVideoSortBy.setOnClickListener(this);
        TextViewFont txtTitle = findViewById(R.id.txtTile);
        contentType = getIntent().getIntExtra("type", 0);
        // Only the videos section shows the sort-by control; the video-type control is hidden in
        // all three branches.
        if (contentType == 1)
        {
            txtTitle.setText(getResources().getString(R.string.label_videos));
            linearVideoType.setVisibility(View.GONE);
            linearVideoSortBy.setVisibility(View.VISIBLE);
        }
        else if (contentType == 2)
        {
            txtTitle.setText(getResources().getString(R.string.label_images));
            linearVideoType.setVisibility(View.GONE);
            linearVideoSortBy.setVisibility(View.GONE);
        }
        else
        {
            txtTitle.setText(getResources().getString(R.string.label_quotes));
            linearVideoType.setVisibility(View.GONE);
            linearVideoSortBy.setVisibility(View.GONE);
        }
        mImgFilterVideoType = findViewById(R.id.imgFilterVideoType);
        mImgFilterVideoType.setColorFilter(Color.WHITE);
        mImgVideoSortBy = findViewById(R.id.imgVideoSortBy);
        mImgVideoSortBy.setColorFilter(Color.WHITE);
        CommonUtils.setStatusBarColor(this,ContextCompat.getColor(this,colorCode));
        tabs = findViewById(R.id.tabs);
        viewpager = findViewById(R.id.viewpager);
        tabs.setBackgroundColor(ContextCompat.getColor(this, colorCode));
        tabList = new ArrayList<>();
        mDb = AppDatabase.getDatabase(BottombarNavigationActivity.this);
        /*************** show banner ads********************/
        LinearLayout linearAdsDetail = findViewById(R.id.linearAdsDetail);
        CommonUtils.showBannerAds(BottombarNavigationActivity.this, linearAdsDetail);
        // The toolbar was assigned by BaseActivity.setContentView above, because the toolbar flag
        // was set first.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorCode));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // Runs repeatedly while a page is dragged. It refreshes the fragment at the
                // pager's current item rather than the page at position, and it expects every tab
                // to hold a VideosFragment.
                VideosFragment videosFragment = (VideosFragment) tabList.get(viewpager.getCurrentItem()).getFragment();
                videosFragment.refreshView();
            }
            @Override
            public void onPageSelected(int position)
            {

            }
            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // Tabs appear only after this request answers through onPostCompleted.
        getContentCategories();
    }

    @Override
    protected void onDestroy()
    {
        // Stores video type 2 and sort 5 again, the values for which videoTypeChange and
        // sortByChange leave the filter icons white, so the next visit starts from them.
        PreferenceManager.getInstance(BottombarNavigationActivity.this).setVideoType(2);
        PreferenceManager.getInstance(BottombarNavigationActivity.this).setVideoSortBy(5);
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {

    }

    @Override
    public void onResponse(String response)
    {
    }
    @Override
    public void onPostCompleted(JSONObject jsonObject, int action) throws JSONException
    {
        // Only action 1, the category request, is handled; a result other than "1" leaves tabList
        // empty and sets no adapter.
        if (action==1)
        {
            String result = jsonObject.getString("result");
            if (result.equalsIgnoreCase("1"))
            {
                JSONArray jsonArray = jsonObject.getJSONArray("contentDetails");
                VideosFragment videosFragment;
                for (int i = 0; i <jsonArray.length() ; i++)
                {
                    JSONObject category = jsonArray.getJSONObject(i);
                    if (contentType == 1)
                    {
                        // A category becomes a tab only in the videos section and only when
                        // videoAvailable is 1. For other sections the loop adds nothing, and
                        // setTabAdapter receives an empty list.
                        if (category.getInt("videoAvailable")==1)
                        {
                            // Written once per added tab, with the same value each time.
                            PreferenceManager.getInstance(BottombarNavigationActivity.this).setVideoType(2);
                            videosFragment = VideosFragment.newInstance(category.getString("categoryId"),0,2,3);
                            tabList.add(new TabsBean(videosFragment,category.getString("categoryTitle")));
                        }
                    }
                }
                setTabAdapter();
            }
        }
    }

    /**
     * Call when user back from another activity for get updated data
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // Skips the refresh until the category response has filled tabList.
        if (tabList!=null && tabList.size()>0)
        {
            Fragment fragment = tabList.get(tabs.getSelectedTabPosition()).getFragment();
            if (fragment instanceof VideosFragment)
            {
                ((VideosFragment)fragment).refreshVideoList();
            }
        }
    }

    /**
     * Call when no more video for load further
     */
    public void setNoMore()
    {
        // Expects at least one tab, because the selected position is used to index tabList.
        Fragment fragment = tabList.get(tabs.getSelectedTabPosition()).getFragment();
        if (fragment instanceof VideosFragment)
        {
            VideosFragment videosFragment = (VideosFragment)fragment;
            videosFragment.showNoMore();
        }
    }

    /**
     * Set tab adapter for add separate tab as per category
     */
    public void setTabAdapter()
    {
        TabAdapter viewPagerAdapter = new TabAdapter(getSupportFragmentManager(), tabList, this);
        // Keeps every page alive: with 5 categories the limit is 5, so switching tabs never
        // destroys a VideosFragment still held in tabList.
        viewpager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        viewpager.setAdapter(viewPagerAdapter);
        tabs.setupWithViewPager(viewpager);
        // More than three tabs scroll; for example, 4 tabs are scrollable while 3 are fixed to
        // fill the width.
        tabs.setTabMode(tabList.size()>3?CustomTabLayout.MODE_SCROLLABLE:CustomTabLayout.MODE_FIXED);
        // Custom views are applied after setupWithViewPager, which rebuilds the tabs from the
        // adapter and would drop views set earlier.
        for (int i = 0; i < tabs.getTabCount(); i++)
        {
            tabs.getTabAt(i).setCustomView(viewPagerAdapter.getTabView(i));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Each newly selected tab clears its no-more marker and reloads its items.
                Fragment fragment = tabList.get(tab.getPosition()).getFragment();
                if (fragment instanceof VideosFragment)
                {
                    VideosFragment videosFragment = (VideosFragment)fragment;
                    videosFragment.hideNoMore();
                    videosFragment.reloadItems();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });
    }

    /**
     * Call when sort by filter changed and call for load videos
     * @param sortBy
     */
    @Override
    public void sortByChange(int sortBy)
    {
        // Filters apply only to the fragment of the currently selected tab.
        Fragment fragment = tabList.get(tabs.getSelectedTabPosition()).getFragment();
        if (fragment instanceof VideosFragment)
        {
            VideosFragment videosFragment = (VideosFragment)fragment;
            // Sort value 5 keeps the icon white; any other value tints it with colorHighlight.
            if (sortBy!=5)
            {
                mImgVideoSortBy.setColorFilter(getResources().getColor(R.color.colorHighlight));
            }
            else
            {
                mImgVideoSortBy.setColorFilter(Color.WHITE);
            }
            videosFragment.loadVideosBySort(sortBy);
        }
    }

    /**
     * Call when video type filter changed and call for load videos
     * @param type
     */
    @Override
    public void videoTypeChange(int type)
    {
        Fragment fragment = tabList.get(tabs.getSelectedTabPosition()).getFragment();
        if (fragment instanceof VideosFragment)
        {
            VideosFragment videosFragment = (VideosFragment)fragment;
            // Type 1 tints the filter icon with colorHighlight; any other type keeps it white.
            if (type==1)
            {
                mImgFilterVideoType.setColorFilter(getResources().getColor(R.color.colorHighlight));
            }
            else
            {
                mImgFilterVideoType.setColorFilter(Color.WHITE);
            }
            videosFragment.loadVideosByStatus(type);
        }
    }
}
