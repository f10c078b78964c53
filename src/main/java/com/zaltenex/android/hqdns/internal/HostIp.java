/*
 * Mirrors the host2allip JSON reply: mHosts, each Host holding a string iplist.
 */
package com.zaltenex.android.hqdns.internal;

import java.util.List;

/**
 * reply of host2allip
 */
public class HostIp {

    public List<Host> mHosts;

    public static class Host {
        public List<String> iplist;
    }
}
