package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.lorlanex.android.tiku.sso.LoginActivity;
import com.sun.net.httpserver.HttpServer;
import com.zaltenex.android.hqdns.HQDns;
import com.zaltenex.android.hqdns.server.HttpDnsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void startInitsHQDnsAndRedirectsTheLaunchLink() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server's address
        // for the hqdns.servers property.
        HttpServer server = HttpDnsServer.start(0);
        System.setProperty("hqdns.servers", "127.0.0.1:" + server.getAddress().getPort());
        try {
            Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("tiku://redirect/brush_question"));
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();

            // Expects the local server's answer for localhost, which it resolves on this machine.
            assertEquals("127.0.0.1", HQDns.getInstance().getIp("localhost"));
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            Intent next = login.getParcelableExtra("next");
            assertEquals(NewBrushRankActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Stopped in finally, so a failing assertion does not leave the server running.
            server.stop(0);
        }
    }
}
