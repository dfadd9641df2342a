/*
 * Reports an analytics event when a payment-success notification is shown, adding the order's
 * current status looked up by id. Each lookup's subscription is collected so that release() can
 * cancel lookups still in progress.
 */
package com.ixbevex.coreui.notifications

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSuccessPaymentNotificationShownEvent
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.order.OrderStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Optional
import javax.inject.Inject

@ApplicationScope
internal class AnalyticsHelper @Inject constructor(private val orderInteractor: OrderInteractor) {

    private var compositeDisposable = CompositeDisposable()

    fun trackSuccessPaymentNotificationShowedEvent(orderId: String) {
        orderInteractor
            .getOrderStatus(orderId)
            .map { Optional.of(it) }
            .onErrorReturnItem(Optional.empty())
            .subscribe(
                { Analytics.trackSuccessPaymentNotificationShownEvent(it.orElse(null)) },
                {}
            )
            .connect()
    }

    fun release() {
        compositeDisposable.dispose()
        // A disposed CompositeDisposable disposes anything added later straight away, so a fresh
        // one is needed for tracking to keep working after release.
        compositeDisposable = CompositeDisposable()
    }

    private fun Disposable.connect() {
        compositeDisposable.add(this)
    }
}
