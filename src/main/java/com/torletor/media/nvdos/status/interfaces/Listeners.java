package com.torletor.media.nvdos.status.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks shared by the screens that talk to the backend.
 */
public class Listeners
{
    /**
     * Receives the parsed JSON body of a StringMethodRequest, with the request code it was sent with.
     */
    public interface POSTMethodListener
    {
        void onPostCompleted(JSONObject jsonObject, int what) throws JSONException;
    }
}
