/*
 * Asks remote DNS servers over HTTP for a host's IPs. Each try takes the next server round-robin
 * and sends a GET to path host2allip. The query carries version, time in seconds, appId, host and
 * a hex MD5 of "host|time". A non-2xx status or an exception retries on the next server by
 * recursion until maxRetries tries are used. A parsed reply returns the iplist of its first host
 * entry.
 */
package com.zaltenex.android.hqdns.internal;

import android.content.Context;

import com.zaltenex.android.hqdns.DnsLog;
import com.zaltenex.android.hqdns.ICache;
import com.zaltenex.android.hqdns.IHostResolver;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * resolve host to ip
 */
public class HostResolverImpl implements IHostResolver {

    private static final String[] serverIps = new String[] {
            "203.0.113.172",
            "203.0.113.171",
            "203.0.113.18",
            "203.0.113.19"
    };
    //setting hqdns.servers: comma-separated host[:port] list that replaces serverIps
    private final String[] servers = System.getProperty("hqdns.servers", String.join(",", serverIps)).split(",");
    /**
     * nextServer increments before reading, so with four servers the first requests go to indices
     * 1, 2, 3, then 0; the index carries over between resolves.
     */
    private int serverIndex = 0;//cur server index
    private String version;
    private String appId;
    private int attempts;//number of attempt
    private int maxRetries;

    private ConcurrentHashMap<String, String> resolvedIps = new ConcurrentHashMap<>();

    private OkHttpClient client;
    private ICache cache;
    private Context context;

    public HostResolverImpl(Context context, OkHttpClient client, String version, String appId, int maxRetries, ICache cache) {
        this.version = version;
        this.appId = appId;
        // Values below 1 are clamped so at least one request is made.
        this.maxRetries = maxRetries >= 1 ? maxRetries : 1;
        this.client = client;
        this.context = context;
        this.cache = cache;
    }

    private List<String> fetchIps(String host) {
        // Post-increment allows exactly maxRetries requests: with 3, attempts 0, 1 and 2 proceed
        // and the fourth call returns null.
        if (attempts++ >= maxRetries) {
            return null;
        }
        String server = nextServer();
        // Appending the default port covers both forms: "h" splits to [h, 8080], while "h:9000"
        // becomes "h:9000:8080" and index 1 gives 9000.
        String[] hostPort = (server + ":8080").split(":");//a server of the setting may name its port

        String time = String.valueOf(System.currentTimeMillis() / 1000L);
        String auth = md5(host + "|" + time);//keysign

        HttpUrl url = new HttpUrl.Builder()
                .scheme("http")
                .host(hostPort[0])
                .port(Integer.parseInt(hostPort[1]))
                .addPathSegment("host2allip")
                .addQueryParameter("_v", version)
                .addQueryParameter("_t", time)
                .addQueryParameter("_appid", appId)
                .addQueryParameter("_p", host)
                .addQueryParameter("_auth", auth)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                DnsLog.log("get " + host + " ips from server successful");
                ResponseBody body = response.body();
                String json = body.string();
                Gson gson = new Gson();
                HostIp hostIp = gson.fromJson(json, HostIp.class);
                // A successful status whose body parses to nothing falls through to return null
                // without retrying.
                if (hostIp  != null && hostIp.mHosts != null && hostIp.mHosts.size() > 0) {
                    attempts = 0;//reset attempt to 0
                    return hostIp.mHosts.get(0).iplist;
                }
            } else {
                // Closed before retrying so the failed response does not stay open during the
                // recursive call.
                response.close();
                return fetchIps(host);
            }
        } catch (Exception e) {
            DnsLog.log("get " + host + " ips from server error " + e.getMessage());
            DnsLog.logException(e);
            return fetchIps(host);
        }
        return null;
    }

    private String nextServer() {
        serverIndex = (serverIndex + 1) % servers.length;
        return servers[serverIndex];
    }

    private static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; a missing MD5 algorithm yields a null
            // signature.
            byte[] bytes = digest.digest(s.getBytes());
            return toHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            int value = b & 0xFF;
            // Pads to two digits: byte 0x0A gives "0a", and byte -1 masks to 255 and gives "ff".
            if (value < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }

    @Override
    public List<String> resolve(String host) {
        // The counter persists across retries within one resolve, so it is reset here rather than
        // inside fetchIps.
        attempts = 0;//each resolve starts with a fresh attempt count
        return fetchIps(host);
    }
}
