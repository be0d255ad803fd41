package com.mirodor.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps its most recently used entries: past its capacity the least recently used one
 * is dropped.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {

    private static final int DEFAULT_CAPACITY = 64;

    private final int capacity;

    public LruCache() {
        this(DEFAULT_CAPACITY);
    }

    public LruCache(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > capacity;
    }
}
