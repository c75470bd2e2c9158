package com.torletor.media.nvdos.status.bean;

import java.io.Serializable;

/**
 * One hashtag of a status. Serializable because VideosBean carries a list of these when it is
 * passed to the player in an intent.
 */
public class HashtagBean implements Serializable
{
    private String hashtagId, hashtag;

    public HashtagBean(String hashtagId, String hashtag)
    {
        this.hashtagId = hashtagId;
        this.hashtag = hashtag;
    }

    public String getHashtag() {
        return hashtag;
    }
}
