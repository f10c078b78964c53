/*
 * Empty activity that the router path /orderDetail opens, as UriAnnotationInitTest checks.
 */
package com.lorlanex.android.tiku.mall.order.activity;

import android.app.Activity;

public class OrderDetailActivity extends Activity {
}
