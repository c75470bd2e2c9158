package com.torletor.media.nvdos.status.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.adapters.HashTagAdapter;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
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

/**
 * One category's statuses in a 3-column grid with paging, sorted and filtered by the server. A tap
 * opens the player, which keeps paging the same category.
 */
public class VideosFragment extends Fragment implements Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener
{
    private static final String ARG_CATEGORY_ID = "param1";
    private static final String ARG_VIDEO_TYPE = "videoType";
    private static final String ARG_IS_FROM = "isFrom";

    private String categoryId;
    private RecyclerView videosRecycler;
    private TextViewFont tvNoResult;
    private TextViewFont tvNoMore;
    private ArrayList<VideosBean> videos = new ArrayList<>();
    private HashTagAdapter adapter;

    /**
     * @param categoryId the category whose statuses are listed
     * @param param2     unused: the grid's player always filters by category
     * @param videoType  video type filter (2 status, 1 performance)
     * @param isFrom     tells the player how to page (3 is the content list)
     */
    public static VideosFragment newInstance(String categoryId, int param2, int videoType, int isFrom)
    {
        VideosFragment fragment = new VideosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putInt(ARG_VIDEO_TYPE, videoType);
        args.putInt(ARG_IS_FROM, isFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View contentView = inflater.inflate(R.layout.fragment_videos, container, false);
        categoryId = getArguments().getString(ARG_CATEGORY_ID);
        videosRecycler = contentView.findViewById(R.id.rv_videos);
        tvNoResult = contentView.findViewById(R.id.tv_no_result_found);
        tvNoMore = contentView.findViewById(R.id.tv_no_more);
        videosRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new HashTagAdapter(getActivity(), videos, videosRecycler);
        adapter.setCategoryId(categoryId);
        adapter.setVideoType(getArguments().getInt(ARG_VIDEO_TYPE));
        adapter.setIsFrom(getArguments().getInt(ARG_IS_FROM));
        adapter.setSortBy(PreferenceManager.getInstance(getActivity()).getVideoSortBy());
        videosRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new HashTagAdapter.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Posted because the adapter asks from inside a scroll pass.
                new Handler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getVideos(false);
                    }
                });
            }
        });
        getVideos(true);
        return contentView;
    }

    /**
     * Asks for the page the adapter holds as nxt_page (empty for the first), with the adapter's
     * type and sort. Same parameters as the player's own paging.
     */
    public void getVideos(boolean showProgress)
    {
        Map<String, String> params = new HashMap<>();
        params.put("statusType", String.valueOf(1));
        params.put("nxtpage", adapter.getNxt_page());
        params.put("contentType", String.valueOf(adapter.getVideoType()));
        params.put("categoryId", categoryId);
        if (!PreferenceManager.getInstance(getActivity()).getUserId().equals(""))
        {
            params.put("loggeduserid", PreferenceManager.getInstance(getActivity()).getUserId());
        }
        params.put("sortby", String.valueOf(adapter.getSortBy()));
        params.put("refappid", String.valueOf(1));
        if (!PreferenceManager.getInstance(getActivity()).getLanguages().isEmpty())
        {
            params.put("languagecode", PreferenceManager.getInstance(getActivity()).getLanguages());
        }
        StringMethodRequest request = new StringMethodRequest(getActivity(), Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_STATUS_CONTENT_LIST), params, showProgress, this, this, this, 1);
        // Tagged per category so a reload can drop the answer of a request still on its way.
        MyApplication.getInstance().addToRequestQueue(request, requestTag());
    }

    private String requestTag()
    {
        return "category_videos_" + categoryId;
    }

    /**
     * Called repeatedly while the pager scrolls: redraws the grid.
     */
    public void refreshView()
    {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Called when the user comes back to the screen: loads the list again for updated counters.
     */
    public void refreshVideoList()
    {
        reloadItems();
    }

    /**
     * Loads the first page again with the stored type and sort.
     */
    public void reloadItems()
    {
        // Before the view exists the first load has not been made yet; onCreateView makes it.
        if (adapter == null)
            return;
        MyApplication.getInstance().cancelPendingRequests(requestTag());
        videos.clear();
        adapter.setNxt_page("");
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
        getVideos(false);
    }

    public void loadVideosBySort(int sortBy)
    {
        if (adapter == null)
            return;
        adapter.setSortBy(sortBy);
        reloadItems();
    }

    public void loadVideosByStatus(int type)
    {
        if (adapter == null)
            return;
        adapter.setVideoType(type);
        reloadItems();
    }

    public void showNoMore()
    {
        if (tvNoMore != null)
            tvNoMore.setVisibility(View.VISIBLE);
    }

    public void hideNoMore()
    {
        if (tvNoMore != null)
            tvNoMore.setVisibility(View.GONE);
    }

    @Override
    public void onPostCompleted(JSONObject response, int requestCode) throws JSONException
    {
        if (requestCode == 1)
        {
            adapter.setLoading(false);
            if (response.getString("result").equalsIgnoreCase("1"))
            {
                JSONArray videosArray = response.getJSONArray("listDetails");
                for (int i = 0; i < videosArray.length(); i++)
                {
                    videos.add(JSONParser.parseVideoObject(videosArray.getJSONObject(i)));
                }
                // nxt_page is set before the grid redraws, because the adapter reads it for each
                // cell's type ("0" turns the last cell into the no-more cell).
                adapter.setPage_count(response.getInt("totalPages"));
                adapter.setNxt_page(response.getString("nxtpage"));
                adapter.notifyDataSetChanged();
            }
            boolean empty = videos.isEmpty();
            tvNoResult.setVisibility(empty ? View.VISIBLE : View.GONE);
            videosRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if (adapter != null)
            adapter.setLoading(false);
    }

    @Override
    public void onResponse(String response)
    {
    }
}
