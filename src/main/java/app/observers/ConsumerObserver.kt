/*
 * Adapts a lambda into an RxJava Observer: each item goes to the lambda, errors are logged, and
 * subscription and completion are ignored.
 */
package app.observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger

class ConsumerObserver(private val onNext: (Any) -> Unit) : Observer<Any> {
    override fun onSubscribe(disposable: Disposable) {
        // Do nothing
    }

    override fun onNext(next: Any) {
        onNext.invoke(next)
    }

    override fun onComplete() {
        // Do nothing
    }

    override fun onError(error: Throwable) {
        Logger.e(error)
    }
}
