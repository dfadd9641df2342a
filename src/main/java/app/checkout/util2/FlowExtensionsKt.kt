/*
 * Provides coroutine flow helpers: a replaying shared flow that keeps only the newest value, and
 * two ways to derive a StateFlow from another StateFlow by mapping its values. Both derived flows
 * are collected eagerly in the given scope.
 */
package app.checkout.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * With replay 1 and DROP_OLDEST, emit never suspends, and a late collector sees only the latest
 * value.
 */
fun <T> createDropOldestFlow() =
    MutableSharedFlow<T>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

/**
 * Readers see initialValue until the suspending mapper has run on the first upstream value.
 */
fun <T, R> StateFlow<T>.mapStateWithSuspend(
    coroutineScope: CoroutineScope,
    initialValue: R,
    mapper: suspend (T) -> R,
): StateFlow<R> =
    map { value ->
        mapper(value)
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = initialValue,
    )

/**
 * The current value is mapped right away, so the result is never stale at first; mapper runs on it
 * again once collection starts.
 */
fun <T, R> StateFlow<T>.mapState(
    coroutineScope: CoroutineScope,
    mapper: (T) -> R,
): StateFlow<R> =
    map(mapper).stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        mapper(value),
    )
