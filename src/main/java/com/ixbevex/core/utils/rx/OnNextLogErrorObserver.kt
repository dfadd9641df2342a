/*
 * Adapts one lambda into an Observer: each emitted item goes to the onNext lambda, errors are only
 * logged through Timber, and completion is ignored.
 */
package com.ixbevex.core.utils.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

class OnNextLogErrorObserver<T : Any>(val onNext: (T) -> Unit) : Observer<T> {
    override fun onComplete() {
        // Nothing to do
    }

    override fun onSubscribe(disposable: Disposable) {
        // Nothing to do
    }

    override fun onNext(next: T) {
        onNext.invoke(next)
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
    }
}
