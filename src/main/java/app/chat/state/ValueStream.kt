package app.chat.state

import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay as SearchSubject

/**
 * Stream where last emitted value is stored. When new listener signs in stream, it receives last value
 *
 * @param defaultValue Default value for uninitialised state
 * @param T Type of value to store
 */
class ValueStream<T : Any>(defaultValue: T? = null) {

    /**
     * Without a default the subject starts empty, so value is null and stream emits nothing until
     * setValue.
     */
    private val subject: SearchSubject<T> =
        if (defaultValue != null) SearchSubject.createDefault(defaultValue) else SearchSubject.create()

    val value: T?
        get() = subject.value

    fun hasValue() = subject.hasValue()

    fun setValue(value: T) {
        subject.accept(value)
    }

    /**
     * Stream with cached value. Stream emits value immediately with subscription
     */
    val stream: Observable<T> = subject.hide()

    /**
     * Stream without cached value. It'll start emitting only after [setValue] call
     */
    val updates: Observable<T> = Observable.defer {
        val changes = stream.distinctUntilChanged()
        if (subject.hasValue()) changes.skip(1) else changes
    }

}
