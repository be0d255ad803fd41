/*
 * Keeps each value in store and its insertion time in addedAt, two maps that must hold the same
 * keys. Before reads and writes, purge drops every entry that has reached its age limit.
 */
package app.cache

import java.util.concurrent.TimeUnit

/**
 * A map whose entries are dropped once they are older than the given duration. Expired entries
 * are purged on every access.
 */
class ExpiringMap<K, V>(duration: Long, unit: TimeUnit) : AbstractMutableMap<K, V>() {

    /**
     * For example, 5 minutes gives 300000 ms.
     */
    private val ttlMillis = unit.toMillis(duration)
    private val store = LinkedHashMap<K, V>()
    private val addedAt = LinkedHashMap<K, Long>()

    private fun purge() {
        val now = System.currentTimeMillis()
        val iterator = addedAt.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // The >= test means an entry added at t=0 with a 300000 ms limit is gone from t=300000
            // on.
            if (now - entry.value >= ttlMillis) {
                store.remove(entry.key)
                iterator.remove()
            }
        }
    }

    override fun put(key: K, value: V): V? {
        purge()
        // Putting an existing key again restarts its clock from now.
        addedAt.remove(key)
        addedAt[key] = System.currentTimeMillis()
        return store.put(key, value)
    }

    override fun get(key: K): V? {
        purge()
        return store[key]
    }

    override fun containsKey(key: K): Boolean {
        purge()
        return store.containsKey(key)
    }

    /**
     * No purge here; the key leaves both maps.
     */
    override fun remove(key: K): V? {
        addedAt.remove(key)
        return store.remove(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            // Size and iteration run through entries, so they count only entries that are still
            // live.
            purge()
            return store.entries
        }
}
