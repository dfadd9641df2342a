/*
 * Stores which live activity items the user dismissed, keyed by item id, in an AsyncStore, and
 * decides whether an incoming item should appear again. dismissItem saves a content string for an
 * id. shouldShowItem looks up that id and compares the saved content with ItemKeyHelper's key for
 * the item.
 */
package app.liveactivity2

import app.domain.DismissedItemsRepositoryContract
import app.store.AsyncStore
import app.util3.ItemKeyHelper
import notification.DismissedLiveActivityItem
import notification.LiveActivityItem

class DismissedItemsRepository(private val dismissedItemsStorage: AsyncStore) : DismissedItemsRepositoryContract {

    override suspend fun clearAll() {
        dismissedItemsStorage.deleteAll()
    }

    override suspend fun clearBefore(timestamp: Long) {
        dismissedItemsStorage.deleteBefore(timestamp)
    }

    // An item never dismissed is shown; a dismissed one only once its key has changed.
    override suspend fun shouldShowItem(item: LiveActivityItem): Boolean {
        val existing = dismissedItemsStorage.findByKey(item.id) ?: return true
        return differsFromItem(existing, item)
    }

    override suspend fun dismissItem(id: String, content : String) {
        dismissedItemsStorage.put(id, content)
    }

    override suspend fun clearDismissed(id: String) {
        dismissedItemsStorage.remove(id)
    }

    private fun differsFromItem(
        dismissedItem: DismissedLiveActivityItem,
        item: LiveActivityItem
    ): Boolean {
        // Callers must pass ItemKeyHelper.key(item) as dismissItem's content; any other string
        // never matches here, so the dismissed item shows again at once.
        return dismissedItem.content != ItemKeyHelper.key(item)
    }
}
