/*
 * Turns a flow of PayNowState into a flow of BelsaRenLoader.PayNowInput, one output per value,
 * through MappingFlowEmitter on each collection.
 */
package merchantdetails

import kotlinx.coroutines.flow.Flow
import com.ixbevex.paynow.entity.PayNowState
import app.order.provider.BelsaRenLoader
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val upstream: Flow<PayNowState>,
) : Flow<BelsaRenLoader.PayNowInput> {
    override suspend fun collect(collector: FlowCollector<BelsaRenLoader.PayNowInput>) {
        upstream.collect(MappingFlowEmitter(collector))
    }
}
