/*
 * Holds ChannelParams, an immutable Serializable group of sid, ssid, name and lessonId that
 * travels to TikuLiveActivityProxy as a single Intent extra.
 */
package com.lorlanex.android.tiku.utils;

import java.io.Serializable;

public class ChannelHelper {

    public static class ChannelParams implements Serializable {
        public final long sid;
        public final long ssid;
        public final String name;
        public final long lessonId;

        public ChannelParams(long sid, long ssid, String name, long lessonId) {
            this.sid = sid;
            this.ssid = ssid;
            this.name = name;
            this.lessonId = lessonId;
        }
    }
}
