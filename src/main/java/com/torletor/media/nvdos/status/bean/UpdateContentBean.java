/*
 * Holds the editable fields of a piece of content. contentId, contentVideo and contentThumb are
 * fixed at construction, while language, category, title and hashtags have setters so the form can
 * write edits back into the same object. HashtagBean is Serializable too, so the hashtag list
 * serializes along with the bean.
 */
package com.torletor.media.nvdos.status.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The editable fields of an own status, passed to the edit form in an intent ("bean") and
 * returned from it with the saved values.
 */
public class UpdateContentBean implements Serializable
{
    private String contentId, language, category, contentTitle, contentVideo, contentThumb;
    private ArrayList<HashtagBean> hashtags;

    /**
     * Stores the hashtags list reference as given, so the caller and this bean share one ArrayList
     * until setHashtags replaces it.
     */
    public UpdateContentBean(String contentId, String language, String category, String contentTitle, String contentVideo, String contentThumb, ArrayList<HashtagBean> hashtags)
    {
        this.contentId = contentId;
        this.language = language;
        this.category = category;
        this.contentTitle = contentTitle;
        this.contentVideo = contentVideo;
        this.contentThumb = contentThumb;
        this.hashtags = hashtags;
    }

    public String getContentId() {
        return contentId;
    }

    public String getLanguage() {
        return language;
    }

    public String getCategory() {
        return category;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentVideo() {
        return contentVideo;
    }

    public ArrayList<HashtagBean> getHashtags() {
        return hashtags;
    }

    /**
     * language and category are plain Strings, so the setters accept any text without checking it
     * against a known list.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    /**
     * Replaces the list reference, detaching this bean from whatever list the constructor
     * received.
     */
    public void setHashtags(ArrayList<HashtagBean> hashtags) {
        this.hashtags = hashtags;
    }
}
