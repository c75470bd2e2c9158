/*
 * Shows the user's notifications as a paged list, with a sort-by dialog that filters them by
 * action type. Paging state lives in the adapter: getNotification reads nxtpage from it, and
 * onPostCompleted writes back nxtpage, totalPages and the loading flag. Choosing a filter clears
 * the list, resets nxtpage and fetches again with the new actionType. Follow and unfollow results
 * update the row at the adapter's selected position and the shared Constants follower list. A
 * video result opens VideoPlayerActivity. Errors clear the loading flag so paging can ask again.
 */
package com.torletor.media.nvdos.status;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.adapters.NotificationAdapter;
import com.torletor.media.nvdos.status.adapters.VideosAdapter;
import com.torletor.media.nvdos.status.bean.NotificationBean;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.fragments.NotificationSortByFragment;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.JSONParser;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged notification list with a sort-by filter. Each POST is sent with a request code: 1
 * notifications, 2 videos, 3 follow, 4 unfollow, 5 images, 6 quotes. onPostCompleted routes
 * responses on that code.
 */
public class NotificationActivity extends BaseActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, VideosAdapter.OnClickListener, NotificationSortByFragment.SortByChangeListener, Listeners.POSTMethodListener {
    /**
     * Sent as actiontypeid. "" means no filter, and sortByChange sets it to the chosen index as
     * text.
     */
    private String actionType = "";
    private NotificationAdapter adapterNotificationActivity;
    private ImageView mImgVideoSortBy;
    private RecyclerView recyclerViewNotification;
    private TextViewFont txtNoContent;
    /**
     * The same list instance is given to the adapter. Code 1 responses append to it, and
     * sortByChange clears it.
     */
    private List<NotificationBean> notifications = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setContentView(R.layout.activity_notification);
        this.mImgVideoSortBy = findViewById(R.id.imgVideoSortBy);
        // White is the tint used when no filter is set. sortByChange switches it to yellow when a
        // filter is active.
        this.mImgVideoSortBy.setColorFilter(Color.WHITE);
        this.txtNoContent = findViewById(R.id.txtNoContent);
        findViewById(R.id.linearSortBy).setOnClickListener(this);
        this.recyclerViewNotification = findViewById(R.id.recyclerViewNotification);
        this.recyclerViewNotification.setLayoutManager(new LinearLayoutManager(this));
        this.adapterNotificationActivity = new NotificationAdapter(this, this.notifications, this.recyclerViewNotification);
        this.recyclerViewNotification.setAdapter(this.adapterNotificationActivity);
        // The first page is requested with a dialog, before the load-more listener is attached.
        getNotification(true, this.actionType);
        this.adapterNotificationActivity.setOnLoadMoreListener(new NotificationAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to a Handler runs the next-page fetch on a later main-loop turn, not
                // inside the adapter's callback. That fetch shows no dialog; onPostCompleted
                // notifies each row it adds.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads actionType when the runnable runs, so a filter chosen in between
                        // is used.
                        NotificationActivity.this.getNotification(false, NotificationActivity.this.actionType);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linearSortBy) {
            NotificationSortByFragment sortByFragment = new NotificationSortByFragment();
            // The activity is the listener, so the chosen item comes back through sortByChange.
            sortByFragment.setOnSortByChangeListener(this);
            sortByFragment.show(getSupportFragmentManager(), "SortByFragment");
        }
    }

    /**
     * The page to request comes from the adapter, which onPostCompleted updates with the server's
     * nxtpage. Responses come back as request code 1, queued with the 10 s default tag.
     */
    public void getNotification(boolean isShowDialog, String actionTypeId) {
        Map<String, String> params = new HashMap<>();
        params.put("loggeduserid", PreferenceManager.getInstance(this).getUserId());
        // The page comes from the adapter, so a call made before the previous response has set
        // nxtpage asks for the same page again.
        params.put("nxtpage", this.adapterNotificationActivity.getNxtpage());
        params.put("actiontypeid", actionTypeId);
        // refappid is always "1" in these requests.
        params.put("refappid", String.valueOf(1));
        StringMethodRequest stringMethodRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_NOTIFICATION), params, isShowDialog, this, this, this, 1);
        // This overload tags the request with the application's default tag and a 10 s timeout
        // with one retry at 20 s.
        MyApplication.getInstance().addToRequestQueue(stringMethodRequest);
    }

    public void followUser(String otherUserId, int isFollow) {
        // isFollow 1 sends code 3, and any other value sends code 4. Example: isFollow 0 gives
        // code 4, so onPostCompleted clears the following flag.
        CommonUtils.setFollowers(this, otherUserId, isFollow, this, this, this, isFollow == 1 ? 3 : 4);
    }

    public void userProfile(String userId) {
        // flag 1 marks the viewer's own profile and 2 anyone else's, decided by comparing with the
        // stored user id.
        startActivity(new Intent(this, ProfileActivityFullScroll.class).putExtra("flag", PreferenceManager.getInstance(this).getUserId().equals(userId) ? 1 : 2).putExtra("user_id", userId));
    }

    /**
     * Fixed sortby "5". loggeduserid is left out when the stored user id is "". languagecode is
     * left out when no languages are stored.
     */
    public void getVideos(boolean isShowDialog, String contentId) {
        Map<String, String> params = new HashMap<>();
        params.put("contentid", contentId);
        params.put("sortby", "5");
        params.put("contentType", String.valueOf(PreferenceManager.getInstance(this).getVideoType()));
        if (!PreferenceManager.getInstance(this).getUserId().equals("")) {
            params.put("loggeduserid", PreferenceManager.getInstance(this).getUserId());
        }
        params.put("refappid", String.valueOf(1));
        if (!PreferenceManager.getInstance(this).getLanguages().isEmpty()) {
            params.put("languagecode", PreferenceManager.getInstance(this).getLanguages());
        }
        StringMethodRequest stringMethodRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_STATUS_CONTENT_LIST), params, isShowDialog, this, this, this, 2);
        // Tagged "video_trends" with a 30 s timeout, so cancelPendingRequests with that same
        // string object drops it. Answers arrive as code 2.
        MyApplication.getInstance().addToRequestQueue(stringMethodRequest, "video_trends");
    }

    /**
     * Same parameters as getVideos, but answered as code 5 and tagged "image_trends".
     */
    public void getImages(boolean isShowDialog, String contentId) {
        Map<String, String> params = new HashMap<>();
        params.put("contentid", contentId);
        params.put("sortby", "5");
        if (!PreferenceManager.getInstance(this).getUserId().equals("")) {
            params.put("loggeduserid", PreferenceManager.getInstance(this).getUserId());
        }
        params.put("refappid", String.valueOf(1));
        if (!PreferenceManager.getInstance(this).getLanguages().isEmpty()) {
            params.put("languagecode", PreferenceManager.getInstance(this).getLanguages());
        }
        params.put("contentType", String.valueOf(PreferenceManager.getInstance(this).getVideoType()));
        StringMethodRequest stringMethodRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_STATUS_CONTENT_LIST), params, isShowDialog, this, this, this, 5);
        MyApplication.getInstance().addToRequestQueue(stringMethodRequest, "image_trends");
    }

    /**
     * Same parameters again, answered as code 6 and tagged "quote_trends".
     */
    public void getQuotes(boolean isShowDialog, String contentId) {
        Map<String, String> params = new HashMap<>();
        params.put("contentid", contentId);
        params.put("sortby", "5");
        if (!PreferenceManager.getInstance(this).getUserId().equals("")) {
            params.put("loggeduserid", PreferenceManager.getInstance(this).getUserId());
        }
        params.put("refappid", String.valueOf(1));
        if (!PreferenceManager.getInstance(this).getLanguages().isEmpty()) {
            params.put("languagecode", PreferenceManager.getInstance(this).getLanguages());
        }
        params.put("contentType", String.valueOf(PreferenceManager.getInstance(this).getVideoType()));
        StringMethodRequest stringMethodRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_STATUS_CONTENT_LIST), params, isShowDialog, this, this, this, 6);
        MyApplication.getInstance().addToRequestQueue(stringMethodRequest, "quote_trends");
    }

    @Override
    public void onPostCompleted(JSONObject rootJsonObject, int requestCode) throws JSONException {
        if (requestCode == 1) {
            // For code 1, "1" appends rows and "0" shows the empty view. Any other result changes
            // nothing.
            if (rootJsonObject.getString("result").equalsIgnoreCase("1")) {
                JSONArray listDetails = rootJsonObject.getJSONArray("listDetails");
                for (int i = 0; i < listDetails.length(); i++) {
                    this.notifications.add(JSONParser.parseNotificationObject(listDetails.getJSONObject(i)));
                    // Each row is announced at its own end index. Example: 10 rows held and 5
                    // received gives inserts at 10 through 14.
                    this.adapterNotificationActivity.notifyItemInserted(this.notifications.size() - 1);
                }
                // Clearing loading lets the adapter ask for another page. totalPages and nxtpage
                // are stored for the next getNotification call.
                this.adapterNotificationActivity.setLoading(false);
                this.adapterNotificationActivity.setTotalPages(rootJsonObject.getInt("totalPages"));
                this.adapterNotificationActivity.setNxtpage(rootJsonObject.getString("nxtpage"));
                if (this.notifications.size() != 0) {
                    // The empty text and the list are always shown one at a time.
                    this.txtNoContent.setVisibility(View.GONE);
                    this.recyclerViewNotification.setVisibility(View.VISIBLE);
                } else {
                    this.txtNoContent.setVisibility(View.VISIBLE);
                    this.recyclerViewNotification.setVisibility(View.GONE);
                }
            } else if (rootJsonObject.getString("result").equalsIgnoreCase("0")) {
                // A "0" result hides the list even if earlier pages already filled it.
                this.txtNoContent.setVisibility(View.VISIBLE);
                this.recyclerViewNotification.setVisibility(View.GONE);
            }
        } else if (requestCode == 2) {
            if (rootJsonObject.getString("result").equalsIgnoreCase("1")) {
                ArrayList<VideosBean> videoList = new ArrayList<>();
                JSONArray listDetails = rootJsonObject.getJSONArray("listDetails");
                for (int i = 0; i < listDetails.length(); i++) {
                    videoList.add(JSONParser.parseVideoObject(listDetails.getJSONObject(i)));
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", videoList);
                bundle.putInt("pos", 0);
                bundle.putInt("isFrom", 2);
                // nxtPage and totalPages passed to the player are the notification adapter's
                // values, not values taken from this response.
                bundle.putString("nxtPage", this.adapterNotificationActivity.getNxtpage());
                bundle.putString("excludeRec", "");
                bundle.putInt("totalPages", this.adapterNotificationActivity.getTotalPages());
                // Needs at least one entry, because an empty listDetails makes get(0) throw.
                bundle.putString("param1", videoList.get(0).getStatusdbId());
                bundle.putInt("param2", 2);
                // The video type comes from the first raw JSON entry's contentType field.
                bundle.putInt("videoType", listDetails.getJSONObject(0).getInt("contentType"));
                bundle.putInt("fromSearch", 0);
                bundle.putInt("sortBy", 5);
                bundle.putBoolean("showAd", true);
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (requestCode == 3) {
            if (rootJsonObject.getString("result").equalsIgnoreCase("1")) {
                // The adapter's selected position chooses the row. That row is marked as followed
                // and redrawn, and its user id is added to the shared follower list with the
                // refresh flag set.
                this.notifications.get(this.adapterNotificationActivity.getSelectedPosition()).setFollowing(true);
                this.adapterNotificationActivity.updateResults(this.notifications, this.adapterNotificationActivity.getSelectedPosition());
                Constants.isFollowedRefresh = true;
                Constants.mFollowerList.add(this.notifications.get(this.adapterNotificationActivity.getSelectedPosition()).getUserid());
            }
        } else if (requestCode == 4) {
            if (rootJsonObject.getString("result").equalsIgnoreCase("1")) {
                // Removes every entry equal to the row's user id, ignoring case. Stepping k back
                // after a removal rechecks the element that moved into slot k. Example: [a,b,b,c]
                // with b becomes [a,c]. The refresh flag is set only when a match is found.
                for (int k = 0; k < Constants.mFollowerList.size(); k++) {
                    if (this.notifications.get(this.adapterNotificationActivity.getSelectedPosition()).getUserid().equalsIgnoreCase(Constants.mFollowerList.get(k))) {
                        Constants.isFollowedRefresh = true;
                        Constants.mFollowerList.remove(k);
                        k--;
                    }
                }
                // Unlike the follow path, the row is cleared even when no follower entry matched.
                this.notifications.get(this.adapterNotificationActivity.getSelectedPosition()).setFollowing(false);
                this.adapterNotificationActivity.updateResults(this.notifications, this.adapterNotificationActivity.getSelectedPosition());
            }
        } else if (requestCode == 5) {
            if (rootJsonObject.getString("result").equalsIgnoreCase("1")) {
                ArrayList statuses = new ArrayList<>();
                JSONArray listDetails = rootJsonObject.getJSONArray("listDetails");
                for (int i = 0; i < listDetails.length(); i++) {
                    statuses.add(JSONParser.parseImageObject(listDetails.getJSONObject(i)));
                }
            }
        } else if (requestCode == 6 && rootJsonObject.getString("result").equalsIgnoreCase("1")) {
            ArrayList userQuotesBeanList = new ArrayList<>();
            JSONArray listDetails = rootJsonObject.getJSONArray("listDetails");
            for (int i = 0; i < listDetails.length(); i++) {
                userQuotesBeanList.add(JSONParser.parseQuotesObject(listDetails.getJSONObject(i)));
            }
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        // Paging may ask again, and a list that stays empty shows the empty view.
        this.adapterNotificationActivity.setLoading(false);
        // Rows that were already loaded stay visible after a failed page.
        if (this.notifications.isEmpty()) {
            this.txtNoContent.setVisibility(View.VISIBLE);
            this.recyclerViewNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void sortByChange(int selectedItem) {
        // Empties the list, redraws and starts paging again, so rows from the old filter don't mix
        // with the new ones and the new filter is fetched from its first page.
        this.notifications.clear();
        this.adapterNotificationActivity.notifyDataSetChanged();
        this.adapterNotificationActivity.setNxtpage("");
        this.adapterNotificationActivity.setLoading(false);
        // Item 0 clears the filter and restores the white tint. Any other index is sent as its own
        // text, for example 3 as "3", with a yellow tint.
        if (selectedItem == 0) {
            this.actionType = "";
            this.mImgVideoSortBy.setColorFilter(Color.WHITE);
        } else {
            this.actionType = String.valueOf(selectedItem);
            this.mImgVideoSortBy.setColorFilter(Color.YELLOW);
        }
        getNotification(true, this.actionType);
    }

    @Override
    protected void onDestroy() {
        // Resets the stored notification sort choice to 0, which matches the empty actionType a
        // new instance starts with.
        PreferenceManager.getInstance(this).setNotificationSortBy(0);
        super.onDestroy();
    }
}
