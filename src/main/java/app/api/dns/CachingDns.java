/*
 * Resolves a host name to all of its addresses and stores each successful result per host name in
 * a concurrent map. When a later lookup throws UnknownHostException, the last stored list for that
 * host is returned instead, and the exception is rethrown only if nothing was stored.
 */
package app.api.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import l0.o.c.g;

import o0.t;

public final class CachingDns implements t {
    /**
     * Each successful lookup replaces the entry for that host, and this class never removes one.
     */
    public final ConcurrentHashMap<String, List<InetAddress>> cache = new ConcurrentHashMap<>();

    @Override
    public List<InetAddress> a(String hostname) throws UnknownHostException {
        g.e(hostname, "hostname");
        try {
            InetAddress[] array = InetAddress.getAllByName(hostname);
            g.d(array, "InetAddress.getAllByName(hostname)");
            InetAddress[] copy = Arrays.copyOf(array, array.length);
            ArrayList<InetAddress> addresses;
            // An empty result is still cached, so a later failure returns that empty list instead
            // of rethrowing.
            if (copy.length == 0) {
                addresses = new ArrayList<>();
            } else {
                addresses = new ArrayList<>(new l0.l.a(copy, true));
            }
            cache.put(hostname, addresses);
            return addresses;
        } catch (UnknownHostException ex) {
            if (!cache.containsKey(hostname)) {
                throw ex;
            }
            List<InetAddress> address = cache.get(hostname);
            g.e(ex, "ex");
            // Fall back to the last successful lookup; rethrow if none is cached.
            if (address == null) {
                throw ex;
            }
            return address;
        }
    }
}
