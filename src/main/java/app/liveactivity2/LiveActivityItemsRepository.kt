/*
 * Exposes an ItemQueue of live activity items through the interactor contract by passing each call
 * straight to the queue. Index-based reads and removals therefore follow the queue's own ordering
 * and bounds handling.
 */
package app.liveactivity2

import app.domain.LiveActivityItemsInteractor
import app.store.ItemQueue
import notification.ItemType
import notification.LiveActivityItem

class LiveActivityItemsRepository(private val liveActivityItemsStorage: ItemQueue) : LiveActivityItemsInteractor {

    override fun addItem(item: LiveActivityItem) {
        liveActivityItemsStorage.add(item)
    }

    override fun getItemType(i: Int): ItemType {
        // When getAt finds no item, this returns STATIC instead of null, so the type alone cannot
        // tell an empty slot from a static item.
        return liveActivityItemsStorage.getAt(i)?.type ?: ItemType.STATIC
    }

    override fun getAllItems(): List<LiveActivityItem> {
        return liveActivityItemsStorage.getAll()
    }

    override fun clear() {
        liveActivityItemsStorage.clear()
    }

    override fun getItemAt(i: Int): LiveActivityItem? {
        return liveActivityItemsStorage.getAt(i)
    }

    override fun removeItemAt(i: Int) {
        liveActivityItemsStorage.removeAt(i)
    }

    override fun isNotEmpty(): Boolean {
        return liveActivityItemsStorage.isEmpty().not()
    }
}
