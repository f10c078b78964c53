/*
 * Process-wide singleton in front of HttpDnsImpl. init builds it with a ten-minute time-to-live,
 * and getIp hands lookups to it, returning null until init has run.
 */
package com.zaltenex.android.hqdns;

import android.content.Context;

import com.zaltenex.android.hqdns.impl.HttpDnsImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * dns
 */
public class HQDns {

    private static HQDns instance = new HQDns();

    public static HQDns getInstance() {
        return instance;
    }

    private IHttpDns httpDns;

    //所有需要使用httpdns的host
    private List<String> hosts = new ArrayList<>(2);

    private HQDns(){}

    public void init(Context context, OkHttpClient client, String version, String appId) {
        // Only the first init takes effect; later arguments are ignored.
        if (httpDns == null) {
            httpDns = new HttpDnsImpl(context, client, version, appId);
            httpDns.setTtl(10 * 60 * 1000);//10 min
        }
    }

    /**
     * Synchronized so lookups do not run concurrently on httpDns, whose HashMap and attempt
     * counter have no locking of their own.
     */
    public synchronized String getIp(String host) {
        if (httpDns == null) {
            return null;
        }
        return httpDns.getIp(host);
    }

    public void addHost(String host) {
        hosts.add(host);
    }

}
