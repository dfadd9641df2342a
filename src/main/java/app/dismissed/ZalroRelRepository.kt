/*
 * Persists dismissed items through the DAO. Each put is stamped with the current time in epoch
 * milliseconds, which deleteBefore compares against when pruning.
 */
package app.dismissed

import notification.DismissedLiveActivityItem
import app.store.AsyncStore
import java.time.Instant

class ZalroRelRepository(private val dao: ZalroRelDao) : AsyncStore {
    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * findByKey deletes the row with this key and returns nothing.
     */
    override suspend fun findByKey(key: String) {
        dao.deleteById(key)
    }

    override suspend fun deleteBefore(time: Long) {
        dao.deleteOlderThan(time)
    }

    override suspend fun put(key: String, value: String) {
        val entity = DismissedLiveActivityItem(
            id = key,
            content = value,
            dismissedAt = Instant.now().toEpochMilli()
        )
        dao.insert(entity)
    }

    /**
     * remove reads the entity for this key and maps it to the domain model. It returns null when
     * no row exists.
     */
    override suspend fun remove(key: String): model.DismissedLiveActivityItem? {
        val zalroRelItem = dao.getById(key)
        return zalroRelItem?.toModel()
    }
}
