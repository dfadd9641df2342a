package app.content3

import announcement3.AnnouncementRules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import logging.Logger
import remote.Repository
import storage.MappedFlowStore
import java.io.IOException
import java.util.Optional

/**
 * Persists the optional announcement rules in a data store.
 */
class RulesRepository internal constructor(
  private val store: MappedFlowStore<Optional<AnnouncementRules>>
) : Repository<Optional<AnnouncementRules>, AnnouncementRules> {

  /**
   * Returns a flow that emits the current state of the rules.
   */
  override val stream: Flow<Optional<AnnouncementRules>>
    get() = store.data.catch { exception ->
      when (exception) {
        is IOException -> {
          // Read failures are logged and replaced by an empty value so collectors keep running;
          // any other exception still ends the flow.
          Logger.sink.error(exception, "Failed to read announcement rules.")
          emit(Optional.empty())
        }

        else -> throw exception
      }
    }

  /**
   * Saves the rules, returning whether the write succeeded.
   */
  override suspend fun handleEvent(update: AnnouncementRules) = try {
    // The stored value is always replaced with a present Optional, so a successful save never
    // leaves the rules empty.
    store.update { Optional.of(update) }
    true
  } catch (exception: IOException) {
    // Only I/O failures turn into false; other exceptions propagate to the caller.
    Logger.sink.error(exception, "Failed to save rules.")
    false
  }
}
