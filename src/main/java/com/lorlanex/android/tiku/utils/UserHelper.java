/*
 * Reads the login token from the private preferences file user, key token; an empty token means
 * logged out, and isLogined tests only that.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.text.TextUtils;

public class UserHelper {

    /** the user's token, saved on login */
    public static String getToken(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
    }

    public static boolean isLogined(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }
}
