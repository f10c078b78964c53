/*
 * Activity with one helper that starts it directly, passing the page address as the url extra.
 */
package com.lorlanex.android.tiku.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BrowseActivity extends Activity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, BrowseActivity.class).putExtra("url", url));
    }
}
