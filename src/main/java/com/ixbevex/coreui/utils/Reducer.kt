/*
 * Folds actions into state with reduceState, emitting initialState first; each new reduce
 * subscriber also receives the latest buffered action.
 */
package com.ixbevex.coreui.utils

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class Reducer<Action : Any, State : Any> {
    val actions: Subject<Action> = BehaviorSubject.create()

    fun reduce(initialState: State): Observable<State> = actions.scan(initialState, ::reduceState)

    abstract fun reduceState(oldState: State, action: Action): State
}
