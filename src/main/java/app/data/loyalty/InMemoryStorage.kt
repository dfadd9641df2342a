/*
 * Keeps cache entries in a per-instance mutable map and answers removal, clearing, lookup and
 * presence checks directly from it.
 */
package app.data.loyalty

import app.data.cache.CacheStorage

class InMemoryStorage : CacheStorage {

    private val entries = mutableMapOf<String, Any?>()

    override suspend fun remove(key: String) {
        entries.remove(key)
    }

    override suspend fun clear() {
        entries.clear()
    }

    override suspend fun get(key: String): Any? = entries[key]

    override suspend fun contains(key: String): Boolean = entries.containsKey(key)
}
