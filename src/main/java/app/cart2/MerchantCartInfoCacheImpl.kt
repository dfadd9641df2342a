/*
 * Keeps the latest cart info per merchant in one immutable map held by a state flow. Each write
 * copies the current map, edits the copy and publishes it with compare-and-set, retrying when
 * another writer swapped the map in between, so concurrent writes don't overwrite each other.
 * Readers observe either the whole map or one merchant's entry with repeats dropped.
 */
package app.cart2

import com.ixbevex.core.cart.MerchantCartInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class MerchantCartInfoCacheImpl : MerchantCartInfoCache {
    private val merchantCartInfoState =
        MutableStateFlow<Map<String, MerchantCartInfo>>(emptyMap())
    override val merchantCartInfoFlow: Flow<Map<String, MerchantCartInfo>> = merchantCartInfoState.asStateFlow()

    // Stores the given info unless a newer one is already cached for the merchant
    override fun putMerchantCartInfo(
        merchantId: String,
        merchantCartInfo: MerchantCartInfo,
    ) {
        // On a lost race the loop rereads the map and redoes the copy. An entry is replaced only
        // by a strictly later timestamp, so an equal timestamp keeps the cached info.
        do {
            val oldState = merchantCartInfoState.value
            val newState = oldState.toMutableMap()
            newState[merchantId]?.let { info ->
                if (info.timestamp < merchantCartInfo.timestamp) {
                    newState[merchantId] = merchantCartInfo
                }
            } ?: run {
                newState[merchantId] = merchantCartInfo
            }
        } while (!merchantCartInfoState.compareAndSet(oldState, newState))
    }

    /**
     * Maps every cache state to this merchant's entry, null when absent, and drops consecutive
     * equal values, so changes for other merchants don't re-emit.
     */
    override fun observeMerchantCartInfo(merchantId: String): Flow<MerchantCartInfo?> =
        MerchantCartInfoFlow(merchantCartInfoState.asStateFlow(), merchantId).distinctUntilChanged()

    override fun clear() {
        do {
            val oldState = merchantCartInfoState.value
            val newState = emptyMap<String, MerchantCartInfo>()
        } while (!merchantCartInfoState.compareAndSet(oldState, newState))
    }

    /**
     * Removing an absent merchant yields an equal map, so nothing is emitted.
     */
    override fun removeMerchantCartInfo(merchantId: String) {
        do {
            val oldState = merchantCartInfoState.value
            val newState = oldState.toMutableMap().apply {
                remove(merchantId)
            }
        } while (!merchantCartInfoState.compareAndSet(oldState, newState))
    }

    // Emits the info of a single merchant for every emitted cache state
    private class MerchantCartInfoFlow(
        private val flow: Flow<Map<String, MerchantCartInfo>>,
        private val merchantId: String,
    ) : Flow<MerchantCartInfo?> {
        override suspend fun collect(collector: FlowCollector<MerchantCartInfo?>) {
            flow.collect(MerchantCartInfoCollector(collector, merchantId))
        }
    }

    private class MerchantCartInfoCollector(
        private val collector: FlowCollector<MerchantCartInfo?>,
        private val merchantId: String,
    ) : FlowCollector<Map<String, MerchantCartInfo>> {
        override suspend fun emit(value: Map<String, MerchantCartInfo>) {
            collector.emit(value[merchantId])
        }
    }
}
