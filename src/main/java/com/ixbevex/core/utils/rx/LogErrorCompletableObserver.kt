/*
 * Stateless singleton observer for Completable streams that ignores completion and subscription
 * and only logs errors through Timber.
 */
package com.ixbevex.core.utils.rx

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

object LogErrorCompletableObserver : CompletableObserver {
    override fun onComplete() {
        // Nothing to do
    }

    override fun onSubscribe(disposable: Disposable) {
        // Nothing to do
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
    }
}
