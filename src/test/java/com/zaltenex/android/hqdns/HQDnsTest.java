/*
 * Tests HTTP DNS lookups against MockWebServer instances named in the hqdns.servers system
 * property. For the HQDns singleton: the request format, the signing, and reuse of saved IPs until
 * they expire. For HostResolverImpl: skipping past failing servers and giving up after three
 * failed tries. For HttpDnsImpl: reuse of its in-memory answer within the TTL.
 */
package com.zaltenex.android.hqdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zaltenex.android.hqdns.impl.HttpDnsImpl;
import com.zaltenex.android.hqdns.internal.HostResolverImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class HQDnsTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    private final Context context = RuntimeEnvironment.getApplication();

    private static MockResponse ips(String... ips) {
        return new MockResponse().setBody("{\"mHosts\":[{\"iplist\":[\"" + String.join("\",\"", ips) + "\"]}]}");
    }

    @Test
    public void getIpAsksTheSignedServerThenTakesSavedIpsUntilTheyExpire() throws Exception {
        System.setProperty("hqdns.servers", "127.0.0.1:" + server.getPort());
        // Before init, getIp gives null and sends nothing; the request count checked below is
        // still 1.
        assertNull(HQDns.getInstance().getIp("a.com"));

        HQDns.getInstance().init(context, OkHttpHelper.getClient(), "2.1", "tiku");
        server.enqueue(ips("1.1.1.1", "2.2.2.2", "3.3.3.3"));
        assertEquals("1.1.1.1", HQDns.getInstance().getIp("a.com"));
        HttpUrl url = server.takeRequest().getRequestUrl();
        // _v carries the version, _appid the app id and _p the host asked for.
        assertEquals("/host2allip 2.1 tiku a.com", url.encodedPath() + " " + url.queryParameter("_v") + " "
                + url.queryParameter("_appid") + " " + url.queryParameter("_p"));
        // _auth must be the hex MD5 of the host, a pipe and the request's own _t value, e.g. md5
        // of a.com|<_t>.
        assertEquals(ByteString.encodeUtf8("a.com|" + url.queryParameter("_t")).md5().hex(), url.queryParameter("_auth"));

        // Later calls rotate through the saved IPs without asking again, so one request serves all
        // three answers.
        assertEquals("2.2.2.2", HQDns.getInstance().getIp("a.com"));
        assertEquals("3.3.3.3", HQDns.getInstance().getIp("a.com"));
        assertEquals(1, server.getRequestCount());

        // Backdating the saved expiry in pref_dns, key host_ip_<host>_expire_time, to one
        // millisecond ago makes the next lookup fetch again.
        context.getSharedPreferences("pref_dns", Context.MODE_PRIVATE).edit()
                .putLong("host_ip_a.com_expire_time", System.currentTimeMillis() - 1).apply();
        server.enqueue(ips("4.4.4.4"));
        assertEquals("4.4.4.4", HQDns.getInstance().getIp("a.com"));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failingServersAreSkippedAndThreeFailedTriesGiveNull() throws Exception {
        MockWebServer failing = new MockWebServer();
        MockWebServer unreachable = new MockWebServer();
        System.setProperty("hqdns.servers",
                "127.0.0.1:" + failing.getPort() + ",127.0.0.1:" + server.getPort() + ",127.0.0.1:" + unreachable.getPort());
        // Shut down after its port is read, so that address refuses connections.
        unreachable.shutdown();
        HostResolverImpl resolver = new HostResolverImpl(context, OkHttpHelper.getClient(), "2.1", "tiku", 3, null);
        // Queued answers: failing returns 500 twice; the good server answers twice, then returns
        // 503.
        failing.enqueue(new MockResponse().setResponseCode(500));
        failing.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(ips("1.1.1.1"));
        server.enqueue(ips("1.1.1.1"));
        server.enqueue(new MockResponse().setResponseCode(503));

        // the answering server asked first, then last after an unreachable and a failing one
        assertEquals(Arrays.asList("1.1.1.1"), resolver.resolve("a.com"));
        // Each resolve makes fresh requests; HostResolverImpl keeps no answer between these calls.
        assertEquals(Arrays.asList("1.1.1.1"), resolver.resolve("a.com"));
        // Only one of the two queued 500s has been used so far.
        assertEquals(1, failing.getRequestCount());

        // Third call: the 503, the second 500 and the unreachable server make three failed tries,
        // so the result is null.
        assertNull(resolver.resolve("a.com"));
        assertEquals(3, server.getRequestCount());
        assertEquals(2, failing.getRequestCount());
        failing.shutdown();
    }

    @Test
    public void resolveIpAnswersFromMemoryWithinTheTtlThenFromSavedIps() throws Exception {
        System.setProperty("hqdns.servers", "127.0.0.1:" + server.getPort());
        HttpDnsImpl dns = new HttpDnsImpl(context, OkHttpHelper.getClient(), "2.1", "tiku");
        // Within the 60-second TTL the repeat lookup reuses the in-memory answer: the same IP, not
        // the next one, and no new request.
        dns.setTtl(60 * 1000);
        server.enqueue(ips("5.5.5.5", "6.6.6.6"));

        assertEquals("5.5.5.5", dns.resolveIp("b.com"));
        assertEquals("5.5.5.5", dns.resolveIp("b.com"));
        assertEquals(1, server.getRequestCount());

        // With a 1 ms TTL and a 5 ms sleep the in-memory answer lapses, and the next lookup takes
        // the second saved IP instead.
        dns.setTtl(1);
        server.enqueue(ips("7.7.7.7", "8.8.8.8"));
        assertEquals("7.7.7.7", dns.resolveIp("c.com"));
        Thread.sleep(5);
        assertEquals("8.8.8.8", dns.resolveIp("c.com"));
    }
}
