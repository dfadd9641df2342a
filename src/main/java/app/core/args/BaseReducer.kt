/*
 * Keeps one relay of incoming values and turns them into a state stream: observeState gives the
 * relay the initial state and uses reduce to combine the current state with each event.
 */
package app.core.args

import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

abstract class BaseReducer {
    private val stateRelay: Relay<Any> = BehaviorRelay.p1()

    fun getStateRelay(): Relay<Any> = stateRelay

    abstract fun reduce(state: Any, event: Any): Any

    fun observeState(initial: Any): Observable<Any> =
        getStateRelay().F0(initial) { state, event -> reduce(state, event) }
}
