/*
 * Holds one account row for a follow list. Identity, display name, image and follower count are
 * fixed at construction, and the follow state is the only field with a setter.
 */
package com.torletor.media.nvdos.status.bean;

/**
 * One account in a followers or following list.
 */
public class FollowersBean
{
    private String userid, accountIdentifier, accountName, accountProfileImage;
    private int followersCount;
    /**
     * isFollowing describes the viewer's relation to this account, not a property of the account
     * itself.
     */
    private boolean isFollowing;

    public FollowersBean(String userid, String accountIdentifier, String accountName, String accountProfileImage, int followersCount, boolean isFollowing)
    {
        this.userid = userid;
        this.accountIdentifier = accountIdentifier;
        this.accountName = accountName;
        this.accountProfileImage = accountProfileImage;
        this.followersCount = followersCount;
        this.isFollowing = isFollowing;
    }

    public String getUserid() {
        return userid;
    }

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountProfileImage() {
        return accountProfileImage;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    /**
     * Flips the follow state on this instance only. followersCount is not adjusted with it, so the
     * count stays at its constructed value.
     */
    public void setFollowing(boolean following) {
        isFollowing = following;
    }
}
