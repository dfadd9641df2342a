package app.taxi.ridelater

import app.rx.functions.Consumer2

/**
 * Sends cancellation errors to the presenter's shared error handler.
 */
class ErrorConsumer(private val presenter: TaxiRideLaterPresenter) :
    Consumer2<Throwable> {
    override fun accept(t: Throwable) {
        presenter.getErrorHandler().proceed(t)
    }
}
