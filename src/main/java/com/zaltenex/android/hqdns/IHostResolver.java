/*
 * Contract that turns a host name into a list of IP strings.
 */
package com.zaltenex.android.hqdns;

import java.util.List;

public interface IHostResolver {
    List<String> resolve(String host);
}
