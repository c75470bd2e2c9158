/*
 * Shows the splash layout, initialises mobile ads, fetches app configuration from the backend and,
 * after a two-second delay, opens the next screen. getConfigurations queues a request that carries
 * this activity in each listener position and the tag 1. onPostCompleted matches that tag and
 * stores the configuration in PreferenceManager. The delayed runnable posted on the shared handler
 * picks the next screen from the category table in the database and the stored user details.
 * Navigation does not wait for the configuration response. onDestroy clears the handler so no
 * screen opens after the splash is gone.
 */
package com.torletor.media.nvdos.status;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.MobileAds;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity class for the Splash Screen.
 */
public class SplashScreenActivity extends BaseActivity implements Response.ErrorListener,
        Response.Listener<String>, Listeners.POSTMethodListener {

    /**
     * Database whose category table decides which screen follows the splash.
     */
    private AppDatabase mDb;

    /**
     * Runs the delayed move to the next screen; onDestroy drops it when the user leaves first.
     */
    private final Handler handler = new Handler();

    /**
     * Method for fetching the configurations from backend.
     */
    public void getConfigurations() {
        // The request always sends refappid with the fixed value 1.
        Map<String, String> postParam = new HashMap<>();
        postParam.put("refappid", String.valueOf(1));

        // The trailing 1 is the request tag that onPostCompleted switches on, so both must change
        // together.
        StringMethodRequest configRequest = new StringMethodRequest(this, Request.Method.GET,
                GetURL.getInstance().getURL(URLs.NVDOS_CONFIGURATION), postParam, false, this, this, this, 1);
        MyApplication.getInstance().addToRequestQueue(configRequest);
    }

    /**
     * Overridden method from the superclass for initializing the widgets for the layout.
     * @param savedInstanceState saved state of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(false);
        setContentView(R.layout.activity_splash_screen);
        // The splash draws with a black status bar.
        CommonUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBlack));

        // The ad SDK is initialised here with the ad id from string resources, before any later
        // screen loads ads.
        MobileAds.initialize(this, getResources().getString(R.string.google_ad_id));

        // mDb must be set before the delayed runnable fires, because the runnable reads it without
        // a null check.
        mDb = AppDatabase.getDatabase(this);

        // The request runs in parallel with the two-second timer, so its result may arrive before
        // or after the next screen opens.
        getConfigurations();
        // After 2000 ms the choice is: no stored categories gives category and language selection,
        // an empty user id gives MainActivity, a user id with a stored user name gives
        // MainActivity, and a user id without a name gives profile setup.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // An empty category table means first use, so the user must choose categories and
                // languages before anything else.
                if (mDb.categoryModel().getCategoryList().size() == 0){
                    startActivity(new Intent(SplashScreenActivity.this, CatLangSelectionActivity.class));
                }else {
                    // An empty user id sends a visitor who has not signed in straight to the main
                    // screen.
                    if (PreferenceManager.getInstance(SplashScreenActivity.this).getUserId().equals(""))
                        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                    else {
                        // A signed-in user without a stored user name is treated as new and sent
                        // to EditProfileActivity with isnewuser set to 1.
                        if (!PreferenceManager.getInstance(SplashScreenActivity.this).getUserId().equals("") && PreferenceManager.getInstance(SplashScreenActivity.this).isUserNameExists()) {
                            //Go to homepage
                            startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                        } else {
                            //Go to profile setup for a new user
                            startActivity(new Intent(SplashScreenActivity.this, EditProfileActivity.class)
                                    .putExtra("isnewuser", 1));
                        }
                    }
                }

                // Finishing takes the splash off the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }, 2000);

        CommonUtils.logScreenVisit("Splash Screen");
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, so the delayed navigation
        // cannot start an activity after the user leaves during the two seconds.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Request errors are ignored, so a failed fetch leaves earlier saved configuration unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        //Do nothing
    }

    @Override
    public void onResponse(String response) {
        //Do nothing
    }

    /**
     * Tag 1 is the configuration request from getConfigurations; other tags are ignored.
     */
    @Override
    public void onPostCompleted(JSONObject jsonObject, int what) throws JSONException {
        switch (what) {
            case 1:
                // A response without systemDetails saves nothing. If systemDetails has no android
                // object, getJSONObject throws JSONException to the caller.
                if (jsonObject.has("systemDetails")) {
                    JSONObject androidObj = jsonObject.getJSONObject("systemDetails").getJSONObject("android");

                    // Arguments are positional and must follow the parameter order of
                    // saveConfigurations. Each absent key falls back to an empty string for text
                    // fields or 0 for numeric flags and row counts, so a partial response still
                    // overwrites every stored value.
                    PreferenceManager.getInstance(SplashScreenActivity.this).saveConfigurations(
                            androidObj.has("ads_admobid_android") ? androidObj.getString("ads_admobid_android") : "",
                            androidObj.has("ads_banner_id_android") ? androidObj.getString("ads_banner_id_android") : "",
                            androidObj.has("ads_interstitial_id_android") ? androidObj.getString("ads_interstitial_id_android") : "",
                            androidObj.has("facebook_id_android") ? androidObj.getString("facebook_id_android") : "",
                            androidObj.has("facebook_accountkit_clientid") ? androidObj.getString("facebook_accountkit_clientid") : "",
                            androidObj.has("flurry_id_android") ? androidObj.getString("flurry_id_android") : "",
                            androidObj.has("app_name") ? androidObj.getString("app_name") : "",
                            androidObj.has("is_App_Promotion") ? androidObj.getInt("is_App_Promotion") : 0,
                            androidObj.has("App_Promotion_Link") ? androidObj.getString("App_Promotion_Link") : "",
                            androidObj.has("ShareWebsiteURL") ? androidObj.getString("ShareWebsiteURL") : "",
                            androidObj.has("is_show_banner_ads") ? androidObj.getInt("is_show_banner_ads") : 0,
                            androidObj.has("is_show_banner_ads_row") ? androidObj.getInt("is_show_banner_ads_row") : 0,
                            androidObj.has("is_show_interstitial_ads") ? androidObj.getInt("is_show_interstitial_ads") : 0,
                            androidObj.has("show_interstitial_row") ? androidObj.getInt("show_interstitial_row") : 0,
                            androidObj.has("language_code") ? androidObj.getString("language_code") : "",
                            androidObj.has("language_name") ? androidObj.getString("language_name") : "",
                            androidObj.has("app_category_name") ? androidObj.getString("app_category_name") : "",
                            androidObj.has("is_enabled_notification") ? androidObj.getInt("is_enabled_notification") : 0,
                            androidObj.has("onesignal_appid_ios") ? androidObj.getString("onesignal_appid_ios") : "",
                            androidObj.has("push_appid_ios") ? androidObj.getString("push_appid_ios") : "",
                            androidObj.has("is_show_campaign_ads") ? androidObj.getInt("is_show_campaign_ads") : 0,
                            androidObj.has("show_campaign_ads_row") ? androidObj.getInt("show_campaign_ads_row") : 0,
                            androidObj.has("android_moreapps_link") ? androidObj.getString("android_moreapps_link") : "",
                            androidObj.has("feedback_email") ? androidObj.getString("feedback_email") : "",
                            androidObj.has("ShareTheApp") ? androidObj.getString("ShareTheApp") : "",
                            androidObj.has("ShareUserProfile") ? androidObj.getString("ShareUserProfile") : "",
                            androidObj.has("ShareOwnProfile") ? androidObj.getString("ShareOwnProfile") : "",
                            androidObj.has("ShareContent") ? androidObj.getString("ShareContent") : "",
                            androidObj.has("ads_native_id_android") ? androidObj.getString("ads_native_id_android") : "",
                            androidObj.has("is_show_native_ads") ? androidObj.getInt("is_show_native_ads") : 0,
                            androidObj.has("show_native_ads_row") ? androidObj.getInt("show_native_ads_row") : 0,
                            androidObj.has("android_shareapp_link") ? androidObj.getString("android_shareapp_link") : "",
                            androidObj.has("show_ads_duration") ? androidObj.getInt("show_ads_duration") : 0);
                }
                break;
        }
    }
}
