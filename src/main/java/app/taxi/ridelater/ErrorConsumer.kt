/*
 * Passes every throwable it receives to the presenter's error handler, for use as an Rx error
 * callback.
 */
package app.taxi.ridelater

import io.reactivex.functions.Consumer

class ErrorConsumer(private val presenter: TaxiRideLaterPresenter) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.getErrorHandler().proceed(t)
    }
}
