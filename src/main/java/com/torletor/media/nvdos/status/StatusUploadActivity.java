/*
 * Sets up the media posting screen as a tabbed pager with one video tab and asks for storage read
 * and write permission. The media path and starting tab come from the launching intent. The path
 * goes to the upload fragment. The tab index selects the pager page. The permission helper must be
 * built with withPermissions before askPermission runs.
 */
package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;

import com.torletor.media.nvdos.status.adapters.TabAdapter;
import com.torletor.media.nvdos.status.bean.TabsBean;
import com.torletor.media.nvdos.status.databinding.ActivityStatusUploadBinding;
import com.torletor.media.nvdos.status.fragments.StatusUploadFragment;
import com.torletor.media.nvdos.status.interfaces.PermissionResult;
import com.torletor.media.nvdos.status.utils.ActivityManagePermission;
import com.torletor.media.nvdos.status.utils.AppLog;
import com.torletor.media.nvdos.status.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Activity class for uploading media files.
 */
public class StatusUploadActivity extends ActivityManagePermission {

    ActivityStatusUploadBinding binding;
    ArrayList<TabsBean> tabList;
    /**
     * Holds the helper built for the two storage permissions and is used by askPermission. It
     * stays null until onCreate assigns it.
     */
    private ActivityManagePermission activityManagePermission;
    /**
     * Media path from the launching intent's path extra, handed to the upload fragment.
     */
    String mediaPath;
    /**
     * Page to show first, from the active_tab extra, 0 when absent.
     */
    int activeTab;

    /**
     * Method that asks for permission to Read and Write to storage.
     */
    public void askPermission() {
        // A granted permission needs no action, and a refusal is only logged. The screen stays
        // open either way.
        activityManagePermission.setPermissionResult(new PermissionResult() {
            @Override
            public void permissionGranted() {
                //Do nothing
            }

            @Override
            public void permissionNotGranted() {
                AppLog.e("Permission Result", "Permission Denied");
            }
        }).requestPermission();
    }

    /**
     * Overridden method from the superclass for initializing the widgets for the layout.
     * @param savedInstanceState saved state of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(R.string.label_post_screen));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status_upload);
        CommonUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorCyanDark));

        activeTab = getIntent().getIntExtra("active_tab", 0);
        mediaPath = getIntent().getStringExtra("path");
        tabList = new ArrayList<>();
        // Only one tab, for videos, is built, and it receives the media path from the intent.
        tabList.add(new TabsBean(StatusUploadFragment
                .newInstance(1, mediaPath, 0, null), getResources().getString(R.string.label_videos)));
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), tabList, this);
        // The offscreen limit equals the page count, so every tab fragment stays alive while the
        // user swipes.
        binding.viewpager.setOffscreenPageLimit(adapter.getCount());
        binding.viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        // More than three tabs scroll, otherwise tabs share the width; with the single tab here
        // the mode is fixed.
        binding.tabs.setTabMode(tabList.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

        // Custom tab views are applied after setupWithViewPager, which creates the tabs they
        // attach to.
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            binding.tabs.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

        // Must run before askPermission, which dereferences activityManagePermission.
        activityManagePermission = withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"});

        binding.viewpager.setCurrentItem(activeTab);

        askPermission();

        CommonUtils.logScreenVisit("Post Screen");
    }
}
