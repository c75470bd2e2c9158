/*
 * Static helpers shared by the screens, with no state beyond a log tag. The backend helpers each
 * put the logged-in user id from PreferenceManager into a parameter map and wrap it in a POST
 * StringMethodRequest for a URL from GetURL. They then queue it on MyApplication's request queue,
 * so the reply reaches the caller's listeners with the caller's request code. The popup helpers
 * inflate a layout, wire its buttons to caller callbacks and close themselves. The ad helpers read
 * their ids and timings from PreferenceManager, and the remaining methods wrap platform services
 * for connectivity, status bar, keyboard, cache, analytics, files and media length.
 */
package com.torletor.media.nvdos.status.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.Response;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.adapters.ReportReasonAdapter;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.interfaces.PostOptions;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.views.EditTextFont;
import com.torletor.media.nvdos.status.views.TextViewFont;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers shared by the screens: connectivity, toasts, status bar, keyboard, analytics and the
 * backend calls that several screens make.
 */
public class CommonUtils
{
    private static final String TAG = "CommonUtils";

    public static boolean isOnline(Context context)
    {
        // A missing connectivity service or no active network both give false. A connected network
        // does not prove the backend can be reached.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void setStatusBarColor(Activity activity)
    {
        // Uses the app's colorCyanDark as the default colour.
        setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.colorCyanDark));
    }

    public static void setStatusBarColor(Activity activity, int color)
    {
        // Below Lollipop the status bar colour cannot be set, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = activity.getWindow();
            // Without this flag the window does not draw the status bar background, and
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static void hideKeyboard(Activity activity)
    {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null)
        {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getDeviceId(Context context)
    {
        // Sent as a request parameter, and Volley refuses a null value.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId == null ? "" : deviceId;
    }

    public static File getVideoCacheDir(Context context)
    {
        // Prefers the external cache and falls back to internal storage when external storage is
        // unavailable. Only the path is built; callers must create the directory themselves.
        return new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache");
    }

    public static void logScreenVisit(String screenName)
    {
        FlurryAgent.logEvent(screenName);
    }

    public static void logEvent(String eventName, Map<String, String> params, Context context)
    {
        // The map entries become the event's parameters in Flurry.
        FlurryAgent.logEvent(eventName, params);
    }

    /**
     * Time since createdon (epoch milliseconds) in words, e.g. "5 minutes ago".
     */
    public static String calculateDateDifference(String createdon)
    {
        // createdon must be a numeric string, or parseLong throws NumberFormatException. The
        // minute resolution means seconds are never shown.
        return DateUtils.getRelativeTimeSpanString(Long.parseLong(createdon), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Report popup: the reasons (ReportReasonAdapter, the caller hears the chosen one too), a
     * description and submit, which sends the report of contentId (reportType 2 a comment, else a
     * status). The reply arrives in onPostCompleted with the given request code.
     */
    public static void reportAbusePopup(final Activity activity, final String contentId, final Response.ErrorListener errorListener,
                                        final Response.Listener<String> listener, final Listeners.POSTMethodListener postMethodListener,
                                        final int requestCode, final int reportType, int screenSourceType, int mediaType,
                                        final ReportReasonAdapter.OnReportItemClickListener reportItemClickListener, View rootView)
    {
        // The root is passed only for layout parameters, and attach is false because the dialog
        // takes the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.report_abuse_popup, (ViewGroup) rootView, false);
        final EditTextFont edtComments = view.findViewById(R.id.edt_comments);
        final TextViewFont txtReportReason = view.findViewById(R.id.txtReportReason);
        RecyclerView rvReportReason = view.findViewById(R.id.rvReportReason);
        final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The window is set after setContentView so the popup spans the full width and wraps its
        // height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // Tapped positions index into this list, and the reason id sent is position + 1. For
        // example, tapping the third reason gives pos 2, so reportreasonid is 3.
        final ArrayList<String> reasons = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.report_reasons)));
        // Index of the chosen reason, -1 until one is tapped.
        final int[] selectedReason = {-1};
        rvReportReason.setLayoutManager(new LinearLayoutManager(activity));
        // Each tap records the index, shows the reason text and forwards it to the caller.
        // reportItemClickListener is called without a null check, so it must be given.
        rvReportReason.setAdapter(new ReportReasonAdapter(activity, reasons, (pos, value) -> {
            selectedReason[0] = pos;
            txtReportReason.setText(value);
            reportItemClickListener.onReportItemClick(pos, value);
        }, null, edtComments));
        // Closing sends nothing.
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dialog.cancel());
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Without a chosen reason, submit only shows a toast and the popup stays open.
            if (selectedReason[0] == -1)
            {
                showToast(activity, "Please select a reason.");
                return;
            }
            // The analytics event is logged before the request, so it counts submissions whether
            // or not the backend accepts them.
            Map<String, String> analyticsParams = new HashMap<>();
            analyticsParams.put("ScreenSource", String.valueOf(screenSourceType));
            analyticsParams.put("MediaType", String.valueOf(mediaType));
            logEvent("Report", analyticsParams, activity);
            Map<String, String> params = new HashMap<>();
            params.put("contentid", contentId);
            params.put("userid", PreferenceManager.getInstance(activity).getUserId());
            params.put("reporttype", String.valueOf(reportType));
            params.put("reportreasonid", String.valueOf(selectedReason[0] + 1));
            params.put("reportreason", reasons.get(selectedReason[0]));
            params.put("description", edtComments.getText().toString().trim());
            // Every backend call in this class sends the same refappid value.
            params.put("refappid", String.valueOf(1));
            // showProgress is true, so a blocking dialog stays over the activity until the reply
            // or error arrives.
            StringMethodRequest request = new StringMethodRequest(activity, Request.Method.POST, GetURL.getInstance().getURL(URLs.REPORT_ABUSE), params, true, errorListener, listener, postMethodListener, requestCode);
            MyApplication.getInstance().addToRequestQueue(request);
            // The popup closes as soon as the request is queued, without waiting for the reply.
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Confirms the report reason the user picked.
     */
    public static void showReportMessage(int reportReasonId, Context context, String reason)
    {
        // Only the reason text is shown; the id and the context's screen play no part in the
        // message.
        showToast(context, "Reason: " + reason);
    }

    /**
     * Follows (isFollow 1) or unfollows (any other value) a user for the logged-in user. The reply
     * arrives in onPostCompleted with the given request code; result "1" means done.
     */
    public static void setFollowers(Context context, String followUserId, int isFollow, Response.ErrorListener errorListener,
                                    Response.Listener<String> listener, Listeners.POSTMethodListener postMethodListener, int requestCode)
    {
        Map<String, String> params = new HashMap<>();
        params.put("userid", PreferenceManager.getInstance(context).getUserId());
        params.put("followuserid", followUserId);
        // Sent as given; the backend decides what values other than 1 mean.
        params.put("isfollow", String.valueOf(isFollow));
        params.put("refappid", String.valueOf(1));
        // No progress dialog, so follow and unfollow happen without blocking the screen.
        StringMethodRequest request = new StringMethodRequest(context, Request.Method.POST, GetURL.getInstance().getURL(URLs.SET_FOLLOWERS), params, false, errorListener, listener, postMethodListener, requestCode);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Deletes one of the logged-in user's own statuses. The reply arrives in onPostCompleted with
     * the given request code.
     */
    public static void deleteUserContent(Context context, String contentId, int statusType, Response.ErrorListener errorListener,
                                         Response.Listener<String> listener, Listeners.POSTMethodListener postMethodListener, int requestCode)
    {
        Map<String, String> params = new HashMap<>();
        params.put("userid", PreferenceManager.getInstance(context).getUserId());
        params.put("contentid", contentId);
        params.put("statusType", String.valueOf(statusType));
        params.put("refappid", String.valueOf(1));
        // Deletion blocks the screen with a progress dialog until the backend answers.
        StringMethodRequest request = new StringMethodRequest(context, Request.Method.POST, GetURL.getInstance().getURL(URLs.DELETE_USER_CONTENT), params, true, errorListener, listener, postMethodListener, requestCode);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Options for an own post: edit or delete. The popup closes before the choice is reported.
     */
    public static void postOptionPopup(Activity activity, LayoutInflater inflater, final PostOptions postOptions)
    {
        // There is no parent because the AlertDialog supplies the container.
        View view = inflater.inflate(R.layout.post_options_popup, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.txtEditPost).setOnClickListener(v -> {
            dialog.dismiss();
            postOptions.onEditClicked();
        });
        view.findViewById(R.id.txtDeletePost).setOnClickListener(v -> {
            dialog.dismiss();
            postOptions.onDeleteClicked();
        });
        dialog.show();
    }

    /**
     * Banner ads are not served in this build (ads stand-in), so the container stays empty.
     */
    public static void showBannerAds(Activity activity, LinearLayout linearAdsDetail)
    {
        // GONE rather than INVISIBLE, so the container takes no space in the layout.
        linearAdsDetail.setVisibility(View.GONE);
    }

    /**
     * Reports a status change for one or more comma-separated status ids of the logged-in user:
     * 1 viewed, 2 watched, 3 downloaded, 4 shared, 5 liked, 6 not interested, 7 like withdrawn.
     */
    public static void updateVideoStatus(Context context, String contentIds, int status, Response.ErrorListener errorListener,
                                         Response.Listener<String> listener, Listeners.POSTMethodListener postMethodListener, int requestCode)
    {
        Map<String, String> params = new HashMap<>();
        params.put("userid", PreferenceManager.getInstance(context).getUserId());
        // Passed through unchanged, e.g. "12,15" with status 5 marks both statuses as liked in one
        // request.
        params.put("contentid", contentIds);
        params.put("status", String.valueOf(status));
        params.put("refappid", String.valueOf(1));
        // No progress dialog, so these updates do not interrupt viewing.
        StringMethodRequest request = new StringMethodRequest(context, Request.Method.POST, GetURL.getInstance().getURL(URLs.UPDATE_VIDEO_STATUS), params, false, errorListener, listener, postMethodListener, requestCode);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Loads a full-screen ad and shows it once it is ready (the ads stand-in never loads one).
     */
    public static void showInterstitialAd(Activity activity)
    {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        // The ad unit id comes from the preference ads_interstitial_id_android.
        interstitialAd.setAdUnitId(PreferenceManager.getInstance(activity).getStringValue("ads_interstitial_id_android"));
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // show is called only once loading has finished. The listener holds the ad, so it
                // stays reachable until then.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Ads are shown unless the user clicked one within the last show_ads_duration minutes.
     */
    public static boolean isDisplayADs(Context context)
    {
        long clickedOn = PreferenceManager.getInstance(context).getKeyAdClickedOn();
        // Minutes are converted with 60000L so the product is computed as a long. For example,
        // show_ads_duration 30 gives 1,800,000 ms, and a click 10 minutes ago (600,000 ms) gives
        // false. A stored click time of 0 makes the difference the whole epoch time, so ads show.
        return System.currentTimeMillis() - clickedOn > PreferenceManager.getInstance(context).getIntValue("show_ads_duration") * 60000L;
    }

    /**
     * Copies a file byte for byte; false when it cannot be read or written.
     */
    public static boolean copy(File source, File destination)
    {
        // Both streams close automatically, in reverse order of opening. FileOutputStream creates
        // the destination or overwrites it.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination))
        {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop.
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return true;
        }
        catch (IOException e)
        {
            Log.e(TAG, "Copy failed: " + source, e);
            return false;
        }
    }

    /**
     * Length of a video file as m:ss, or "0:00" when it cannot be read.
     */
    public static String getDuration(Context context, File file)
    {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long millis = 0;
        try
        {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is a millisecond count as text, and null means the file has no
            // duration, which counts as 0.
            millis = duration == null ? 0 : Long.parseLong(duration);
        }
        catch (RuntimeException e)
        {
            // Catching RuntimeException covers both setDataSource rejecting the file and parseLong
            // rejecting the text.
            Log.e(TAG, "No duration for " + file, e);
        }
        finally
        {
            try
            {
                // release runs even after a failure. Its own exceptions are swallowed so they
                // cannot hide the duration already read.
                retriever.release();
            }
            catch (Exception ignored)
            {
            }
        }
        long seconds = millis / 1000;
        // For example, 125400 ms is 125 s, giving "2:05". Minutes are not capped at 59, so 3725 s
        // gives "62:05".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
