/*
 * Keeps entries in an access-ordered LinkedHashMap alongside a separate entry count. put adds or
 * replaces a value under the lock and then trims, evicting from the head of the map, which is the
 * entry accessed longest ago.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> {
    /**
     * The true third argument selects access order, so iteration starts at the least recently
     * touched entry.
     */
    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(0, 0.75f, true);

    /** Number of entries in this cache. */
    private int size;

    private int hitCount;

    private int evictionCount;

    /**
     * 更新缓存大小
     */
    private void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                //检验缓存大小
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName() + ".sizeOf()" +
                            " is reporting inconsistent results!");
                }

                //清除超过大小的数据
                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
                key = toEvict.getKey();
                value = toEvict.getValue();
                // The lock is taken once per evicted entry, so other threads may interleave
                // between evictions.
                map.remove(key);
                size--;
                evictionCount++;                
            }

        }
    }

    /**
     * 存储数据，size+1
     */
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        V previous;
        synchronized (this) {
            hitCount++;
            size++;
            previous = map.put(key, value);
            // Replacing an existing key returns the old value and undoes the increment, so the
            // count stays at one per key.
            if (previous != null) {
                size--;
            }
        }

        //裁剪缓存
        trimToSize(0);
        return previous;
    }

    @Override
    public synchronized final String toString() {
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                0, 0, 0, 0);
    }
}
