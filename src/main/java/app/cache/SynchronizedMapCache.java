/*
 * Keeps key-value pairs in an insertion-ordered map wrapped by Collections.synchronizedMap, and
 * reports adds, replacements, removals and clears to the base class's onAdded, onReplaced,
 * onRemoved and onCleared hooks. Map access is guarded by synchronized(map), and put, remove and
 * clear call their hooks only after leaving that block.
 */
package app.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache backed by a synchronized, insertion-ordered map.
 */
public class SynchronizedMapCache<K, V> extends BaseCache<K, V> {

    /**
     * The wrapper locks on itself, so the explicit synchronized(map) blocks share its monitor, and
     * iteration in values() is guarded as the wrapper requires.
     */
    private final Map<K, V> map = Collections.synchronizedMap(new LinkedHashMap<K, V>());

    public SynchronizedMapCache(String name) {
        this(name, 1);
    }

    public SynchronizedMapCache(String name, int concurrencyLevel) {
        super(name, concurrencyLevel);
    }

    @Override
    public V remove(K key) {
        V elem;
        synchronized (map) {
            elem = map.remove(key);
        }
        // Since put never stores null values, a null result means the key was absent, so no hook
        // fires.
        if (elem != null) {
            onRemoved(elem);
        }
        return elem;
    }

    @Override
    public List<V> values() {
        List<V> l = new ArrayList<V>();
        synchronized (map) {
            for (K k : map.keySet()) {
                // lookup locks the same monitor again, which is allowed because Java monitors are
                // reentrant.
                V v = lookup(k);
                if (v != null) {
                    l.add(v);
                }
            }
            return l;
        }
    }

    @Override
    public void clear() {
        synchronized (map) {
            map.clear();
        }
        // Runs on every call, even if the map was already empty.
        onCleared();
    }

    /**
     * Stores the value; returns the new value if the key was absent,
     * otherwise the previous value. Null keys or values are ignored.
     */
    @Override
    public V put(K key, V value) {
        // Null input is not stored, no hook fires, and null is returned.
        if (value == null || key == null) {
            return null;
        }
        V elem;
        synchronized (map) {
            elem = map.put(key, value);
        }
        // For example, put("a", 1) on an empty cache calls onAdded(1) and returns 1, then put("a",
        // 2) calls onReplaced(1, 2) and returns 1.
        if (elem == null) {
            onAdded(value);
            return value;
        }
        onReplaced(elem, value);
        return elem;
    }

    @Override
    public long size() {
        synchronized (map) {
            return map.size();
        }
    }

    public V lookup(K key) {
        synchronized (map) {
            return map.get(key);
        }
    }

}
