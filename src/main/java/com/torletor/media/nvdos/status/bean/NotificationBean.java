/*
 * Holds one notification as nine plain strings and a follow flag. Every string is fixed at
 * construction; only isFollowing can change afterwards, through setFollowing.
 */
package com.torletor.media.nvdos.status.bean;

/**
 * One notification: who acted (userid), the action type (notificationtype), the content it is
 * about with its statusType and media, the message shown and whether the viewer follows the actor.
 */
public class NotificationBean
{
    /**
     * The text fields are kept exactly as given, including createdon. Nothing is parsed or
     * validated here, and null values pass straight through to the getters.
     */
    private String notificationtype, userid, contentid, statusType, msg, createdon, accountProfileImage, videoThumb, imageURL;
    private boolean isFollowing;

    /**
     * The first nine parameters are all Strings, so swapping two of them in a call still compiles.
     * Keep the argument order matched to the field order used here.
     */
    public NotificationBean(String notificationtype, String userid, String contentid, String statusType, String msg,
                            String createdon, String accountProfileImage, String videoThumb, String imageURL, boolean isFollowing)
    {
        this.notificationtype = notificationtype;
        this.userid = userid;
        this.contentid = contentid;
        this.statusType = statusType;
        this.msg = msg;
        this.createdon = createdon;
        this.accountProfileImage = accountProfileImage;
        this.videoThumb = videoThumb;
        this.imageURL = imageURL;
        this.isFollowing = isFollowing;
    }

    public String getNotificationtype()
    {
        return notificationtype;
    }

    public String getUserid()
    {
        return userid;
    }

    public String getContentid()
    {
        return contentid;
    }

    public String getStatusType()
    {
        return statusType;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getCreatedon()
    {
        return createdon;
    }

    public String getAccountProfileImage()
    {
        return accountProfileImage;
    }

    public String getVideoThumb()
    {
        return videoThumb;
    }

    public String getImageURL()
    {
        return imageURL;
    }

    public boolean isFollowing()
    {
        return isFollowing;
    }

    /**
     * Changes the follow state of this instance only. Other notifications from the same userid
     * keep their own flag.
     */
    public void setFollowing(boolean following)
    {
        isFollowing = following;
    }
}
