package app.observable

import io.reactivex.Observable
import reactive.ValueObserver

/**
 * Registers the observer with the source and then emits the current value; asObservable gives a
 * view that only registers, so it delivers later changes only.
 */
abstract class SourceObservable : Observable() {
    protected abstract fun currentValue(): Any

    protected abstract fun subscribeSource(observer: ValueObserver)

    override fun subscribeActual(observer: ValueObserver) {
        subscribeSource(observer)

        observer.onNext(currentValue())
    }

    fun asObservable(): Observable = SourceSubscription()

    private inner class SourceSubscription : Observable() {
        override fun subscribeActual(observer: ValueObserver) = subscribeSource(observer)
    }
}
