/*
 * Holds one value, which may start empty, in a BehaviorRelay and makes it readable synchronously
 * or as Observables.
 */
package com.ixbevex.core.model.data.state

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class ObservableValue<T : Any>(initialValue: T? = null) {

    private val relay: BehaviorRelay<T> =
        if (initialValue != null) BehaviorRelay.createDefault(initialValue) else BehaviorRelay.create()

    val value: Observable<T> = relay.hide()
    /**
     * skip(1) drops the value replayed on subscribe. With a current value of 3, calling set(3) and
     * then set(5) emits only 5. If the relay is empty when subscribed, the first set value is
     * skipped instead.
     */
    val updates: Observable<T> = value.distinctUntilChanged().skip(1)

    fun hasValue(): Boolean = relay.hasValue()
    fun set(value: T) = relay.accept(value)
    fun get(): T? = relay.value
}
