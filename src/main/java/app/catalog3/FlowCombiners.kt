/*
 * Fixed-arity wrappers over the list form of kotlinx combine: each passes its flows as one list
 * and spreads the latest-values array into positional transform arguments, so no result appears
 * until every flow has emitted once.
 */
package app.catalog3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Six flows; arr[0] through arr[5] follow parameter order, so arr[0] is always the latest value of
 * flow.
 */
fun combine7(
    flow: Flow<Any>,
    flow2: Flow<Any>,
    flow3: Flow<Any>,
    flow4: Flow<Any>,
    flow5: Flow<Any>,
    flow6: Flow<Any>,
    transform: suspend (Any, Any, Any, Any, Any, Any) -> Any
): Flow<Any> = combine(listOf(flow, flow2, flow3, flow4, flow5, flow6)) { arr ->
    transform(arr[0], arr[1], arr[2], arr[3], arr[4], arr[5])
}

/**
 * Same scheme with seven flows, arr[6] being the latest value of flow7.
 */
fun combine8(
    flow: Flow<Any>,
    flow2: Flow<Any>,
    flow3: Flow<Any>,
    flow4: Flow<Any>,
    flow5: Flow<Any>,
    flow6: Flow<Any>,
    flow7: Flow<Any>,
    transform: suspend (Any, Any, Any, Any, Any, Any, Any) -> Any
): Flow<Any> = combine(listOf(flow, flow2, flow3, flow4, flow5, flow6, flow7)) { arr ->
    transform(arr[0], arr[1], arr[2], arr[3], arr[4], arr[5], arr[6])
}

fun combine9(
    flow: Flow<Any>,
    flow2: Flow<Any>,
    flow3: Flow<Any>,
    flow4: Flow<Any>,
    flow5: Flow<Any>,
    flow6: Flow<Any>,
    flow7: Flow<Any>,
    flow8: Flow<Any>,
    transform: suspend (Any, Any, Any, Any, Any, Any, Any, Any) -> Any
): Flow<Any> = combine(listOf(flow, flow2, flow3, flow4, flow5, flow6, flow7, flow8)) { arr ->
    transform(arr[0], arr[1], arr[2], arr[3], arr[4], arr[5], arr[6], arr[7])
}
