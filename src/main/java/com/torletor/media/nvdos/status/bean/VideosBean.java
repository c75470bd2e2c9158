/*
 * Serializable record of one video status and its uploader, combining text fields, per-item
 * counters, per-user flags and a list of HashtagBean entries. The constructor sets every field
 * except four flags, and the rest of the class is single-field getters and setters with no
 * validation. Counters and flags share names, so several setters are overloaded on int versus
 * boolean and write different fields depending on the argument type.
 */
package com.torletor.media.nvdos.status.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping fields changes it and makes earlier serialized instances unreadable.
 */
public class VideosBean implements Serializable
{
    /**
     * All string fields are stored as given; nothing checks for null or empty values.
     */
    private String statusdbId,videoThumb,statusTitle,tag,videoURL,videoName,categoryTitle,userid,sourceName,languagename,languagecode,accountname,accountIdentifier,accountProfileImage,contentPage;
    /**
     * isContentviewed, isContentwatched, isContentdownloaded and isContentshared are not
     * constructor parameters, so they start false and change only through the boolean setter
     * overloads.
     */
    private boolean  isContentviewed, isContentwatched, isContentdownloaded, isContentshared, isContentliked, isFollowing, favbyuser;

    /**
     * Counters are plain ints set by the caller; nothing here increments them or keeps them in
     * step with the matching boolean flags.
     */
    private int contentviewed, contentwatched,contentdownloaded,contentshared,contentliked,contentunliked,categoryId,statusType, commentscnt;

    /**
     * Stored and returned by reference, so edits to the list passed in or returned by getHashtags
     * show up in this bean; serializing the bean also writes this list, which needs each
     * HashtagBean to be Serializable or writeObject throws NotSerializableException.
     */
    private ArrayList<HashtagBean> hashtags;

    /**
     * Takes 28 arguments with many same-typed ones side by side, such as contentliked and
     * contentunliked, so swapped values still compile.
     */
    public VideosBean(String statusdbId, int contentviewed, int contentwatched, int contentdownloaded, int contentshared
            , int contentliked, int contentunliked, String statusTitle, int statusType, String tag, int categoryId,
                      String categoryTitle, String videoURL, String videoName, String userid, String sourceName,
                      String languagename, String languagecode, String accountname, String videoThumb, boolean isContentliked,
                      boolean isFollowing, String accountIdentifier, ArrayList<HashtagBean> hashtags, String accountProfileImage,
                      int commentscnt, String contentPage, boolean favbyuser) {
        this.statusdbId = statusdbId;
        this.contentviewed = contentviewed;
        this.contentwatched = contentwatched;
        this.contentdownloaded = contentdownloaded;
        this.contentshared = contentshared;
        this.contentliked = contentliked;
        this.contentunliked = contentunliked;
        this.statusTitle = statusTitle;
        this.statusType = statusType;
        this.tag = tag;
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.videoURL = videoURL;
        this.videoName = videoName;
        this.userid = userid;
        this.sourceName = sourceName;
        this.languagename = languagename;
        this.languagecode = languagecode;
        this.accountname = accountname;
        this.videoThumb = videoThumb;
        this.isContentliked = isContentliked;
        this.isFollowing = isFollowing;
        this.accountIdentifier = accountIdentifier;
        this.hashtags = hashtags;
        this.accountProfileImage = accountProfileImage;
        this.commentscnt = commentscnt;
        this.contentPage = contentPage;
        this.favbyuser = favbyuser;
    }

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAccountProfileImage() {
        return accountProfileImage;
    }

    public String getAccountname() {
        return accountname;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getCommentscnt() {
        return commentscnt;
    }

    public String getContentPage() {
        return contentPage;
    }

    public int getContentdownloaded() {
        return contentdownloaded;
    }

    public int getContentliked() {
        return contentliked;
    }

    public int getContentshared() {
        return contentshared;
    }

    public int getContentunliked() {
        return contentunliked;
    }

    public int getContentviewed() {
        return contentviewed;
    }

    public int getContentwatched() {
        return contentwatched;
    }

    /**
     * Uses the get prefix for this boolean, unlike the is-prefixed flag getters below.
     */
    public boolean getFavbyuser() {
        return favbyuser;
    }

    public ArrayList<HashtagBean> getHashtags() {
        return hashtags;
    }

    public String getLanguagecode() {
        return languagecode;
    }

    public String getLanguagename() {
        return languagename;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getStatusdbId() {
        return statusdbId;
    }

    public String getTag() {
        return tag;
    }

    public String getUserid() {
        return userid;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getVideoURL() {
        return videoURL;
    }
    /**
     * Reads the boolean flag; the download count comes from getContentdownloaded.
     */
    public boolean isContentdownloaded() {
        return isContentdownloaded;
    }
    public boolean isContentliked() {
        return isContentliked;
    }
    public boolean isContentshared() {
        return isContentshared;
    }
    public boolean isContentviewed() {
        return isContentviewed;
    }
    public boolean isContentwatched() {
        return isContentwatched;
    }
    public boolean isFollowing() {
        return isFollowing;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setAccountProfileImage(String accountProfileImage) {
        this.accountProfileImage = accountProfileImage;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setCommentscnt(int commentscnt) {
        this.commentscnt = commentscnt;
    }

    public void setContentPage(String contentPage) {
        this.contentPage = contentPage;
    }

    public void setContentdownloaded(int contentdownloaded) {
        this.contentdownloaded = contentdownloaded;
    }

    /**
     * Boolean overload: setContentdownloaded(true) sets the flag, while setContentdownloaded(1)
     * resolves to the int overload above and sets the count.
     */
    public void setContentdownloaded(boolean contentdownloaded) {
        isContentdownloaded = contentdownloaded;
    }

    public void setContentliked(int contentliked) {
        this.contentliked = contentliked;
    }

    /**
     * Writes isContentliked, the same flag the constructor sets; the int overload above writes the
     * like count instead.
     */
    public void setContentliked(boolean contentliked) {
        isContentliked = contentliked;
    }

    public void setContentshared(int contentshared) {
        this.contentshared = contentshared;
    }

    public void setContentshared(boolean contentshared) {
        isContentshared = contentshared;
    }

    /**
     * Unliked has only a count, with no boolean flag or overload.
     */
    public void setContentunliked(int contentunliked) {
        this.contentunliked = contentunliked;
    }

    public void setContentviewed(int contentviewed) {
        this.contentviewed = contentviewed;
    }

    public void setContentviewed(boolean contentviewed) {
        isContentviewed = contentviewed;
    }

    public void setContentwatched(int contentwatched) {
        this.contentwatched = contentwatched;
    }

    public void setContentwatched(boolean contentwatched) {
        isContentwatched = contentwatched;
    }

    public void setFavbyuser(boolean favbyuser) {
        this.favbyuser = favbyuser;
    }

    /**
     * Pairs with isFollowing(); UsersBean names its equivalent setter setIsFollowing.
     */
    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setHashtags(ArrayList<HashtagBean> hashtags) {
        this.hashtags = hashtags;
    }

    public void setLanguagecode(String languagecode) {
        this.languagecode = languagecode;
    }

    public void setLanguagename(String languagename) {
        this.languagename = languagename;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setStatusdbId(String statusdbId) {
        this.statusdbId = statusdbId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
