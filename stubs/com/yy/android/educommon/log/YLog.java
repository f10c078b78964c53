// Stand-in for the logger of the outside library com.yy.android.educommon, which no registry serves:
// the members this project calls, logging through android.util.Log.
package com.yy.android.educommon.log;

import android.util.Log;

public final class YLog {

    public static void a(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
