/*
 * Shows a one-column, paged list of videos fetched by POST from the trending-statuses endpoint. It
 * also keeps each video's flags and counters in step with actions reported back through the
 * adapter. onCreateView builds the adapter over the shared videos list and asks for the first
 * page. Pull-to-refresh, the retry button and reloadItems reset paging and request again, and
 * load-more appends a null placeholder before asking for the next page. Every reply lands in
 * onPostCompleted, which stops the spinner, drops the placeholder, appends the parsed items and
 * stores the next-page token and excludeRec for later requests.
 */
package com.torletor.media.nvdos.status.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.VideoPlayerActivity;
import com.torletor.media.nvdos.status.adapters.VideosAdapter;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.databinding.FragmentForYouVideosBinding;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.interfaces.VideoOptionUpdateListener;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.JSONParser;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForYouVideosFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, VideosAdapter.OnClickListener , Listeners.POSTMethodListener, VideoOptionUpdateListener  {

    FragmentForYouVideosBinding binding;

    /**
     * Backing list handed to the adapter by reference. While a load-more request is pending, its
     * last entry is a null placeholder row.
     */
    ArrayList<VideosBean> videos;
    VideosAdapter adapter;
    /**
     * Value taken from the last successful reply and sent back with the next request. Null means
     * the parameter is left out; refresh and reloadItems reset it to null.
     */
    String excludeRec;

    /**
     * Builds the parameters from the adapter's next-page token and stored preferences, then queues
     * a POST whose reply reaches onPostCompleted with request code 1. The first load, retry and
     * reloadItems pass true for isFirst; pull-to-refresh and load-more pass false.
     */
    public void getTrendingVideos(boolean isFirst) {
        Map<String, String> params = new HashMap<>();
        params.put("statusType", String.valueOf(1));
        params.put("nxtpage", adapter.getNxt_page());
        // userid is sent only for a non-empty stored id, and languagecode only for a non-empty
        // language string.
        if (!PreferenceManager.getInstance(getActivity()).getUserId().equals(""))
            params.put("userid", PreferenceManager.getInstance(getActivity()).getUserId());

        if (excludeRec != null) {
            params.put("excludeRec", excludeRec);
        }

        params.put("refappid", String.valueOf(1));
        if (!PreferenceManager.getInstance(getActivity()).getLanguages().isEmpty())
            params.put("languagecode", PreferenceManager.getInstance(getActivity()).getLanguages());
        params.put("contentType", String.valueOf(PreferenceManager.getInstance(getActivity()).getVideoType()));

        StringMethodRequest request = new StringMethodRequest(getActivity(), Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_TRENDING_STATUSES), params, isFirst, this, this, this, 1);
        // The tag lets onCreateView cancel any trending request still queued before it starts a
        // new one.
        MyApplication.getInstance().addToRequestQueue(request, "video_trends");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRetry) {

            if (CommonUtils.isOnline(getActivity())) {
                binding.rvVideos.setVisibility(View.VISIBLE);
                binding.linearNetworkCheck.setVisibility(View.GONE);
                getTrendingVideos(true);
            } else {
                binding.rvVideos.setVisibility(View.GONE);
                binding.linearNetworkCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCommentAdded() {
        // The adapter's selected index must still point at the same entry in videos when this
        // callback runs, or another item's counter changes.
        VideosBean bean = videos.get(adapter.getSelected_index());
        bean.setCommentscnt(bean.getCommentscnt() + 1);
    }

    @Override
    public void onCommentRemoved() {
        VideosBean bean = videos.get(adapter.getSelected_index());
        bean.setCommentscnt(bean.getCommentscnt() - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_for_you_videos, container, false);

        binding.btnRetry.setOnClickListener(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.rvVideos.setLayoutManager(layoutManager);
        binding.rvVideos.setHasFixedSize(true);
        binding.rvVideos.setItemAnimator(null);
        videos = new ArrayList<>();
        adapter = new VideosAdapter(getActivity(), videos, this, binding.rvVideos);
        binding.rvVideos.setAdapter(adapter);
        adapter.setIsFrom(2);
        adapter.setVideoType(2);
        adapter.setVideoOptionUpdateListener(this);

        // Cancels anything queued under the shared tag, so the request made below starts from a
        // clean queue.
        MyApplication.getInstance().cancelPendingRequests("video_trends");

        if (CommonUtils.isOnline(getActivity())) {
            getTrendingVideos(true);
        } else {
            binding.rvVideos.setVisibility(View.GONE);
            binding.linearNetworkCheck.setVisibility(View.VISIBLE);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list, the page token and the loading flag makes the request below
                // start from the first page instead of continuing after the last one.
                videos.clear();
                adapter.updateResults(videos);
                adapter.setNxt_page("");
                adapter.setLoading(false);
                excludeRec = null;

                if (CommonUtils.isOnline(getActivity())) {
                    getTrendingVideos(false);
                } else {
                    binding.rvVideos.setVisibility(View.GONE);
                    binding.linearNetworkCheck.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setOnLoadMoreListener(new VideosAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Defers the insert to a later main-loop pass instead of changing the adapter
                // inside the callback that triggered load-more.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (CommonUtils.isOnline(getActivity())) {
                            // Null placeholder for the loading row; onPostCompleted removes the
                            // last element while the adapter reports it is loading.
                            videos.add(null);
                            adapter.notifyItemInserted(videos.size() - 1);
                            getTrendingVideos(false);
                        } else {
                            // No request is sent, so the loading flag is cleared here rather than
                            // in onPostCompleted.
                            adapter.setLoading(false);
                            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.message_internet_connection));
                        }
                    }
                });
            }
        });

        CommonUtils.logScreenVisit("Videos - For You Screen");

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerActivity.videoOptionUpdateListener = null;
    }

    @Override
    public void onDownload() {
        // Like onLike and onShare, sets the flag and raises the count by one for the selected
        // item.
        VideosBean bean = videos.get(adapter.getSelected_index());
        bean.setContentdownloaded(true);
        bean.setContentdownloaded(bean.getContentdownloaded() + 1);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Only timeout, no-connection and network errors switch to the retry panel. Other errors
        // change no views, so a refresh spinner or load-more placeholder stays as it is.
        if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
            binding.tvNoResultFound1.setVisibility(View.GONE);
            binding.linearNetworkCheck.setVisibility(View.VISIBLE);
            binding.rvVideos.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int pos) {
    }

    @Override
    public void onLike() {
        VideosBean bean = videos.get(adapter.getSelected_index());
        bean.setContentliked(true);
        bean.setContentliked(bean.getContentliked() + 1);
    }

    @Override
    public void onPostCompleted(JSONObject jsonObject, int requestCode) throws JSONException {
        // Only responses to request code 1 are handled. Anything else is ignored.
        if (requestCode == 1) {

            // Every code-1 reply, successful or not, ends a pull-to-refresh in progress.
            if (binding.swipeRefreshLayout.isRefreshing())
                binding.swipeRefreshLayout.setRefreshing(false);

            // Treats the last element as the load-more placeholder. For example, with 10 videos
            // plus the placeholder, index 10 is removed, the size drops to 10, and
            // notifyItemRemoved(10) names that same index.
            if (adapter.isLoading()) {
                adapter.setLoading(false);
                videos.remove(videos.size() - 1);
                adapter.notifyItemRemoved(videos.size());
            }


            String result = jsonObject.getString("result");
            // Items are appended one by one with a matching insert notification each. getString
            // and getInt throw JSONException if a key is absent.
            if (result.equalsIgnoreCase("1")) {
                JSONObject listDetails = jsonObject.getJSONObject("listDetails");
                JSONArray videoArray = listDetails.getJSONArray("Video");
                for (int i = 0; i < videoArray.length(); i++) {
                    videos.add(JSONParser.parseVideoObject(videoArray.getJSONObject(i)));
                    adapter.notifyItemInserted(videos.size() - 1);

                }
                // The stored token becomes the nxtpage parameter of the next getTrendingVideos
                // call.
                adapter.setPage_count(jsonObject.getInt("totalPages"));
                adapter.setNxt_page(jsonObject.getString("nxtpage"));
                binding.rvVideos.setVisibility(View.VISIBLE);
                binding.tvNoResultFound1.setVisibility(View.GONE);
                binding.linearNetworkCheck.setVisibility(View.GONE);
                // Kept both here for the next request and on the adapter.
                excludeRec = jsonObject.getString("excludeRec");
                adapter.setExcludeRec(excludeRec);
            } else {
                // A non-"1" result adds nothing. The empty-state text appears only when no video
                // is listed yet, so a failed later page keeps the items already shown.
                if (videos.size() == 0) {
                    binding.rvVideos.setVisibility(View.GONE);
                    binding.tvNoResultFound1.setVisibility(View.VISIBLE);
                    binding.linearNetworkCheck.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean needUpdate = false;
        // Removes every listed video whose status id appears in Constants.mHiddenVideoIds,
        // compared ignoring case. The adapter is redrawn only if at least one video was removed.
        for (int m = 0; m < Constants.mHiddenVideoIds.size(); m++) {
            for (int n = 0; n < videos.size(); n++) {
                if (Constants.mHiddenVideoIds.get(m).equalsIgnoreCase(videos.get(n).getStatusdbId())) {
                    videos.remove(n);
                    needUpdate = true;
                }
            }
        }
        if (needUpdate) {
            adapter.updateResults(videos);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onShare() {
        VideosBean bean = videos.get(adapter.getSelected_index());
        bean.setContentshared(true);
        bean.setContentshared(bean.getContentshared() + 1);
    }

    @Override
    public void onUnlike() {
        // Reverse of onLike: clears the flag and lowers the count by one.
        VideosBean bean = videos.get(adapter.getSelected_index());
        bean.setContentliked(false);
        bean.setContentliked(bean.getContentliked() - 1);
    }

    /**
     * Same reset as pull-to-refresh, but it also shows the list when online and passes true for
     * isFirst. It does nothing until onCreateView has created the list, because videos is null
     * before then.
     */
    public void reloadItems() {
        if(videos!=null){
            videos.clear();
            adapter.updateResults(videos);
            adapter.setNxt_page("");
            adapter.setLoading(false);
            excludeRec = null;

            if (CommonUtils.isOnline(getActivity())) {
                binding.rvVideos.setVisibility(View.VISIBLE);
                binding.linearNetworkCheck.setVisibility(View.GONE);
                getTrendingVideos(true);
            } else {
                binding.rvVideos.setVisibility(View.GONE);
                binding.linearNetworkCheck.setVisibility(View.VISIBLE);
            }
        }
    }
}
