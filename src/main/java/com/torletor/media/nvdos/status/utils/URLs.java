/*
 * Holds only path strings. A caller passes one to GetURL.getInstance().getURL, which appends it to
 * the base, so LOGIN with the default base gives that base followed by login. The paths carry no
 * leading slash because the base is expected to end in one. setBaseURL adds the slash when it is
 * missing, but a base given through the system property is used exactly as written.
 */
package com.torletor.media.nvdos.status.utils;

/**
 * Paths of the backend endpoints, relative to the base URL that GetURL holds.
 */
public class URLs
{
    public static final String NVDOS_CONFIGURATION = "configuration";
    public static final String GET_LANGUAGES = "languages";
    public static final String GET_CATEGORIES = "categories";
    public static final String SET_FAV_CATEGORY = "set_fav_category";
    public static final String CHANGE_PASSWORD = "change_password";
    public static final String GET_TRENDING_STATUSES = "trending_statuses";
    public static final String UPDATE_VIDEO_STATUS = "update_status";
    public static final String GET_STATUS_CONTENT_LIST = "status_content_list";
    public static final String GET_STATUS_DB_HISTORY = "status_history";
    public static final String GET_COMMENTS = "comments";
    public static final String SET_COMMENTS = "set_comment";
    public static final String DELETE_COMMENTS = "delete_comment";
    public static final String GET_NOTIFICATION = "notifications";
    public static final String UPLOAD_STATUS = "upload_status";
    public static final String EDIT_STATUS = "edit_status";
    public static final String REPORT_ABUSE = "report_abuse";
    public static final String SET_FOLLOWERS = "set_followers";
    public static final String GET_PROFILE_DETAILS = "profile_details";
    public static final String DELETE_USER_CONTENT = "delete_content";
    public static final String GET_FOLLOWERS_LIST = "followers_list";
    public static final String LOGIN = "login";
    public static final String UPDATE_PROFILE = "update_profile";
}
