/*
 * Plain mutable record of one user entry: the constructor fills all five fields, and each getter
 * or setter reads or writes a single field with no checks, copying or derived values, so null
 * strings pass straight through.
 */
package com.torletor.media.nvdos.status.bean;

public class UsersBean
{
    /**
     * The fields are declared in one statement, but the constructor takes them in a different
     * order, so match arguments to parameters by name.
     */
    private String user_identity_name,user_id,user_name,accountProfileImage;
    private boolean isFollowing;

    public UsersBean(String user_identity_name, String user_id, String user_name, boolean isFollowing, String accountProfileImage)
    {
        this.user_identity_name = user_identity_name;
        this.user_id = user_id;
        this.user_name = user_name;
        this.isFollowing = isFollowing;
        this.accountProfileImage = accountProfileImage;
    }

    public String getAccountProfileImage() {
        return accountProfileImage;
    }

    /**
     * Named getIsFollowing and paired with setIsFollowing, whereas VideosBean exposes the same
     * kind of flag as isFollowing and setFollowing.
     */
    public boolean getIsFollowing() {
        return isFollowing;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_identity_name() {
        return user_identity_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAccountProfileImage(String accountProfileImage) {
        this.accountProfileImage = accountProfileImage;
    }

    public void setIsFollowing(boolean following) {
        isFollowing = following;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_identity_name(String user_identity_name) {
        this.user_identity_name = user_identity_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
