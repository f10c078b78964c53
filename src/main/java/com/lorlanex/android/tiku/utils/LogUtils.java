/*
 * Writes info and warning messages to the Android log, all under one fixed tag.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.util.Log;

public class LogUtils {

    private static final String TAG = "tiku";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(Context context, String message) {
        Log.w(TAG, message);
    }
}
