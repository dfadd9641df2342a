/*
 * Tracks payment states for each request id from two sources: server polling while a status view
 * is started, and push notifications observed during the host's lifecycle. Both sources feed
 * addState, which updates a per-request BehaviorRelay and a shared stream. Once a request's latest
 * state is terminal, addState drops any further updates for it. At most one notification filter
 * record exists at a time, bound to one request id, and it is registered with the notification
 * manager only while the host is started. The host should be attached so notifications are
 * subscribed, and each status view starts polling on every start.
 */
package com.ixbevex.wallet.presentation.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.notification.Notification
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class BasePaymentStateManagerImpl<S : Any>(
    protected val notificationManager: NotificationManager,
    protected val schedulerProvider: SchedulerProvider,
    protected val pollingRequestProvider: (paymentRequestId: String) -> Observable<S>,
    protected val isTerminalStatePredicate: (state: S) -> Boolean,
    protected val notificationToPaymentStateBundleConverter: (notification: Notification) -> PaymentState<S>?,
) : PaymentStateManager<S> {

    /**
     * Mirrors the host's started state, so a filter created later can be registered at once.
     */
    private var isHostStarted: Boolean = false
    private var notificationFilterRecord: NotificationFilterRecord? = null

    private val _allStates: PublishRelay<PaymentState<S>> = PublishRelay.create()
    /**
     * Relays are created lazily for each request id and are never removed.
     */
    private val relays: MutableMap<String, BehaviorRelay<S>> = mutableMapOf()

    override fun getAllStates(): Observable<PaymentState<S>> = _allStates.hide()

    override fun attachHost(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(HostLifecycleObserver())
    }

    override fun startInterceptingNotificationsWhenHostIsResumed(paymentRequestId: String) {
        ensureNotificationFilterAdded(paymentRequestId)
    }

    override fun stopInterceptingNotificationsWhenHostIsResumed(paymentRequestId: String) {
        // A stop call for a different request id is ignored, and the current filter is left in
        // place.
        if (notificationFilterRecord?.paymentRequestId != paymentRequestId) return

        notificationFilterRecord?.apply {
            removeFromNotificationManager()
            dispose()
        }
        notificationFilterRecord = null
    }

    override fun attachStatusView(lifecycleOwner: LifecycleOwner, paymentRequestId: String) {
        lifecycleOwner.lifecycle.addObserver(StatusViewLifecycleObserver(paymentRequestId))
    }

    override fun getStateObservable(paymentRequestId: String): Observable<S> {
        return getRelay(paymentRequestId).hide()
    }

    override fun addState(paymentRequestId: String, paymentState: S) {
        val relay = getRelay(paymentRequestId)

        val latestState = relay.value
        // A fresh relay accepts any first state. After a terminal state arrives, every later state
        // is dropped, including another terminal one. The shared stream is fed before the relay.
        if (latestState == null || !isTerminalStatePredicate(latestState)) {
            _allStates.accept(PaymentState(paymentRequestId, paymentState))
            relay.accept(paymentState)
        }
    }

    private fun ensureNotificationFilterAdded(paymentRequestId: String) {
        notificationFilterRecord?.also {
            // Calling again with the same id reuses the existing record. A different id throws
            // IllegalStateException until the current record is cleared.
            check(it.paymentRequestId == paymentRequestId) {
                "Notification filter for another payment request is present."
            }
        } ?: run {
            notificationFilterRecord = createNotificationFilterRecord(paymentRequestId, notificationManager)
        }


        // If the host is already started, it will not call onStart again, so the filter is
        // registered here instead.
        if (isHostStarted) {
            notificationFilterRecord?.addToNotificationManager()
        }
    }

    private fun getRelay(topUpRequestId: String): BehaviorRelay<S> {
        return relays.getOrPut(topUpRequestId) {
            BehaviorRelay.create()
        }
    }

    protected abstract fun createNotificationFilterRecord(
        paymentRequestId: String,
        notificationManager: NotificationManager
    ): NotificationFilterRecord

    private inner class HostLifecycleObserver : DefaultLifecycleObserver {

        private lateinit var notificationsDisposable: Disposable

        override fun onCreate(owner: LifecycleOwner) {
            // Notifications that the converter maps to null become empty and are skipped. Each
            // converted notification becomes a single id and status pair, which then goes through
            // addState.
            notificationsDisposable = notificationManager.notifications
                .switchMap { notification ->
                    notificationToPaymentStateBundleConverter(notification)
                        ?.let { Observable.just(it.component1() to it.component2()) }
                        ?: Observable.empty()
                }
                .subscribe { (paymentRequestId, status) ->
                    addState(paymentRequestId, status)
                }
        }

        override fun onStart(owner: LifecycleOwner) {
            isHostStarted = true
            notificationFilterRecord?.addToNotificationManager()
        }

        override fun onStop(owner: LifecycleOwner) {
            isHostStarted = false

            notificationFilterRecord?.removeFromNotificationManager()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Ends the notification subscription created in onCreate.
            notificationsDisposable.dispose()
        }
    }

    private inner class StatusViewLifecycleObserver(private val paymentRequestId: String) : DefaultLifecycleObserver {

        private var pollingDisposable: Disposable? = null

        override fun onStart(owner: LifecycleOwner) {
            ensureNotificationFilterAdded(paymentRequestId)

            val latestState = getRelay(paymentRequestId).value
            // A request that has already reached a terminal state is not polled again when the
            // view restarts.
            if (latestState != null && isTerminalStatePredicate.invoke(latestState)) {
                return
            }

            // The first request is sent 5 seconds after start and then every 5 seconds after that.
            // Through switchMap, each new tick drops a request that is still in flight.
            pollingDisposable = Observable.interval(POLLING_PERIOD_DELAY_S, TimeUnit.SECONDS, schedulerProvider.computation())
                .switchMap {
                    Timber.v("Requesting payment status for $paymentRequestId.")

                    // Errors are logged and replaced with an empty result, so one failed request
                    // does not end the interval.
                    pollingRequestProvider.invoke(paymentRequestId)
                        .doOnError { error -> Timber.v(error, "Failed to retrieve payment status for $paymentRequestId") }
                        .onErrorResumeNext(Observable.empty())
                }
                .subscribe { status ->
                    Timber.v("Got status for $paymentRequestId: $status")
                    addState(paymentRequestId, status)

                    // Once a terminal status arrives, polling stops for the rest of this start
                    // cycle.
                    if (isTerminalStatePredicate.invoke(status)) {
                        pollingDisposable?.dispose()
                    }
                }
        }

        override fun onStop(owner: LifecycleOwner) {
            // Stopping the view unregisters the filter and stops polling. The next onStart
            // registers the filter again and resumes polling unless the state is terminal.
            notificationFilterRecord?.removeFromNotificationManager()

            pollingDisposable?.dispose()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Clearing the record lets a filter for another request id be created later.
            notificationFilterRecord?.dispose()
            notificationFilterRecord = null
        }
    }

    companion object {
        /**
         * The polling period in seconds, used both for the initial delay and for the gap between
         * requests.
         */
        const val POLLING_PERIOD_DELAY_S: Long = 5L
    }
}
