package com.torletor.media.nvdos.status;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import com.torletor.media.nvdos.status.adapters.FriendsStatusesAdapter;
import com.torletor.media.nvdos.status.bean.Status;
import com.torletor.media.nvdos.status.fragments.ForYouVideosFragment;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: the For You feed, and a menu that opens the other screens. Entries that need a
 * signed-in user open the sign-in screen instead while nobody is signed in.
 */
public class MainActivity extends BaseActivity {
    /**
     * The stored user id the feed was fetched with; the feed is fetched again once it changes.
     */
    private String feedUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setBackKeyNotReq(true);
        setToolbarTitle(getResources().getString(R.string.app_name));
        setContentView(R.layout.activity_main);
        setFriendsStatuses();
        feedUserId = PreferenceManager.getInstance(this).getUserId();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ForYouVideosFragment()).commit();
        }
        CommonUtils.logScreenVisit("Home Screen");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sign-in entry shows only while signed out, which may have changed on another screen.
        invalidateOptionsMenu();
        // Likes and follows in the cards belong to the user they were fetched for.
        if (!feedUserId.equals(PreferenceManager.getInstance(this).getUserId())) {
            feedUserId = PreferenceManager.getInstance(this).getUserId();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ForYouVideosFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_sign_in).setVisible(!isSignedIn());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String userId = PreferenceManager.getInstance(this).getUserId();
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_categories:
                intent = new Intent(this, BottombarNavigationActivity.class)
                        .putExtra("color_code", String.valueOf(R.color.colorPrimary)).putExtra("type", 1);
                break;
            case R.id.action_notifications:
                intent = new Intent(this, NotificationActivity.class);
                break;
            case R.id.action_upload:
                intent = new Intent(this, StatusUploadActivity.class);
                break;
            case R.id.action_my_profile:
                intent = new Intent(this, ProfileActivityFullScroll.class).putExtra("flag", 1).putExtra("user_id", userId);
                break;
            case R.id.action_my_statuses:
                intent = new Intent(this, MyWhatsappStatusActivity.class);
                break;
            case R.id.action_interests:
                intent = new Intent(this, ChangeCategoryActivity.class);
                break;
            case R.id.action_languages:
                intent = new Intent(this, ChangeLanguageActivity.class);
                break;
            case R.id.action_change_password:
                intent = new Intent(this, ChangePasswordActivity.class);
                break;
            case R.id.action_web_page:
                intent = new Intent(this, WebviewActivity.class).putExtra("title", getResources().getString(R.string.label_web_page))
                        .putExtra("url", PreferenceManager.getInstance(this).getStringValue("ShareWebsiteURL"));
                break;
            case R.id.action_sign_in:
                intent = new Intent(this, LoginActivity.class).putExtra("request_from", true);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Notifications, upload, own profile and password belong to an account.
        boolean needsUser = item.getItemId() == R.id.action_notifications || item.getItemId() == R.id.action_upload
                || item.getItemId() == R.id.action_my_profile || item.getItemId() == R.id.action_change_password;
        if (needsUser && !isSignedIn()) {
            intent = new Intent(this, LoginActivity.class).putExtra("request_from", true);
        }
        // Sign-in hands back RESULT_OK and returns to this screen, whose menu onResume updates.
        if (intent.getBooleanExtra("request_from", false)) {
            startActivityForResult(intent, 7);
        } else {
            startActivity(intent);
        }
        return true;
    }

    /**
     * The row of saved statuses: the first entry opens MyWhatsappStatusActivity (the adapter does
     * that), the others are the status directory's videos, newest first, and play full screen.
     */
    private void setFriendsStatuses() {
        final ArrayList<Status> statuses = new ArrayList<>();
        statuses.add(new Status(Constants.STATUS_DIRECTORY, "", ""));
        File[] files = Constants.STATUS_DIRECTORY.listFiles();
        if (files != null) {
            Arrays.sort(files, (lhs, rhs) -> Long.compare(rhs.lastModified(), lhs.lastModified()));
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    statuses.add(new Status(file, file.getName(), file.getAbsolutePath()));
                }
            }
        }
        RecyclerView rvFriendsStatuses = findViewById(R.id.rv_friends_statuses);
        rvFriendsStatuses.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFriendsStatuses.setAdapter(new FriendsStatusesAdapter(this, statuses, pos -> startActivity(new Intent(this, FullscreenVideoPlayerActivity.class)
                .putExtra("video_path", statuses.get(pos).getFile().getAbsolutePath()))));
    }

    private boolean isSignedIn() {
        return !PreferenceManager.getInstance(this).getUserId().equals("");
    }
}
