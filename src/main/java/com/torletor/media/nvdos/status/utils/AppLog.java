package com.torletor.media.nvdos.status.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log used by the screens.
 */
public class AppLog
{
    public static void i(String tag, String message)
    {
        Log.i(tag, message);
    }

    public static void e(String tag, String message)
    {
        Log.e(tag, message);
    }
}
