/*
 * Builds the parameter map logged with the set-range analytics event, starting with one
 * "sensitivity" entry that holds the boxed RSSI value. The overridden lookups and removals accept
 * only String keys. Any other key type reads as absent, returns null or the given default, and
 * removes nothing. String keys go through the named helpers to the plain HashMap behavior.
 */
package com.mirodor.app.ui.dashboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SensitivityMap extends HashMap<String, Object> {
    SensitivityMap(int sensitivityValue) {
        super();
        // The int is autoboxed, so the stored value is an Integer such as -70.
        this.put("sensitivity", sensitivityValue);
    }

    public boolean hasStringKey(String key) {
        return super.containsKey(key);
    }

    public Object getStringValue(String key) {
        return super.get(key);
    }

    public Set<Map.Entry<String, Object>> getEntries() {
        return super.entrySet();
    }

    @Override
    public final boolean containsKey(Object key) {
        return !(key instanceof String) ? false : this.hasStringKey((String)key);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    @Override
    public final Set<Map.Entry<String, Object>> entrySet() {
        return this.getEntries();
    }

    public Object getStringOrDefault(String key, Object defValue) {
        return super.getOrDefault(key, defValue);
    }

    public int count() {
        return super.size();
    }

    @Override
    public final Object get(Object key) {
        return !(key instanceof String) ? null : this.getStringValue((String)key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defValue) {
        return !(key instanceof String) ? defValue : this.getStringOrDefault((String)key, defValue);
    }

    public Collection<Object> getValues() {
        return super.values();
    }

    public Object removeStringKey(String key) {
        return super.remove(key);
    }

    public boolean removeStringEntry(String key, Object value) {
        return super.remove(key, value);
    }

    @Override
    public final Set<String> keySet() {
        return this.getKeys();
    }

    @Override
    public final Object remove(Object key) {
        // Removing a non-String key does nothing and reports null, the same as a missing entry.
        return !(key instanceof String) ? null : this.removeStringKey((String)key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // A null value never matches here, so remove("sensitivity", null) returns false even when
        // that key maps to null.
        return !(key instanceof String) ? false : (value == null ? false : this.removeStringEntry((String)key, value));
    }

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Collection<Object> values() {
        return this.getValues();
    }
}
