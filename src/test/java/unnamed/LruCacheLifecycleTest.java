/*
 * Checks two small types. LruCache.put returns null even for a repeated key and throws on a null
 * key. LifecycleForwarder throws until its delegate is set, then passes start and stop through in
 * that order.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LruCacheLifecycleTest {
    @Test
    public void putStoresAndTrimsWithoutThrowing() {
        LruCache<String, Integer> cache = new LruCache<>();
        assertNull(cache.put("a", 1));
        // trimToSize(0) empties the cache after each put, so nothing is returned as replaced
        assertNull(cache.put("a", 2));
        assertThrows(NullPointerException.class, () -> cache.put(null, 1));
    }

    @Test
    public void forwarderPassesStartAndStopToItsDelegate() {
        List<String> calls = new ArrayList<>();
        LifecycleForwarder forwarder = new LifecycleForwarder();
        // delegate is null at first, so start fails with a NullPointerException.
        assertThrows(NullPointerException.class, forwarder::start);
        forwarder.delegate = new LifecycleDelegate() {
            public void start() { calls.add("start"); }
            public void stop() { calls.add("stop"); }
        };
        LifecycleListener listener = forwarder;
        listener.start();
        listener.stop();
        assertEquals(List.of("start", "stop"), calls);
    }
}
