/*
 * Adds one payment request's notification filter to the NotificationFilterManager when activated
 * and removes it when deactivated; the subclass supplies the filter. The isActive flag makes
 * repeated activate or deactivate calls act only once. dispose does not remove a registered
 * filter, so callers deactivate first.
 */
package payment

import com.ixbevex.core.model.interactor.notification.NotificationFilterManager
import io.reactivex.disposables.CompositeDisposable
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter

abstract class PaymentRequestSubscription(private val paymentRequestId: String, private val notificationManager: NotificationFilterManager) {
    private val compositeDisposable = CompositeDisposable()

    private var isActive = false

    protected abstract fun createFilter(): NotificationFilter

    fun activate() {
        if (isActive) return

        notificationManager.addFilter(createFilter())

        isActive = true
    }

    fun deactivate() {
        if (!isActive) return

        // Removal calls createFilter again; NotificationSubscription returns one stored instance,
        // so the add and the remove pass the same filter.
        notificationManager.removeFilter(createFilter())

        isActive = false
    }

    fun dispose() {
        compositeDisposable.clear()
    }

    fun getPaymentRequestId(): String = paymentRequestId
}
