/*
 * Implements the subscription operations over the second API client. Refresh and status calls pass
 * straight through to the API. Enabling and disabling prolongation both go through one private
 * helper. That helper awaits the first item from the stream provider's getFirst() flow and sends
 * its id, with the chosen state, in a change request.
 */
package prolongation

import app.api.IxbevexApi2
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ProlongationState
import app.subscriptions.SubscriptionsInteractor
import area.service.StreamProvider
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChangeProlongationStateRequest
import kotlinx.coroutines.flow.first

class ProlongationStateRepository(
    private val welleLorRevampInteractor: StreamProvider,
    private val api: IxbevexApi2
): SubscriptionsInteractor {

    override suspend fun refresh() {
        api.renewPrepaidPeriod()
    }

    override suspend fun fetchStatus() = api.getSubscriptions()

    override suspend fun enableProlongation() {
        setProlongationState(ProlongationState.PROLONGATION_ENABLED)
    }

    override suspend fun disableProlongation() {
        setProlongationState(ProlongationState.PROLONGATION_DISABLED)
    }

    private suspend fun setProlongationState(state: ProlongationState) {
        // A null item gives an empty area id, so the request is still sent rather than skipped.
        // first() throws NoSuchElementException if the flow completes without emitting.
        val areaId = welleLorRevampInteractor.getFirst().first()?.id ?: ""

        api.changeSubscriptionProlongation(
            ChangeProlongationStateRequest(
                dataManagementAreaId = areaId,
                prolongationState = state
            )
        )
    }

}
