/*
 * Holds one OkHttpClient built at class load and shared by every caller of getClient.
 */
package com.zaltenex.android.hqdns;

import okhttp3.OkHttpClient;

public final class OkHttpHelper {

    private static OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getClient() {
        return client;
    }
}
