/*
 * Wraps one private SharedPreferences file: every getter reads it directly, and every setter opens
 * an editor and commits with apply, so a written value is visible to the next read at once while
 * the disk write happens in the background. Each getInstance call builds a new wrapper, but all
 * wrappers open the same named file through the application context, so they share one stored
 * state. Missing keys read as an empty string or zero, except video type and video sort, which
 * have their own defaults. The generic string and int accessors let callers use keys beyond the
 * named constants, such as the configuration keys and page click counters.
 */
package com.torletor.media.nvdos.status.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the signed-in user, the saved backend configuration, the chosen
 * languages and interests, and the sort and filter choices of the list screens.
 */
public class PreferenceManager
{
    /**
     * This is the name of the file on disk; changing it makes every stored value, the signed-in
     * user included, read as unset.
     */
    private static final String PREF_NAME = "nvdos_status_prefs";
    /**
     * These key strings are what is stored on disk, so renaming one makes the value saved under
     * the old name read as unset.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_ACCOUNT_IDENTIFIER = "accountIdentifier";
    private static final String KEY_LANGUAGES = "languages";
    private static final String KEY_FAV_INTEREST_IDS = "favInterestIDs";
    private static final String KEY_FAV_REFRESH = "favRefresh";
    private static final String KEY_VIDEO_TYPE = "videoType";
    private static final String KEY_VIDEO_SORT_BY = "videoSortBy";
    private static final String KEY_NOTIFICATION_SORT_BY = "notificationSortBy";
    private static final String KEY_AD_CLICKED_ON = "adClickedOn";

    private final SharedPreferences preferences;

    /**
     * The application context is used so that a wrapper made from an activity keeps no reference
     * to that activity.
     */
    private PreferenceManager(Context context)
    {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance(Context context)
    {
        // Returns a new wrapper on each call; callers may keep it or ask again, since every
        // wrapper reads and writes the same stored values.
        return new PreferenceManager(context);
    }

    public String getStringValue(String key)
    {
        // An unset key reads as the empty string, so callers can test isEmpty directly, as
        // isUserNameExists does.
        return preferences.getString(key, "");
    }

    public void setStringValue(String key, String value)
    {
        putString(key, value);
    }

    public int getIntValue(String key)
    {
        // An unset key reads as 0; a key stored under another type makes getInt throw
        // ClassCastException.
        return preferences.getInt(key, 0);
    }

    private void putString(String key, String value)
    {
        // Each put opens its own editor and commits it with apply, so values set one after another
        // are saved separately rather than as one batch.
        preferences.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value)
    {
        preferences.edit().putInt(key, value).apply();
    }

    public String getUserId()
    {
        return getStringValue(KEY_USER_ID);
    }

    public void setUserId(String userId)
    {
        putString(KEY_USER_ID, userId);
    }

    public String getUserName()
    {
        return getStringValue(KEY_USER_NAME);
    }

    public void setUserName(String userName)
    {
        putString(KEY_USER_NAME, userName);
    }

    /**
     * Tests the stored name, not the user id: an id alone, with an empty name, still reads as
     * false.
     */
    public boolean isUserNameExists()
    {
        return !getUserName().isEmpty();
    }

    public String getKeyAccountIdentifier()
    {
        return getStringValue(KEY_ACCOUNT_IDENTIFIER);
    }

    public void setKeyAccountIdentifier(String accountIdentifier)
    {
        putString(KEY_ACCOUNT_IDENTIFIER, accountIdentifier);
    }

    public String getLanguages()
    {
        return getStringValue(KEY_LANGUAGES);
    }

    public void setLanguages(String languages)
    {
        putString(KEY_LANGUAGES, languages);
    }

    public String getFavInterestIDs()
    {
        return getStringValue(KEY_FAV_INTEREST_IDS);
    }

    public void setFavInterestIDs(String favInterestIDs)
    {
        putString(KEY_FAV_INTEREST_IDS, favInterestIDs);
    }

    public void setFavRefresh(boolean favRefresh)
    {
        preferences.edit().putBoolean(KEY_FAV_REFRESH, favRefresh).apply();
    }

    public int getVideoType()
    {
        // An unset value reads as 2, not 0, so a fresh install starts on that type.
        return preferences.getInt(KEY_VIDEO_TYPE, 2);
    }

    public void setVideoType(int videoType)
    {
        putInt(KEY_VIDEO_TYPE, videoType);
    }

    public int getVideoSortBy()
    {
        // An unset value reads as 5 for the same reason.
        return preferences.getInt(KEY_VIDEO_SORT_BY, 5);
    }

    public void setVideoSortBy(int videoSortBy)
    {
        putInt(KEY_VIDEO_SORT_BY, videoSortBy);
    }

    public int getNotificationSortBy()
    {
        // Unlike the two getters above, this one falls back to 0 through getIntValue.
        return getIntValue(KEY_NOTIFICATION_SORT_BY);
    }

    public void setNotificationSortBy(int notificationSortBy)
    {
        putInt(KEY_NOTIFICATION_SORT_BY, notificationSortBy);
    }

    public void setKeyAdClickedOn(long timeInMillis)
    {
        preferences.edit().putLong(KEY_AD_CLICKED_ON, timeInMillis).apply();
    }

    public long getKeyAdClickedOn()
    {
        // Reads 0 until a click time is first stored.
        return preferences.getLong(KEY_AD_CLICKED_ON, 0);
    }

    public void updatePageClickCount(String key)
    {
        // Reads and then writes, starting from 0 for an unset key: the first call on a new key
        // stores 1 and the next stores 2.
        putInt(key, getIntValue(key) + 1);
    }

    public void resetPageClickCount(String key)
    {
        // Stores 0 rather than removing the key; both read back as 0 through getIntValue.
        putInt(key, 0);
    }

    /**
     * Stores the configuration the splash screen fetched, each value under the key of its JSON field.
     */
    public void saveConfigurations(String ads_admobid_android, String ads_banner_id_android,
                                   String ads_interstitial_id_android, String facebook_id_android,
                                   String facebook_accountkit_clientid, String flurry_id_android,
                                   String app_name, int is_App_Promotion, String App_Promotion_Link,
                                   String ShareWebsiteURL, int is_show_banner_ads, int is_show_banner_ads_row,
                                   int is_show_interstitial_ads, int show_interstitial_row,
                                   String language_code, String language_name, String app_category_name,
                                   int is_enabled_notification, String onesignal_appid_ios,
                                   String push_appid_ios, int is_show_campaign_ads, int show_campaign_ads_row,
                                   String android_moreapps_link, String feedback_email, String ShareTheApp,
                                   String ShareUserProfile, String ShareOwnProfile, String ShareContent,
                                   String ads_native_id_android, int is_show_native_ads, int show_native_ads_row,
                                   String android_shareapp_link, int show_ads_duration)
    {
        // All values go into one editor and one apply, so they are stored together; each is kept
        // under the same name as its parameter and must be read back by that literal key through
        // getStringValue or getIntValue.
        preferences.edit()
                .putString("ads_admobid_android", ads_admobid_android)
                .putString("ads_banner_id_android", ads_banner_id_android)
                .putString("ads_interstitial_id_android", ads_interstitial_id_android)
                .putString("facebook_id_android", facebook_id_android)
                .putString("facebook_accountkit_clientid", facebook_accountkit_clientid)
                .putString("flurry_id_android", flurry_id_android)
                .putString("app_name", app_name)
                .putInt("is_App_Promotion", is_App_Promotion)
                .putString("App_Promotion_Link", App_Promotion_Link)
                .putString("ShareWebsiteURL", ShareWebsiteURL)
                .putInt("is_show_banner_ads", is_show_banner_ads)
                .putInt("is_show_banner_ads_row", is_show_banner_ads_row)
                .putInt("is_show_interstitial_ads", is_show_interstitial_ads)
                .putInt("show_interstitial_row", show_interstitial_row)
                .putString("language_code", language_code)
                .putString("language_name", language_name)
                .putString("app_category_name", app_category_name)
                .putInt("is_enabled_notification", is_enabled_notification)
                .putString("onesignal_appid_ios", onesignal_appid_ios)
                .putString("push_appid_ios", push_appid_ios)
                .putInt("is_show_campaign_ads", is_show_campaign_ads)
                .putInt("show_campaign_ads_row", show_campaign_ads_row)
                .putString("android_moreapps_link", android_moreapps_link)
                .putString("feedback_email", feedback_email)
                .putString("ShareTheApp", ShareTheApp)
                .putString("ShareUserProfile", ShareUserProfile)
                .putString("ShareOwnProfile", ShareOwnProfile)
                .putString("ShareContent", ShareContent)
                .putString("ads_native_id_android", ads_native_id_android)
                .putInt("is_show_native_ads", is_show_native_ads)
                .putInt("show_native_ads_row", show_native_ads_row)
                .putString("android_shareapp_link", android_shareapp_link)
                .putInt("show_ads_duration", show_ads_duration)
                .apply();
    }
}
