/*
 * Persists each host's IP list as JSON in the private "pref_dns" preferences, under the key
 * "host_ip_" plus the host. A second key with the "_expire_time" suffix holds a timestamp one hour
 * after the save. loadIps returns the list only until that time has passed and returns null
 * afterwards.
 */
package com.zaltenex.android.hqdns;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 对于IP的缓存实现，使用SharedPreferences
 */
public class CacheImpl implements ICache {

    private static final String CACHE_NAME = "pref_dns";
    private static final String PRE_KEY = "host_ip_";

    private Context context;

    public CacheImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveIps(String host, List<String> ips) {
        // An empty list is still saved, as "[]", and this also pushes the expiry another hour
        // ahead.
        if (TextUtils.isEmpty(host) || ips == null) {
            return;
        }
        Gson gson = new Gson();
        String value = gson.toJson(ips);
        context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(PRE_KEY + host, value)
                .putLong(PRE_KEY + host + "_expire_time", System.currentTimeMillis() + 3600 * 1000)//1 hr
                .apply();
    }

    @Override
    public List<String> loadIps(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        Gson gson = new Gson();
        SharedPreferences preferences = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        String value = preferences.getString(PRE_KEY + host, null);
        // A missing timestamp reads as 0, so a host without one counts as expired.
        long expireTime = preferences.getLong(PRE_KEY + host + "_expire_time", 0);
        if (!TextUtils.isEmpty(value) && System.currentTimeMillis() <= expireTime) {
            // Gson builds a new list on each call, so callers may change it; a stored "[]" comes
            // back as an empty list rather than null.
            return gson.fromJson(value, new TypeToken<List<String>>() {}.getType());
        } else {
            DnsLog.log("ip cache is empty or expired! host:" + host);
            return null;
        }
    }
}
