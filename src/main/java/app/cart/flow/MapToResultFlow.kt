/*
 * Adapts a flow of pay-now states into a flow of PayNowInput, one input per state.
 */
package app.cart.flow

import com.ixbevex.paynow.entity.PayNowState
import app.order.provider.PayNowInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream state to a PayNowInput.
 */
internal class MapToResultFlow(
    private val upstream: Flow<PayNowState>
) : Flow<PayNowInput> {
    /**
     * Every collect call collects the upstream again through its own MapToResultCollector.
     */
    override suspend fun collect(collector: FlowCollector<PayNowInput>) =
        upstream.collect(MapToResultCollector(collector))
}
