/*
 * Empty activity that the router path /phoneLogin opens, as UriAnnotationInitTest checks.
 */
package com.lorlanex.android.tiku.sso;

import android.app.Activity;

public class SmsLoginActivity extends Activity {
}
