/*
 * Picks an IP for a host through three layers. It first checks an in-memory map of ResolveHost
 * entries that expire after ttl. On a miss it tries the one-hour disk list in CacheImpl, and if
 * that is empty or stale it goes to the network resolver, which is allowed 3 tries. Each pick
 * removes the first IP and writes the rest back to disk. Because getIp evicts the memory entry
 * first, calls rotate through the disk list. For example, with disk list [a,b,c], successive calls
 * return a, b and c, leaving []. The next call then refetches from the network.
 */
package com.zaltenex.android.hqdns.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltenex.android.hqdns.CacheImpl;
import com.zaltenex.android.hqdns.ICache;
import com.zaltenex.android.hqdns.IHostResolver;
import com.zaltenex.android.hqdns.IHttpDns;
import com.zaltenex.android.hqdns.internal.HostResolverImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class HttpDnsImpl implements IHttpDns {

    private IHostResolver resolver;
    private ICache ipCache;
    /**
     * Stays 0 unless setTtl is called, in which case memory entries expire once the clock moves
     * on.
     */
    private long ttl;
    private Map<String, ResolveHost> cache = new HashMap<>(0);

    public HttpDnsImpl(Context context, OkHttpClient client, String version, String appId) {
        ipCache = new CacheImpl(context);
        resolver = new HostResolverImpl(context, client, version, appId, 3, ipCache);
    }

    public String resolveIp(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        ResolveHost resolveHost = cache.get(host);
        if (resolveHost != null) {//内存缓存命中
            if (!resolveHost.isExpired()) {
                return resolveHost.ip;
            } else {
                // The expired entry is dropped, and the recursive call below goes straight to the
                // disk and network path.
                cache.remove(host);
            }
        } else {//磁盘缓存命中
            List<String> ips = ipCache.loadIps(host);
            if (ips == null || ips.isEmpty()) {//网络获取
                ips = resolver.resolve(host);
            }
            if (ips != null && ips.size() > 0) {
                // Relies on the loaded or resolved list being mutable, since the chosen IP is
                // removed from it.
                String ip = ips.remove(0);
                // Saves the remainder, even when empty, so the next disk load moves on to the next
                // IP.
                ipCache.saveIps(host, ips);
                cache.put(host, ResolveHost.create(host, ip, nextExpireTime()));
                return ip;
            }
            return null;
        }
        // Recursion is at most one level deep, since the entry was just removed.
        return resolveIp(host);//内存缓存过期
    }

    private long nextExpireTime() {
        return System.currentTimeMillis() + ttl;
    }

    public void evict(String host) {
        cache.remove(host);
    }

    @Override
    public void setTtl(long milliseconds) {
        this.ttl = milliseconds;
    }

    @Override
    public String getIp(String host) {
        //每次都更新ip
        evict(host);
        return resolveIp(host);
    }

    public static class ResolveHost {
        String host;
        String ip;
        long expiredTime;

        public ResolveHost() {
        }

        public ResolveHost(String host, String ip, long expiredTime) {
            this.host = host;
            this.ip = ip;
            this.expiredTime = expiredTime;
        }

        public static ResolveHost create(String host, String ip, long expiredTime) {
            return new ResolveHost(host, ip, expiredTime);
        }

        public boolean isExpired() {
            return System.currentTimeMillis() > expiredTime;
        }

        @Override
        public String toString() {
            return "ResolveHost{" +
                    "host='" + host + '\'' +
                    ", ip='" + ip + '\'' +
                    ", expiredTime=" + expiredTime +
                    '}';
        }
    }

}
