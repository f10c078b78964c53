/*
 * Shows a message as a long-duration Toast on the given Context.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
