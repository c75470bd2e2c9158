/*
 * Volley string request that carries a parameter map, either in the URL for GET or as a form body
 * for other methods. It can show a blocking progress dialog and fans the reply out to two
 * listeners. The constructor wraps the caller's listeners in responseListener and
 * errorResponseListener, and deliverResponse and deliverError route through them. This closes the
 * dialog before any caller code runs. On success the raw string goes to the Response.Listener
 * first, then the parsed JSON goes to the POSTMethodListener together with the request code
 * `what`.
 */
package com.torletor.media.nvdos.status.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torletor.media.nvdos.status.interfaces.Listeners;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that sends a map of parameters (in the query for GET, as a form body otherwise),
 * optionally shows a progress dialog, and hands the parsed JSON reply to a POSTMethodListener with
 * the request code it was made with.
 */
public class StringMethodRequest extends StringRequest
{
    private static final String TAG = "StringMethodRequest";
    /**
     * Never null after construction, because a null argument is replaced by an empty map.
     */
    private final Map<String, String> params;
    /**
     * Stays null unless a dialog was requested with an Activity context.
     */
    private ProgressDialog progressDialog;
    /**
     * These wrappers are built in the constructor so they can capture the caller's listeners and
     * the request code.
     */
    private Response.Listener<String> responseListener;
    private Response.ErrorListener errorResponseListener;

    public StringMethodRequest(Context context, int method, String url, Map<String, String> params,
                               boolean showProgress, final Response.ErrorListener errorListener,
                               final Response.Listener<String> listener,
                               final Listeners.POSTMethodListener postMethodListener, final int what)
    {
        // For GET the parameters go into the URL before Volley sees it, e.g. "/api/list" with
        // page=2 becomes "/api/list?page=2". The null listeners given to StringRequest are never
        // used, because delivery is overridden below.
        super(method, method == Request.Method.GET ? withQuery(url, params) : url, null, null);
        this.params = params == null ? new HashMap<String, String>() : params;
        // A dialog needs an Activity window, so with any other context showProgress is ignored and
        // no dialog appears.
        if (showProgress && context instanceof Activity)
        {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            // It cannot be cancelled by the user, so it closes only through dismissProgress on a
            // reply or an error.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        responseListener = new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // Closing the dialog first means neither listener runs with it still on screen.
                dismissProgress();
                if (listener != null)
                    listener.onResponse(response);
                if (postMethodListener != null)
                {
                    try
                    {
                        // The reply must be a JSON object. Otherwise the error is logged and the
                        // POSTMethodListener is not called. A JSONException thrown inside
                        // onPostCompleted is caught and logged here as well.
                        postMethodListener.onPostCompleted(new JSONObject(response), what);
                    }
                    catch (JSONException e)
                    {
                        Log.e(TAG, "Unreadable reply for request " + what, e);
                    }
                }
            }
        };
        errorResponseListener = new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                dismissProgress();
                if (errorListener != null)
                    errorListener.onErrorResponse(error);
            }
        };
    }

    private static String withQuery(String url, Map<String, String> params)
    {
        // Returns the URL unchanged for null or empty params. appendQueryParameter encodes each
        // key and value.
        if (params == null || params.isEmpty())
            return url;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet())
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        return builder.build().toString();
    }

    private void dismissProgress()
    {
        // The isShowing check makes repeated calls harmless.
        if (progressDialog != null && progressDialog.isShowing())
        {
            try
            {
                progressDialog.dismiss();
            }
            catch (IllegalArgumentException ignored)
            {
                // The screen that showed it is already gone.
            }
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError
    {
        // Volley encodes this map as the form body for POST and PUT.
        return params;
    }

    @Override
    protected void deliverResponse(String response)
    {
        // Volley calls this on the main thread, so the dialog and the listeners can touch views.
        responseListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error)
    {
        errorResponseListener.onErrorResponse(error);
    }
}
