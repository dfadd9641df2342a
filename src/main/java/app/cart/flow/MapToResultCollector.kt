package app.cart.flow

import com.ixbevex.paynow.entity.PayNowState
import app.order.provider.PayNowInput
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each state in a PayNowInput before forwarding it.
 */
internal class MapToResultCollector(
    private val downstream: FlowCollector<PayNowInput>
) : FlowCollector<PayNowState> {
    /**
     * One input per state, with no deduplication or filtering.
     */
    override suspend fun emit(value: PayNowState) =
        downstream.emit(PayNowInput(value))
}
