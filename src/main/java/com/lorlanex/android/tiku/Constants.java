package com.lorlanex.android.tiku;

public final class Constants {

    /** the app's WeChat id, as in the manifest's meta-data WX_APP_ID */
    public static final String WX_APP_ID = "wx0000000000000000";
}
