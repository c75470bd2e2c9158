package com.torletor.media.nvdos.status.utils;

import com.torletor.media.nvdos.status.bean.HashtagBean;
import com.torletor.media.nvdos.status.bean.NotificationBean;
import com.torletor.media.nvdos.status.bean.VideosBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the backend's JSON records into the app's beans.
 */
public class JSONParser
{
    /**
     * One status record as the list endpoints send it, with its hashtags as a list of HashtagBean.
     * Fields the record lacks become empty, zero or false.
     */
    public static VideosBean parseVideoObject(JSONObject obj) throws JSONException
    {
        ArrayList<HashtagBean> hashtags = new ArrayList<>();
        JSONArray tags = obj.optJSONArray("hashtags");
        if (tags != null)
        {
            for (int i = 0; i < tags.length(); i++)
            {
                JSONObject tag = tags.getJSONObject(i);
                hashtags.add(new HashtagBean(tag.optString("hashtagId"), tag.optString("hashtag")));
            }
        }
        return new VideosBean(obj.getString("statusdbId"), obj.optInt("contentviewed"), obj.optInt("contentwatched"),
                obj.optInt("contentdownloaded"), obj.optInt("contentshared"), obj.optInt("contentliked"),
                obj.optInt("contentunliked"), obj.optString("statusTitle"), obj.optInt("statusType"), obj.optString("tag"),
                obj.optInt("categoryId"), obj.optString("categoryTitle"), obj.optString("videoURL"), obj.optString("videoName"),
                obj.optString("userid"), obj.optString("sourceName"), obj.optString("languagename"),
                obj.optString("languagecode"), obj.optString("accountname"), obj.optString("videoThumb"),
                obj.optBoolean("isContentliked"), obj.optBoolean("isFollowing"), obj.optString("accountIdentifier"),
                hashtags, obj.optString("accountProfileImage"), obj.optInt("commentscnt"), obj.optString("contentPage"),
                obj.optBoolean("favbyuser"));
    }

    /**
     * Image statuses come in the same record form as videos.
     */
    public static VideosBean parseImageObject(JSONObject obj) throws JSONException
    {
        return parseVideoObject(obj);
    }

    /**
     * Quote statuses come in the same record form as videos.
     */
    public static VideosBean parseQuotesObject(JSONObject obj) throws JSONException
    {
        return parseVideoObject(obj);
    }

    /**
     * One notification record: who acted, the action type and, for content notifications, the
     * status' type and media.
     */
    public static NotificationBean parseNotificationObject(JSONObject obj) throws JSONException
    {
        return new NotificationBean(obj.getString("notificationtype"), obj.getString("userid"), obj.optString("contentid"),
                obj.optString("statusType"), obj.getString("msg"), obj.getString("createdon"),
                obj.optString("accountProfileImage"), obj.optString("videoThumb"), obj.optString("imageURL"),
                obj.optBoolean("isFollowing"));
    }
}
