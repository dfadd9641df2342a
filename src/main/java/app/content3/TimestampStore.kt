package app.content3

import announcement3.AnnouncementRuleDataId
import androidx.datastore.core.DataStore
import flow.firstOrNull
import java.time.ZonedDateTime
import preferences.edit
import remote.RemoteDataSource

/**
 * [RemoteDataSource] backed by a local [DataStore] that keeps per-item timestamps:
 * - [saveItem] writes the last-shown, first-shown and validity timestamps of an item
 * - [fetchAll] clears all stored timestamps
 * - [fetchByKey] returns the first-shown timestamp, defaulting to the current epoch millis when absent
 * - [removeByKey] returns the stored validity timestamp, or null when absent
 * - [saveByKey] returns the last-shown timestamp, defaulting to 0 when absent
 */
class TimestampStore(
    private val dataStore: DataStore
) : RemoteDataSource {

    private val currentMillis get() = ZonedDateTime.now().toInstant().toEpochMilli()

    override suspend fun fetchAll() {
        // Clears every key in the store, including those of other items.
        dataStore.edit { it.clear() }
    }

    /**
     * Returns the stored first-shown timestamp for [key]. If the key is not present,
     * returns the current epoch millis.
     */
    override suspend fun fetchByKey(key: String): Long {
        // An absent key yields now, so a never-shown item counts as first shown at the moment of
        // the query.
        return dataStore.data.firstOrNull()?.get(BannerPresentCountStrImpl.firstShownKey(key)) ?: currentMillis
    }

    /** Returns the stored validity timestamp for [key], or null if it is not present. */
    override suspend fun removeByKey(key: String): Long? =
        dataStore.data.firstOrNull()?.get(BannerPresentCountStrImpl.validAfterShownKey(key))

    /**
     * Returns the last-shown timestamp for [key]. If not present, returns 0.
     */
    override suspend fun saveByKey(key: String): Long {
        return dataStore.data.firstOrNull()?.get(BannerPresentCountStrImpl.lastShownKey(key))
            ?: 0L
    }

    /**
     * Writes the timestamps derived from [item]:
     * - the last-shown timestamp is always set to now
     * - the first-shown timestamp is set to now only if it is not stored yet
     * - the promocode's `validAfterShownSec` is stored only if present and not stored yet
     *
     * The "not stored yet" checks read the current data and skip the write when no data is available.
     */
    override suspend fun saveItem(item: AnnouncementRuleDataId) {
        dataStore.edit { tx ->
            tx.set(BannerPresentCountStrImpl.lastShownKey(item.id), currentMillis)
            val firstShownKey = BannerPresentCountStrImpl.firstShownKey(item.id)
            // The read goes to the data flow outside the transaction, so it sees the state before
            // this edit; a null snapshot skips the first-shown write entirely.
            val stored = dataStore.data.firstOrNull()
            if (stored != null && !stored.contains(firstShownKey)) {
                tx.set(firstShownKey, currentMillis)
            }
            // Without a promocode or its validAfterShownSec, the edit ends here and the validity
            // key is left untouched.
            val sec = item.content.promocode?.validAfterShownSec ?: return@edit
            val validAfterShownKey = BannerPresentCountStrImpl.validAfterShownKey(item.id)
            val current = dataStore.data.firstOrNull()
            if (current != null && !current.contains(validAfterShownKey)) {
                // Stored as the raw seconds value from the promocode, not as an epoch timestamp;
                // an existing value is never overwritten, so the first one written is kept.
                tx.set(validAfterShownKey, sec.toLong())
            }
        }
    }
}
