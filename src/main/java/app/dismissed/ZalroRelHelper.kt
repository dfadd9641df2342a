/*
 * In-memory ItemQueue keyed by each item's notification id rather than by position: getAt and
 * removeAt take that id. Adding an item whose id is already present replaces the older one. getAll
 * returns a snapshot list.
 */
package app.dismissed

import app.store.ItemQueue
import notification.LiveActivityItem

class ZalroRelHelper : ItemQueue {
    private val entries = mutableMapOf<Int, LiveActivityItem>()

    override fun getAt(index: Int): LiveActivityItem? {
        return entries[index]
    }

    override fun add(item: LiveActivityItem) {
        entries[item.notification.id] = item
    }

    override fun removeAt(index: Int) {
        entries.remove(index)
    }

    override fun clear() {
        entries.clear()
    }

    override fun getAll(): List<LiveActivityItem> {
        return entries.values.toList()
    }

    override fun isEmpty(): Boolean = entries.isEmpty()
}
