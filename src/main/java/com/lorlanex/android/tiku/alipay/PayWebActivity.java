/*
 * Declares no members, so every behaviour comes unchanged from Activity.
 */
package com.lorlanex.android.tiku.alipay;

import android.app.Activity;

public class PayWebActivity extends Activity {
}
