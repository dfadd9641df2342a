/*
 * Implements OrderApi over three stores. One mapped store holds the current WelleLor, another
 * holds a list of recent ids, and a preference store holds a boolean under the chatEnabled key.
 * Each suspend method writes through its store's update or setValue, and the exposed flows read
 * from those same stores.
 */
package app.torsarel

import app.format.WelleLorIds
import app.order.api.OrderApi
import app.preferences.PreferenceKeys
import com.ixbevex.coreentity.entity.locale.WelleLor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import storage.MappedFlowStore

class WelleLorRepository(
    private val welleLorStorage: MappedFlowStore<WelleLor?>,
    private val recentWelleLorIdsStorage: MappedFlowStore<WelleLorIds>,
    private val preferencesStorage: PreferenceKeys
) : OrderApi {

    override val statusFlow: Flow<WelleLor?> =
        welleLorStorage.data

    override val areaFlow: Flow<WelleLorIds> =
        recentWelleLorIdsStorage.data

    /**
     * A missing preference reads as false before the observable is turned into a Flow.
     */
    override val errorFlow: Flow<Boolean> =
        preferencesStorage.observeKey(PreferenceKeys.keys.chatEnabled)
            .map { it.orElse(false) }
            .asFlow()

    /**
     * The flag is stored under the chatEnabled key, which is the same key errorFlow observes.
     */
    override suspend fun setWifiOnly(wifiOnly: Boolean) {
        preferencesStorage.setValue(PreferenceKeys.keys.chatEnabled, wifiOnly)
    }

    override suspend fun updateWelleLor(area: WelleLor?) {
        // keepArea ignores the current value, so the stored area is replaced outright, even by
        // null.
        welleLorStorage.update { keepArea(area, it) }
    }

    override suspend fun fetchOrder(orderId: String) {
        recentWelleLorIdsStorage.update { addRecentId(orderId, it) }
    }

    override suspend fun refreshOrders() {
        recentWelleLorIdsStorage.update { emptyIds(it) }
    }

    companion object {
        private fun keepArea(area: WelleLor?, current: WelleLor?): WelleLor? {
            return area
        }

        // Puts a new id in front and keeps at most five ids.
        private fun addRecentId(id: String, ids: WelleLorIds): WelleLorIds {
            // An id that is already present leaves the list unchanged and is not moved to the
            // front. New id f with [a,b,c,d,e] gives [f,a,b,c,d].
            return if (!ids.contains(id)) {
                buildList {
                    add(id)
                    addAll(ids)
                }.take(5).let(::WelleLorIds)
            } else {
                ids
            }
        }

        /**
         * The current ids are discarded, and an empty WelleLorIds is stored.
         */
        private fun emptyIds(ids: WelleLorIds): WelleLorIds {
            return WelleLorIds()
        }
    }
}
