/*
 * Empty activity that the router path /messageCenter opens, as UriAnnotationInitTest checks.
 */
package com.lorlanex.android.tiku.msgcenter;

import android.app.Activity;

public class MessageCenterActivity extends Activity {
}
