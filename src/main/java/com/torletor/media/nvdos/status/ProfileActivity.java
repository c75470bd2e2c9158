package com.torletor.media.nvdos.status;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.databinding.ActivityProfileBinding;
import com.torletor.media.nvdos.status.fragments.FollowersFragment;
import com.torletor.media.nvdos.status.fragments.ProfileVideoContentFragment;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A user's profile: the account, its followers and following counts (each opens its list), Follow /
 * UnFollow for other users, and the statuses they posted. The intent carries "user_id" and "flag"
 * (1 own profile, 2 another user's). Request codes: 1 profile, 2 follow, 3 unfollow.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener
{
    /** status_history's action flag for the statuses the user posted. */
    public static final int ACTION_FLAG_POSTED = 7;

    protected CircleImageView imgProfile;
    protected TextViewFont txtAccountName, txtAccountIdentifier, txtFollowersCount, txtFollowingCount;
    protected ButtonFont btnFollow;
    protected LinearLayout linearFollowers, linearFollowing;
    private String userId;
    private int flag;
    private boolean isFollowing;
    private int followersCount;
    private ProfileVideoContentFragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        flag = getIntent().getIntExtra("flag", 1);
        userId = getIntent().getStringExtra("user_id");
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(flag == 1 ? R.string.label_my_profile : R.string.label_profile));
        setProfileContentView();
        btnFollow.setVisibility(flag == 1 ? View.GONE : View.VISIBLE);
        btnFollow.setOnClickListener(this);
        linearFollowers.setOnClickListener(this);
        linearFollowing.setOnClickListener(this);
        contentFragment = ProfileVideoContentFragment.newInstance(ACTION_FLAG_POSTED, userId);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_profile_content, contentFragment).commit();
        getProfileDetails();
    }

    /**
     * Sets the layout and takes its views; the full-scroll screen uses its own layout.
     */
    protected void setProfileContentView()
    {
        ActivityProfileBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        imgProfile = binding.imgProfile;
        txtAccountName = binding.txtAccountName;
        txtAccountIdentifier = binding.txtAccountIdentifier;
        txtFollowersCount = binding.txtFollowersCount;
        txtFollowingCount = binding.txtFollowingCount;
        btnFollow = binding.btnFollow;
        linearFollowers = binding.linearFollowers;
        linearFollowing = binding.linearFollowing;
    }

    public void getProfileDetails()
    {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("loggeduserid", PreferenceManager.getInstance(this).getUserId());
        params.put("refappid", String.valueOf(1));
        StringMethodRequest request = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_PROFILE_DETAILS), params, false, this, this, this, 1);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_follow:
                CommonUtils.setFollowers(this, userId, isFollowing ? 0 : 1, this, this, this, isFollowing ? 3 : 2);
                break;
            case R.id.linear_followers:
                showFollowers(1);
                break;
            case R.id.linear_following:
                showFollowers(2);
                break;
        }
    }

    /**
     * Shows the followers (type 1) or following (type 2) list in place of the statuses; back
     * returns to them.
     */
    private void showFollowers(int type)
    {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_profile_content, FollowersFragment.newInstance(type, userId, flag))
                .addToBackStack("followers")
                .commit();
    }

    @Override
    public void onPostCompleted(JSONObject jsonObject, int requestCode) throws JSONException
    {
        if (!jsonObject.getString("result").equalsIgnoreCase("1"))
            return;
        if (requestCode == 1)
        {
            JSONObject profile = jsonObject.getJSONObject("profileDetails");
            txtAccountName.setText(profile.getString("accountname"));
            txtAccountIdentifier.setText(profile.getString("accountIdentifier"));
            followersCount = profile.getInt("followersCount");
            txtFollowersCount.setText(String.valueOf(followersCount));
            txtFollowingCount.setText(String.valueOf(profile.getInt("followingCount")));
            Glide.with(this)
                    .load(profile.getString("accountProfileImage"))
                    .apply(new RequestOptions().placeholder(R.drawable.profile_pics))
                    .into(imgProfile);
            setFollowing(profile.getBoolean("isFollowing"));
        }
        else
        {
            // 2 follow, 3 unfollow: the shared follower list and refresh flag tell other screens.
            Constants.isFollowedRefresh = true;
            if (requestCode == 2)
                Constants.mFollowerList.add(userId);
            else
                Constants.mFollowerList.remove(userId);
            followersCount += requestCode == 2 ? 1 : -1;
            txtFollowersCount.setText(String.valueOf(followersCount));
            setFollowing(requestCode == 2);
        }
    }

    private void setFollowing(boolean following)
    {
        isFollowing = following;
        btnFollow.setText(following ? R.string.label_unfollow : R.string.label_follow);
    }

    /**
     * Called by the statuses grid when its last page is in view.
     */
    public void setNoMore()
    {
        contentFragment.showNoMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Passes results on to the fragments too (the statuses grid's edit form).
        super.onActivityResult(requestCode, resultCode, data);
        // 2005: back from the player, which may have changed like counts.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_profile_content);
        if (requestCode == 2005 && fragment == contentFragment)
            contentFragment.updateLikeCount();
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
    }

    @Override
    public void onResponse(String response)
    {
    }
}
