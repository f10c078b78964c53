/*
 * Package lookups for the running app: its launch Intent with a tab extra, and its version name.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ActUtils {

    /**
     * @return the app's launch intent, opening the home screen on that tab
     */
    public static Intent buildHomeIntent(Context context, int tab) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtra("tab", tab);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty rather than null, so a caller appending it still gets version= with no value.
            return "";
        }
    }
}
