/*
 * Collector used by ExtractProductFlow to turn each summary into one downstream emission.
 */
package app.cart.flow

import app.cart2.CartProductQuantities
import app.cart2.MerchantCartSummary
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the product quantities of each cart summary.
 */
internal class ExtractProductCollector(
    private val downstream: FlowCollector<CartProductQuantities>
) : FlowCollector<MerchantCartSummary> {
    /**
     * One summary in gives exactly one emission out, and the downstream collector's suspension or
     * exception passes straight back upstream.
     */
    override suspend fun emit(value: MerchantCartSummary) =
        downstream.emit(value.productQuantities)
}
