/*
 * Contract for saving and reloading a host's list of IP strings.
 */
package com.zaltenex.android.hqdns;

import java.util.List;

public interface ICache {
    void saveIps(String host, List<String> ips);
    List<String> loadIps(String host);
}
