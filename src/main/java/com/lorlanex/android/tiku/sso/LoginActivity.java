/*
 * Activity with one helper that starts it, carrying the Intent to open after login as the next
 * extra; AppRedirecter.redirect uses it when no token is saved.
 */
package com.lorlanex.android.tiku.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LoginActivity extends Activity {

    /**
     * @param next what to open after login
     */
    public static void start(Context context, Intent next) {
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("next", next));
    }
}
