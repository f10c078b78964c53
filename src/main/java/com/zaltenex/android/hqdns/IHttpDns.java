/*
 * Contract for picking one IP per host, with a time-to-live in milliseconds.
 */
package com.zaltenex.android.hqdns;

public interface IHttpDns {
    void setTtl(long milliseconds);
    String getIp(String host);
}
