package flow

import kotlinx.coroutines.flow.FlowCollector
import flowcontext.captureState
import kotlin.coroutines.CoroutineContext

/**
 * Forwards each emitted value to [collector] inside [context], using the state captured from it.
 */
internal class CaptureOwner(
    collector: FlowCollector<Any?>,

    private val context: CoroutineContext
) : FlowCollector<Any?> {

    /**
     * Captured once at construction; every emit reuses this state and the single collectBlock
     * instance.
     */
    private val contextState = captureState(context)

    private val collectBlock: suspend (Any?) -> Unit = {
        collector.emit(it)
    }

    override suspend fun emit(value: Any?) {
        emit(
            context,
            value,
            contextState,
            collectBlock
        )
    }
}
