package com.ixbevex.wallet.presentation.utils

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

/**
 * Controller class responsible for payment state polling with some extra bells and whistles:
 * it might intercept notifications, it automatically cancels polling
 * on lifecycle OnDestroy event and it caches payment state results
 */
interface PaymentStateManager<S> {
    /**
     * Registers given [lifecycleOwner] as a lifecycle control host
     */
    fun attachHost(
        lifecycleOwner: LifecycleOwner
    )

    /**
     * Registers a payment state view linked with [lifecycleOwner]
     * and payment request id [paymentRequestId]
     */
    fun attachStatusView(
        lifecycleOwner: LifecycleOwner,
        paymentRequestId: String
    )

    /**
     * Starts intercepting notifications as a shortcut to receive payment state updates
     * for [paymentRequestId] whenever host is resumed
     */
    fun startInterceptingNotificationsWhenHostIsResumed(
        paymentRequestId: String
    )

    /**
     * Stops intercepting notifications
     */
    fun stopInterceptingNotificationsWhenHostIsResumed(
        paymentRequestId: String
    )

    /**
     * Stores [paymentState] for [paymentRequestId]
     */
    fun addState(
        paymentRequestId: String,
        paymentState: S
    )

    /**
     * Returns state observable associated with given [paymentRequestId]
     */
    fun getStateObservable(
        paymentRequestId: String
    ): Observable< S >

    /**
     * Returns observable of all states stored in this manager
     */
    fun getAllStates(): Observable<PaymentState<S>>
}
