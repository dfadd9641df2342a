/*
 * Runs the processing for one query and emits whatever it produces into the caller's collector.
 */
package app.cart.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class CombineQueryLambda(
    private val searchViewModel: SearchViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, query: String) {
        // The inner flow is cold, so processing starts only when emitAll collects it.
        collector.emitAll(
            flow { QueryProcessingLambda(query, searchViewModel).invoke() }
        )
    }
}
