package com.ixbevex.wallet.presentation.utils

import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import io.reactivex.disposables.CompositeDisposable

/**
 * Wrapper class that adds ability to intercept notifications and update payment state.
 *
 * @param paymentRequestId id of the payment request being observed
 * @param notificationManager helper class that might serve as a payment status data source
 */
abstract class NotificationFilterRecord(
    val paymentRequestId: String,
    private val notificationManager: NotificationManager
    )
{
    private var isAdded: Boolean = false

    protected val compositeDisposable: CompositeDisposable = CompositeDisposable()

    protected abstract val notificationFilter: NotificationFilter

    /**
     * Adds wrapped notification filter to notification manager
     */
    fun addToNotificationManager() {
        // The flag makes adding idempotent, so the same filter is never registered twice with the
        // manager.
        if ( isAdded ) return
        notificationManager.addFilter( notificationFilter )
        isAdded = true
    }

    /**
     * Removes wrapped notification filter from notification manager
     */
    fun removeFromNotificationManager() {
        // Removing is skipped unless this record added the filter, so repeated or early calls do
        // nothing.
        if ( !isAdded ) return
        notificationManager.removeFilter( notificationFilter )
        isAdded = false
    }

    fun dispose() {
        // clear() disposes current subscriptions but leaves the container usable, so the record
        // can be reused after dispose().
        compositeDisposable.clear()
    }
}
