package com.zaltenex.android.hqdns;

import okhttp3.OkHttpClient;

public final class OkHttpHelper {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        return client;
    }
}
