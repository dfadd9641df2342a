/*
 * Adapts a flow of merchant cart summaries into a flow of their product quantities.
 */
package app.cart.flow

import app.cart2.CartProductQuantities
import app.cart2.MerchantCartSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream cart summary to its product quantities.
 */
internal class ExtractProductFlow(
    private val upstream: Flow<MerchantCartSummary>
) : Flow<CartProductQuantities> {
    /**
     * Each collect call collects the upstream again through a fresh ExtractProductCollector, so
     * upstream work reruns per collector.
     */
    override suspend fun collect(collector: FlowCollector<CartProductQuantities>) =
        upstream.collect(ExtractProductCollector(collector))
}
