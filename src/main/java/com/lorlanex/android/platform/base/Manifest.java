package com.lorlanex.android.platform.base;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Manifest {

    /**
     * @return the WeChat app id, meta-data WX_APP_ID of the app's manifest
     */
    public static String getWxAppId(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("WX_APP_ID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
