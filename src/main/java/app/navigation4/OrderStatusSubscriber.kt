/*
 * Reports order status changes to analytics. Each subscribeToOrder adds a subscription that calls
 * trackSuccessPaymentShown, first with null and then with every status. All of these subscriptions
 * stay active until clear is called.
 */
package app.navigation4

import analytics5.AnalyticsManager
import app.analytics.events.trackSuccessPaymentShown
import com.ixbevex.core.model.interactor.order.OrderInteractor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import java.util.Optional

class OrderStatusSubscriber(private val orderInteractor: OrderInteractor) {

    private var disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so it is replaced in
     * order to keep accepting new subscriptions.
     */
    fun clear() {
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    fun subscribeToOrder(orderId: String) {
        val d = orderInteractor.observeStatus(orderId)
            .map { Optional.of(it) }
            .startWith(Optional.empty())
            .subscribe(
                { status ->
                    trackSuccessPaymentShown(
                        AnalyticsManager,
                        status.orElse(null)
                    )

                },
                { }
            )

        addDisposable(d)
    }
}
