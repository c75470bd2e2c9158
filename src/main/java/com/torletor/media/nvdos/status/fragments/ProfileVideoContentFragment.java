/*
 * Shows a user's videos in a three-column grid, loaded page by page through POST requests, and
 * lets the profile owner edit or delete a video. newInstance stores an action flag and a user id
 * as arguments, and onCreate reads them back. onCreateView builds the grid and adapter and asks
 * for the first page. After that, the adapter's load-more callback appends a null loading row and
 * requests the next page using the adapter's next-page token. Page replies arrive in
 * onPostCompleted as request type 1 and delete replies as type 2. The edit result, the delete
 * dialog and the delete reply all act on the adapter's selected index, which a tap on a grid item
 * sets.
 */
package com.torletor.media.nvdos.status.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.FragmentReplaceActivity;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.adapters.ProfileVideoContentAdapter;
import com.torletor.media.nvdos.status.bean.HashtagBean;
import com.torletor.media.nvdos.status.bean.UpdateContentBean;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.dialog.PostDeleteDialog;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.interfaces.PostOptions;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileVideoContentFragment extends Fragment implements Response.ErrorListener, Response.Listener<String>, PostDeleteDialog.onCompletion, Listeners.POSTMethodListener, PostOptions {

    /**
     * Bundle keys under which newInstance stores the action flag and the profile's user id.
     */
    private static final String ARG_ACTION_FLAG = "param1";
    private static final String ARG_USER_ID = "param2";

    RecyclerView videosRecycler;
    TextViewFont tvNoResult;
    View contentView;
    ArrayList<VideosBean> videos;
    public TextViewFont tv_no_more;
    /**
     * Sent to the server with every page request; only the value 7 lets a tap open the edit/delete
     * options.
     */
    private int actionFlag;
    private String userId;
    private LinearLayout mLinearContent;
    ProfileVideoContentAdapter adapter;

    public ProfileVideoContentFragment() {

    }

    public static ProfileVideoContentFragment newInstance(int actionflag, String userid) {
        ProfileVideoContentFragment fragment = new ProfileVideoContentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ACTION_FLAG, actionflag);
        args.putString(ARG_USER_ID, userid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the form parameters for one page. statusType and refappid are always "1", and nxtpage
     * is the token the adapter kept from the previous reply. Passes this fragment as the request's
     * listeners with request type 1, the value onPostCompleted uses to treat the reply as a page.
     */
    public  void getProfileVideos(boolean showProgress) {
        Map<String, String> params = new HashMap();

        params.put("statusType", String.valueOf(1));
        params.put("actionflag", String.valueOf(actionFlag));
        params.put("userid", userId);
        params.put("nxtpage", adapter.getNxt_page());
        // loggeduserid is sent only when a logged-in user id is stored, i.e. not the empty string.
        if(!PreferenceManager.getInstance(getActivity()).getUserId().equals("")){
            params.put("loggeduserid", PreferenceManager.getInstance(getActivity()).getUserId());
        }
        params.put("refappid",String.valueOf(1));

        StringMethodRequest stringMethodRequest = new StringMethodRequest(getActivity(), Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_STATUS_DB_HISTORY),  params, showProgress, this, this, this, 1);
        MyApplication.getInstance().addToRequestQueue(stringMethodRequest);
    }

    /**
     * Receives the result of the edit screen started in onEditClicked. It copies the edited
     * language, category, hashtags and title into the video at the selected index, the one the
     * options popup was opened for.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            UpdateContentBean updateContentBean = (UpdateContentBean) data.getSerializableExtra("bean");
            VideosBean videosBean = videos.get(adapter.getSelected_index());
            videosBean.setLanguagename(updateContentBean.getLanguage());
            videosBean.setCategoryTitle(updateContentBean.getCategory());
            videosBean.setHashtags(updateContentBean.getHashtags());
            videosBean.setStatusTitle(updateContentBean.getContentTitle());
        }
    }

    /**
     * Without arguments, actionFlag stays 0 and userId stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            actionFlag = getArguments().getInt(ARG_ACTION_FLAG);
            userId = getArguments().getString(ARG_USER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        contentView = inflater.inflate(R.layout.fragment_profile_content, container, false);
        videosRecycler = contentView.findViewById(R.id.rv_videos);
        mLinearContent = contentView.findViewById(R.id.linearContent);
        tv_no_more = contentView.findViewById(R.id.tv_no_more);
        tv_no_more.setVisibility(View.GONE);
        tvNoResult = contentView.findViewById(R.id.tv_no_result_found);

        // A fresh list is made each time the view is created; the first page is appended to it in
        // onPostCompleted.
        videos = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        videosRecycler.setLayoutManager(gridLayoutManager);
        videosRecycler.setHasFixedSize(true);
        // With no item animator, the inserts and removals of the loading row below are not
        // animated.
        videosRecycler.setItemAnimator(null);
        // The adapter starts with its own empty list; the fragment's videos list is handed to it
        // later through updateResults.
        adapter = new ProfileVideoContentAdapter(getActivity(), new ArrayList<VideosBean>(), videosRecycler);
        videosRecycler.setAdapter(adapter);
        // A tap only acts in action-flag 7 mode and when the profile's user id matches the
        // logged-in user, ignoring case. The stored position is what the edit and delete callbacks
        // later read.
        adapter.setOnClickListener((position) -> {

            if (actionFlag == 7) {
                if (userId.equalsIgnoreCase(PreferenceManager.getInstance(getActivity()).getUserId())) {
                    adapter.setSelected_index(position);
                    CommonUtils.postOptionPopup(getActivity(), getLayoutInflater(), ProfileVideoContentFragment.this);
                }
            }

        });
        adapter.setOnLoadMoreListener(new ProfileVideoContentAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Posting defers the insert until after the current load-more callback returns,
                // instead of changing the adapter while that callback is still running.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        //Add a null value to show the loading row
                        videos.add(null);
                        adapter.notifyItemInserted(videos.size() - 1);
                        //Request the next page
                        getProfileVideos(false);

                    }
                });
            }
        });
        // The first page shows a progress indicator; later pages pass false.
        getProfileVideos(true);

        return contentView;
    }

    /**
     * Asks for confirmation and shows the selected video's thumbnail; the dialog calls onSuccess
     * when the user confirms.
     */
    @Override
    public void onDeleteClicked() {

        PostDeleteDialog postDeleteDialog = PostDeleteDialog.newInstance();
        VideosBean videosBean = videos.get(adapter.getSelected_index());
        postDeleteDialog.setContent(videosBean.getVideoThumb(), ProfileVideoContentFragment.this);
        postDeleteDialog.show(getFragmentManager(), "Delete Post");
    }

    @Override
    public void onEditClicked() {

        // Reads everything from the video at the selected index, so an item must have been tapped
        // first.
        VideosBean videosBean = videos.get(adapter.getSelected_index());

        String contentId = videosBean.getStatusdbId();
        String language = videosBean.getLanguagename();
        String categoryName = videosBean.getCategoryTitle();
        String contentTitle = videosBean.getStatusTitle();
        String contentVideo = videosBean.getVideoURL();
        ArrayList<HashtagBean> hashTags = videosBean.getHashtags();

        // The sixth field is passed as an empty string; the rest come from the selected video.
        UpdateContentBean updateContentBean = new UpdateContentBean(contentId, language, categoryName, contentTitle, contentVideo, "", hashTags);

        Intent intent = new Intent(getActivity(), FragmentReplaceActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("sub_type", 4);
        intent.putExtra("bean", updateContentBean);
        // Request code 9 opens the edit screen; its reply is handled in onActivityResult.
        startActivityForResult(intent, 9);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A failed page also drops the loading row added in onLoadMore, as onPostCompleted does,
        // and resets the loading flag.
        if (adapter.isLoading()) {
            videos.remove(videos.size() - 1);
            adapter.notifyItemRemoved(videos.size());
        }
        adapter.setLoading(false);
    }

    @Override
    public void onPostCompleted(JSONObject response, int requestType) throws JSONException {

        if (requestType == 1) {
            if (adapter.isLoading()) {
                adapter.setLoading(false);
                // The loading row is the last element. Example: 10 videos plus the null row make
                // 11; after the removal the size is 10, which is the old index of the null row, so
                // that index is what gets notified.
                videos.remove(videos.size() - 1);
                adapter.notifyItemRemoved(videos.size());
            }
            String result = response.getString("result");
            // A result of "1" means the page has items: they are appended after the existing ones,
            // and the page count and the next-page token for the following getProfileVideos call
            // are stored.
            if (result.equalsIgnoreCase("1")) {
                JSONArray videosArray = response.getJSONArray("listDetails");
                for (int i = 0; i < videosArray.length(); i++) {
                    videos.add(JSONParser.parseVideoObject(videosArray.getJSONObject(i)));
                }
                adapter.updateResults(videos);
                adapter.setPage_count(response.getInt("totalPages"));
                adapter.setNxt_page(response.getString("nxtpage"));

                mLinearContent.setVisibility(View.VISIBLE);
                tvNoResult.setVisibility(View.GONE);
            } else {
                // Any other result shows the empty message only when nothing has loaded yet, so a
                // later empty page leaves the grid as it is.
                if (videos.size() == 0) {
                    mLinearContent.setVisibility(View.GONE);
                    tvNoResult.setVisibility(View.VISIBLE);
                }

            }
        } else if (requestType == 2) {
            // Delete reply: the video at the selected index is removed without reading the
            // response body.
            videos.remove(adapter.getSelected_index());
            adapter.notifyItemRemoved(adapter.getSelected_index());
        }
    }

    public void showNoMore() {

        tv_no_more.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onSuccess() {

        CommonUtils.deleteUserContent(getActivity(), videos.get(adapter.getSelected_index()).getStatusdbId(), 1, ProfileVideoContentFragment.this, ProfileVideoContentFragment.this, ProfileVideoContentFragment.this, 2);
    }

    @Override
    public void onFailure() {
    }

    public void updateLikeCount() {

        // Each video takes its like state from Constants.mVideoLikeCount, keyed by status id.
        // The status id and the map's keys are both Strings. The liked
        // flag is true when the map's count is above the stored one, and then the stored count is
        // replaced. For example, a stored 4 and a map value of 5 give liked=true and a count of 5.
        for (int i = 0; i < videos.size(); i++) {
            VideosBean videosBean = videos.get(i);

            // Every map entry is scanned for every video.
            for (Map.Entry entry : Constants.mVideoLikeCount.entrySet()) {
                if (entry.getKey().equals(videosBean.getStatusdbId())) {
                    if (videosBean.getContentliked() < Integer.parseInt(entry.getValue().toString())) {
                        videosBean.setContentliked(true);
                    } else {
                        videosBean.setContentliked(false);
                    }
                    videosBean.setContentliked(Integer.parseInt(entry.getValue().toString()));
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
