/*
 * Lists the accounts that follow, or are followed by, a given user and lets the viewer follow or
 * unfollow each one. onCreateView reads the arguments, builds a FollowersAdapter over this
 * fragment's followers list and requests page 1; each load-more appends a placeholder row and
 * requests the next page. Every server reply comes back through onPostCompleted, which appends a
 * page or flips the selected row's follow state and updates the shared follower data in Constants.
 */
package com.torletor.media.nvdos.status.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.adapters.FollowersAdapter;
import com.torletor.media.nvdos.status.bean.FollowersBean;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;
import com.torletor.media.nvdos.status.utils.GetURL;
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
 * A profile's followers (type 1) or following (type 2) list, paged, with Follow / UnFollow on each
 * row; a row opens that account's profile. Request codes: 1 page, 2 follow, 3 unfollow.
 */
public class FollowersFragment extends Fragment implements FollowersAdapter.OnClickListener, Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener
{
    private static final String ARG_TYPE = "type";
    private static final String ARG_USER_ID = "user_id";
    private static final String ARG_MODE = "mode";

    /**
     * These are read back from the arguments on each onCreateView. type picks the title and the
     * list requested; mode decides whether an unfollowed row is removed from the list.
     */
    private int type;
    private String userId;
    private int mode;
    /**
     * The same list object is handed to the adapter, so every add or remove here must be followed
     * by a notify call on the adapter.
     */
    private ArrayList<FollowersBean> followers = new ArrayList<>();
    private FollowersAdapter adapter;
    private RecyclerView rvFollowers;
    private TextViewFont tvNoResult;

    /**
     * @param mode 1 when the list belongs to the signed-in user's own profile, 2 otherwise
     */
    public static FollowersFragment newInstance(int type, String userId, int mode)
    {
        FollowersFragment fragment = new FollowersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_USER_ID, userId);
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_followers, container, false);
        type = getArguments().getInt(ARG_TYPE);
        userId = getArguments().getString(ARG_USER_ID);
        mode = getArguments().getInt(ARG_MODE);
        ((TextViewFont) view.findViewById(R.id.txtFollowersTitle)).setText(type == 1 ? R.string.label_followers : R.string.label_following);
        tvNoResult = view.findViewById(R.id.tv_no_result_found);
        rvFollowers = view.findViewById(R.id.rv_followers);
        rvFollowers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment and this list can outlive the view, so clearing the list keeps a rebuilt
        // view from showing rows twice when page 1 loads again.
        followers.clear();
        adapter = new FollowersAdapter(getActivity(), followers, this, mode, type, rvFollowers);
        rvFollowers.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new FollowersAdapter.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Posting defers the insertion to a later turn of the main loop, outside the
                // callback that asked for more rows. RecyclerView rejects item changes made during
                // layout or scroll callbacks.
                new Handler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A null row shows the progress item until the page arrives.
                        followers.add(null);
                        adapter.notifyItemInserted(followers.size() - 1);
                        getFollowers(false);
                    }
                });
            }
        });
        getFollowers(true);
        return view;
    }

    /**
     * The adapter holds the page last loaded (empty before the first), so this asks for the next.
     */
    private void getFollowers(boolean showProgress)
    {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("type", String.valueOf(type));
        params.put("loggeduserid", PreferenceManager.getInstance(getActivity()).getUserId());
        // Before any page, nxt_page is empty and 1 is sent; after the server returned nxtpage "3",
        // this sends 4. A non-numeric value makes parseInt throw NumberFormatException.
        params.put("nxtpage", String.valueOf(adapter.getNxt_page().isEmpty() ? 1 : Integer.parseInt(adapter.getNxt_page()) + 1));
        params.put("refappid", String.valueOf(1));
        // showProgress is true only for the first load, since later pages use the placeholder row.
        // Request code 1 routes the reply to the page branch of onPostCompleted.
        StringMethodRequest request = new StringMethodRequest(getActivity(), Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_FOLLOWERS_LIST), params, showProgress, this, this, this, 1);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The reply handler finds the row through adapter.getSelected_pos(), so that value must still
     * point at the tapped row when the reply arrives. Follow sends 1 with request code 2, UnFollow
     * sends 0 with code 3, and any other state sends nothing.
     */
    @Override
    public void onItemClick(int postion, int follow_state, int list_type, String accountId)
    {
        // 1 Follow, 2 UnFollow; 3 is the signed-in user's own row.
        if (follow_state == 1)
            CommonUtils.setFollowers(getActivity(), accountId, 1, this, this, this, 2);
        else if (follow_state == 2)
            CommonUtils.setFollowers(getActivity(), accountId, 0, this, this, this, 3);
    }

    @Override
    public void onPostCompleted(JSONObject response, int requestCode) throws JSONException
    {
        if (requestCode == 1)
        {
            // While a load-more is running, the last row is the null placeholder from onLoadMore,
            // and it is removed before new rows are appended. notifyItemRemoved takes the new
            // size, which equals the old index: with 21 rows, the placeholder at index 20 is
            // removed and 20 is reported.
            if (adapter.isLoading())
            {
                adapter.setLoading(false);
                followers.remove(followers.size() - 1);
                adapter.notifyItemRemoved(followers.size());
            }
            // A result other than "1" appends nothing but still updates the empty view below. A
            // missing key throws a JSONException to the caller.
            if (response.getString("result").equalsIgnoreCase("1"))
            {
                JSONArray list = response.getJSONArray("listDetails");
                for (int i = 0; i < list.length(); i++)
                {
                    JSONObject account = list.getJSONObject(i);
                    followers.add(new FollowersBean(account.getString("userid"), account.getString("accountIdentifier"),
                            account.getString("accountname"), account.getString("accountProfileImage"),
                            account.getInt("followersCount"), account.getBoolean("isFollowing")));
                }
                adapter.setPage_count(response.getInt("totalPages"));
                adapter.setNxt_page(response.getString("nxtpage"));
                adapter.updateResults(followers);
            }
            tvNoResult.setVisibility(followers.isEmpty() ? View.VISIBLE : View.GONE);
            rvFollowers.setVisibility(followers.isEmpty() ? View.GONE : View.VISIBLE);
        }
        else if (response.getString("result").equalsIgnoreCase("1"))
        {
            // Codes 2 and 3 act only on result "1"; a failed follow or unfollow leaves the row as
            // it was.
            int position = adapter.getSelected_pos();
            FollowersBean bean = followers.get(position);
            // Updates shared static state to match this change: the flag here, and below
            // mFollowerList gains or loses this account's user id.
            Constants.isFollowedRefresh = true;
            if (requestCode == 2)
            {
                Constants.mFollowerList.add(bean.getUserid());
                bean.setFollowing(true);
                adapter.notifyItemChanged(position);
            }
            else
            {
                Constants.mFollowerList.remove(bean.getUserid());
                bean.setFollowing(false);
                // On the signed-in user's own following list every row reads UnFollow, so an
                // unfollowed account leaves the list.
                if (type == 2 && mode == 1)
                {
                    followers.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                else
                    adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Clears only the adapter's loading flag; the rows and the view visibility stay as they
        // were.
        adapter.setLoading(false);
    }

    @Override
    public void onResponse(String response)
    {
    }
}
