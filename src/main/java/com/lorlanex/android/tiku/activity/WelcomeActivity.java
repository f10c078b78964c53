/*
 * Launch screen: on creation it starts HQDns with the app's OkHttp client, version name and
 * package name, then passes any data URI it was launched with to AppRedirecter.redirect. When
 * there is no link, nothing more happens.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.android.hqdns.HQDns;
import com.zaltenex.android.hqdns.OkHttpHelper;

/**
 * the launcher
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HQDns.getInstance().init(getApplicationContext(), OkHttpHelper.getClient(), ActUtils.getVersionName(this), getPackageName());
        Uri link = getIntent().getData();
        if (link != null) {
            AppRedirecter.redirect(this, link.toString(), null, null, null, null);
        }
    }
}
