package com.torletor.media.nvdos.status.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Values shared between screens while the app runs, and the folders the saved-statuses screen uses.
 */
public class Constants
{
    /** Status ids the user hid in the player; the lists drop them on return. */
    public static ArrayList<String> mHiddenVideoIds = new ArrayList<>();
    /** Like counts changed in the player, keyed by status id. */
    public static HashMap<String, Integer> mVideoLikeCount = new HashMap<>();
    /** User ids followed from the notifications, profile and followers screens. */
    public static ArrayList<String> mFollowerList = new ArrayList<>();
    public static boolean isFollowedRefresh = false;

    /** Folder where the messaging app keeps the statuses it has shown. */
    public static File STATUS_DIRECTORY = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    /** Folder where statuses the user saves are copied. */
    public static File STATUS_TEMP_DOWNLOAD_DIRECTORY = new File(Environment.getExternalStorageDirectory(), "nVDOS Status/Saved");
}
