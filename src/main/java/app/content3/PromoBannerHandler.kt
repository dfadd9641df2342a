/*
 * Stores each incoming promo banner in a mapped flow store wrapped in an Optional and exposes the
 * stored value as a flow. I/O failures become a logged false result when writing, or an emitted
 * empty Optional when reading.
 */
package app.content3

import logging.Logger
import app.storage.MappedFlowStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import announcement3.PromoBanner
import remote.Gateway
import java.io.IOException
import java.util.Optional

class PromoBannerHandler(
    private val store: MappedFlowStore<Optional<PromoBanner>>
) : Gateway<PromoBanner> {

    override suspend fun process(item: PromoBanner): Boolean {
        return try {
            store.update { Optional.of(item) }
            true
        }
        catch (error: IOException) {
            Logger.error(error, "Failed to promo banner.")
            false
        }
    }

    override val updates: Flow<Optional<PromoBanner>>
        get() = store.data.catch { error ->
            if (error is IOException) {
                Logger.error(error, "Failed to read announcement rules.")
                // A failed read shows up as "no banner" rather than an error, and the flow then
                // ends after this value.
                emit(Optional.empty())
            }
            else {
                throw error
            }
        }
}
