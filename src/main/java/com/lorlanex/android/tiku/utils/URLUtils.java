/*
 * Query helpers: one reads an int parameter with 0 as the fallback, the other appends the saved
 * token, the version name, os=android and the package name to a link.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.net.Uri;

import com.lorlanex.android.tiku.TikuApplication;

public class URLUtils {

    /**
     * @return the parameter as a number, 0 when absent or not a number
     */
    public static int getIntQueryParameter(Uri uri, String key) {
        try {
            // A missing key yields null, which parseInt rejects with NumberFormatException, so an
            // absent value and a non-numeric one both give 0; e.g. ?id=7 gives 7 and ?id=x gives
            // 0.
            return Integer.parseInt(uri.getQueryParameter(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String addTokenVersionOSAppId(String url) {
        // Comes from TikuApplication's static field, so TikuApplication.onCreate must have run
        // first.
        Context context = TikuApplication.getContext();
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("token", UserHelper.getToken(context))
                .appendQueryParameter("version", ActUtils.getVersionName(context))
                .appendQueryParameter("os", "android")
                .appendQueryParameter("appid", context.getPackageName())
                .build().toString();
    }
}
