/*
 * Holds the latest share request in a shared flow and exposes it with nulls removed. clear()
 * pushes null, so the held request is dropped and new collectors receive nothing until the next
 * emitInteraction.
 */
package app.dalnevo.preview

import app.actions2.ShareRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class InteractionHolder {

    /**
     * replay = 1 keeps only the most recent value, so a collector that starts late still gets the
     * last request.
     */
    private val mutableInteractions = MutableSharedFlow<ShareRequest?>(replay = 1)

    val interactions: Flow<ShareRequest> = InteractionFlow(mutableInteractions.asSharedFlow())

    fun emitInteraction(interaction: ShareRequest) {
        mutableInteractions.tryEmit(interaction)
    }

    fun clear() {
        // Null overwrites the replayed request; InteractionFilter keeps it from reaching
        // collectors.
        mutableInteractions.tryEmit(null)
    }

    class InteractionFlow(
        private val flow: Flow<ShareRequest?>
    ) : Flow<ShareRequest> {

        override suspend fun collect(
            collector: FlowCollector<ShareRequest>
        ) {
            flow.collect(
                InteractionFilter(collector)
            )
        }

        class InteractionFilter(
            private val collector: FlowCollector<ShareRequest>
        ) : FlowCollector<ShareRequest?> {
            override suspend fun emit(value: ShareRequest?) {
                // filter nulls only
                if (value != null) {
                    collector.emit(value)
                }
            }
        }
    }
}
