/*
 * Wraps a relay so callers push states through accept and read them from an observable view that
 * cannot be cast back to the relay.
 */
package com.ixbevex.core.presentation

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

@Deprecated(
    message = "Old state model.",
    replaceWith = ReplaceWith(
        expression = "ObservableValue",
        imports = ["com.ixbevex.core.model.data.state.ObservableValue"]
    )
)
class StateModel<T : Any> {

    /**
     * A PublishRelay keeps no last value, so subscribers see only states accepted after they
     * subscribe.
     */
    private val relay = PublishRelay.create<T>()
    val observable: Observable<T> = relay.hide()

    fun accept(state: T) {
        relay.accept(state)
    }
}
