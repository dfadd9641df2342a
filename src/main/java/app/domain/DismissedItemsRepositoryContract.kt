package app.domain

import notification.LiveActivityItem

/**
 * Remembers which live activity items the user dismissed, so they are not shown again until their
 * content changes.
 */
interface DismissedItemsRepositoryContract {

    suspend fun clearAll()

    /**
     * Drops stored dismissals older than the given timestamp.
     */
    suspend fun clearBefore(timestamp: Long)

    suspend fun shouldShowItem(item: LiveActivityItem): Boolean

    suspend fun dismissItem(id: String, content: String)

    suspend fun clearDismissed(id: String)
}
