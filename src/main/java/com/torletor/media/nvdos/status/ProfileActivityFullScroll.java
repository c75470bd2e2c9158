package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;

import com.torletor.media.nvdos.status.databinding.ActivityProfileScrollBinding;

/**
 * The profile screen (see ProfileActivity) with a header that scrolls away over the statuses.
 */
public class ProfileActivityFullScroll extends ProfileActivity
{
    @Override
    protected void setProfileContentView()
    {
        ActivityProfileScrollBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_scroll);
        imgProfile = binding.imgProfile;
        txtAccountName = binding.txtAccountName;
        txtAccountIdentifier = binding.txtAccountIdentifier;
        txtFollowersCount = binding.txtFollowersCount;
        txtFollowingCount = binding.txtFollowingCount;
        btnFollow = binding.btnFollow;
        linearFollowers = binding.linearFollowers;
        linearFollowing = binding.linearFollowing;
    }
}
