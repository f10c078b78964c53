/*
 * Sends HQDns debug messages and exception warnings to the Android log under one tag.
 */
package com.zaltenex.android.hqdns;

import android.util.Log;

public final class DnsLog {

    private static final String TAG = "HQDns";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Exception e) {
        Log.w(TAG, e);
    }
}
