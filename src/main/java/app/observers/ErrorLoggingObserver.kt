/*
 * One shared CompletableObserver for Completables whose result is not needed: completion is
 * ignored and only errors are logged.
 */
package app.observers

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger

object ErrorLoggingObserver : CompletableObserver {
    override fun onSubscribe(disposable: Disposable) {
        // Do nothing
    }

    override fun onComplete() {
        // Do nothing
    }

    override fun onError(error: Throwable) {
        Logger.e(error)
    }
}
