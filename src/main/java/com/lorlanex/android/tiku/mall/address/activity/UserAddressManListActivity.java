/*
 * Empty activity that the router path /addressMan opens, as UriAnnotationInitTest checks.
 */
package com.lorlanex.android.tiku.mall.address.activity;

import android.app.Activity;

public class UserAddressManListActivity extends Activity {
}
