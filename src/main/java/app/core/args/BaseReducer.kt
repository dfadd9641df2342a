package app.core.args

import aB.o_2
import zB.a_2
import zB.e_2

abstract class BaseReducer {
    private val stateRelay: e_2<Any> = a_2.p1()

    fun getStateRelay(): e_2<Any> = stateRelay

    abstract fun reduce(state: Any, event: Any): Any

    /**
     * The lambda passes the running state and each relay event to reduce, starting from initial.
     */
    fun observeState(initial: Any): o_2<Any> =
        getStateRelay().F0(initial) { state, event -> reduce(state, event) }
}
