/*
 * Finishes the presenter's activity, if one is attached, when the cancel result arrives; the
 * Boolean value is ignored.
 */
package app.taxi.ridelater

import io.reactivex.functions.Consumer

class OrderCancelledConsumer(private val presenter: TaxiRideLaterPresenter) :
    Consumer<Boolean> {

    override fun accept(t: Boolean) {
        presenter.getActivity()?.finish()
    }
}
