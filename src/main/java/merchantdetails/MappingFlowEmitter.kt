/*
 * Wraps each received PayNowState in a new PayNowInput and emits it downstream, so output count
 * and order match the upstream.
 */
package merchantdetails

import kotlinx.coroutines.flow.FlowCollector
import com.ixbevex.paynow.entity.PayNowState
import app.order.provider.BelsaRenLoader

class MappingFlowEmitter(
    private val collector: FlowCollector<BelsaRenLoader.PayNowInput>,
) : FlowCollector<PayNowState> {
    override suspend fun emit(payNowState: PayNowState) {
        collector.emit(BelsaRenLoader.PayNowInput(payNowState))
    }
}
