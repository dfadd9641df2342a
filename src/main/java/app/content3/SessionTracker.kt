/*
 * Keeps a persisted session count and last-load timestamp in a preferences DataStore, plus an
 * in-memory count that does not survive the process. The suspend methods read or edit the
 * preferences, the plain ones touch only the AtomicInteger, and refresh wipes both.
 */
package app.content3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import remote.SyncController
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks active sync sessions, persisting the session count as a preference.
 */
class SessionTracker(
  private val dataStore: DataStore<Preferences>
) : SyncController {

  private val sessionCount = AtomicInteger()

  /**
   * Returns the number of pending sync sessions.
   */
  override suspend fun getStatus() = dataStore.data.first()[ConversationType.sessionCountKey]
    ?: 0

  override suspend fun load() {
    dataStore.edit { preferences ->
      preferences[ConversationType.timestampKey] = System.currentTimeMillis()
    }
  }

  override suspend fun sync() {
    dataStore.edit { preferences ->
      val key = ConversationType.sessionCountKey
      // The count is read from the store's data rather than from the preferences being edited; a
      // missing key counts as 0, so the first sync stores 1.
      val pending = dataStore.data.first()[key]
        ?: 0
      preferences[key] = pending + 1
    }
  }

  override suspend fun retry(): Long = dataStore.data.first()[ConversationType.timestampKey]
    ?: 0L

  override suspend fun connect() {
    dataStore.edit { preferences ->
      preferences.remove(ConversationType.sessionCountKey)
    }
  }

  override fun cancel() {
    sessionCount.incrementAndGet()
  }

  /**
   * Resets the in-memory session counter to zero.
   */
  override fun disconnect() {
    sessionCount.set(0)
  }

  override fun fetchPending(): Int = sessionCount.get()

  override suspend fun refresh() {
    dataStore.edit { preferences ->
      preferences.clear()
    }

    // Once cleared, getStatus returns 0 and retry returns 0L until new values are written.
    disconnect()
  }
}
