package app.taxi.ridelater

import app.rx.functions.Consumer2

/**
 * Closes the screen once cancellation completes, whatever the Boolean result is.
 */
class OrderCancelledConsumer(private val presenter: TaxiRideLaterPresenter) :
    Consumer2<Boolean> {

    override fun accept(t: Boolean) {
        presenter.getActivity()?.finish()
    }
}
