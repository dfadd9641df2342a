/*
 * Caches up to ten catalog item labels by id, evicting the oldest insertion first. A lookup of an
 * unknown id throws instead of returning null.
 */
package app.search3

import app.catalog.model.CatalogItemLabel

class ContentCache {

    private val contents: MutableMap<String, CatalogItemLabel> = BoundedMap(MAX_SIZE)



    fun remove(id: String) {
        contents.remove(id)
    }

    fun getContent(id: String): CatalogItemLabel {
        return contents[id] ?: throw IllegalStateException("Content not found")
    }

    fun putContent(id: String, content: CatalogItemLabel) {
        contents[id] = content
    }

    // Drops the eldest entry once more than maxSize entries are held
    private class BoundedMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(maxSize) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
            // Example: with maxSize 10, the eleventh new id makes size 11, so the eldest is
            // dropped. Overwriting an existing id leaves size and order unchanged.
            return size > maxSize
        }
    }

    private companion object {

        const val MAX_SIZE = 10
    }
}
