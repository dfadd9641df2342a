/*
 * Tracks payment request states from two sources, app notifications and periodic status polling,
 * and publishes each change on a shared stream and on a per-request BehaviorRelay. Both sources go
 * through updateState, which drops repeats and anything after a final state. At most one request
 * filter exists at a time; NotificationObserver turns it on between onStart and onStop, and
 * StatusPoller activates it for its own request and polls every five seconds until a final state
 * arrives. Subclasses decide how notifications map to states, what counts as final, and how status
 * is fetched.
 */
package payment

import io.reactivex.Observable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable
import logging.Logger
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.core.model.utils.SchedulerProvider
import java.util.concurrent.TimeUnit
import app.analytics3.AnalyticsTracker

abstract class PaymentStatusTracker(protected val notificationManager: OfflineSyncSession,
                                    protected val schedulerProvider: SchedulerProvider
) : AnalyticsTracker {
    companion object

    /**
     * Emits every accepted change for any request and is exposed read-only through notifications.
     */
    private val notificationSubject: PublishRelay<PaymentState> = PublishRelay.create()
    /**
     * Holds one relay per request id, created on first access and never removed here; each relay
     * keeps the latest accepted state.
     */
    private val paymentStates = mutableMapOf<String, BehaviorRelay<Any>>()

    open val notifications: Observable<PaymentState> = notificationSubject.hide()

    /**
     * Holds the single current filter; asking for a filter for a different request while this is
     * set makes activateFilter throw.
     */
    private var activeFilter: PaymentRequestSubscription? = null

    /**
     * True between onStart and onStop of the owner passed to observeLifecycle, and decides whether
     * a new filter is activated right away.
     */
    private var isStarted = false

    abstract fun toPaymentState(notification: AppNotification): PaymentState?

    abstract fun isFinalState(paymentState: Any): Boolean

    abstract fun requestStatus(paymentRequestId: String): Observable<Any>

    /**
     * Because of getOrPut, read-only callers such as getState and observeState also create an
     * empty relay for an unknown id.
     */
    private fun getOrCreateStateSubject(paymentRequestId: String) = paymentStates.getOrPut(paymentRequestId) {
        BehaviorRelay.create()
    }

    private fun activateFilter(paymentRequestId: String) {
        val currentFilter = activeFilter

        when {
            // The same id reuses the existing filter. A different id throws instead of replacing
            // it, so clearFilter must run first.
            currentFilter != null                                         -> if (currentFilter.getPaymentRequestId() != paymentRequestId) throw IllegalStateException("Notification filter for another payment request is present.")
            else                                                          -> activeFilter = NotificationSubscription(paymentRequestId)
        }

        // While stopped, the filter is only stored; NotificationObserver.onStart activates it
        // later.
        if (isStarted) {
            activeFilter?.activate()
        }
    }

    override fun filterRequest(paymentRequestId: String) {
        activateFilter(paymentRequestId)
    }

    override fun updateState(paymentRequestId: String, paymentState: Any) {
        val paymentStateSubject = getOrCreateStateSubject(paymentRequestId)
        val currentPaymentState = paymentStateSubject.value
        // Once a final state is stored, later updates are ignored. For example, a polled earlier
        // state arriving after a final notification leaves the relay unchanged.
        val isFinalStateNotified = currentPaymentState != null && isFinalState(currentPaymentState)
        val hasNotChanged = currentPaymentState == paymentState

        if (isFinalStateNotified || hasNotChanged) return

        // Both streams get the same value, and the shared stream is fed first.
        notificationSubject.accept(PaymentState(paymentRequestId, paymentState))
        paymentStateSubject.accept(paymentState)
    }

    override fun observeState(paymentRequestId: String): Observable<Any> = getOrCreateStateSubject(paymentRequestId).hide()

    override fun clearFilter(paymentRequestId: String) {
        // Clears only the filter for this id; a call with another id does nothing.
        if (activeFilter?.getPaymentRequestId() != paymentRequestId) return

        activeFilter?.let {
            it.deactivate()
            it.dispose()
        }

        activeFilter = null
    }

    /**
     * Returns null until a state has been accepted for this id.
     */
    open fun getState(paymentRequestId: String): Any? = getOrCreateStateSubject(paymentRequestId).value

    override fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(NotificationObserver())
    }

    override fun observeRequest(lifecycleOwner: LifecycleOwner, paymentRequestId: String) {
        lifecycleOwner.lifecycle.addObserver(StatusPoller(paymentRequestId))
    }

    private inner class NotificationSubscription(paymentRequestId: String) : PaymentRequestSubscription(paymentRequestId, notificationManager) {
        // Applies states of this payment request and reports false for them; everything else yields true.
        private val filter = NotificationFilter { notification ->
            notification
                    .let(::toPaymentState)
                    ?.let {
                        val isSameRequest = it.paymentRequestId == paymentRequestId
                        // A null state value makes the cast to Any throw.
                        if (isSameRequest) updateState(it.paymentRequestId, it.getStateValue() as Any)
                        !isSameRequest
                    }
                    ?: true
        }

        override fun createFilter(): NotificationFilter = filter
    }

    private inner class NotificationObserver : DefaultLifecycleObserver {
        private lateinit var notificationsDisposable: Disposable

        override fun onCreate(owner: LifecycleOwner) {
            // Applies every notification from snapshot that maps to a state, for any request id
            // and whether or not a filter is active; unmapped ones become Observable.empty() and
            // are skipped.
            notificationsDisposable = notificationManager.snapshot
                    .flatMap { notification ->
                        notification
                                .let(::toPaymentState)
                                ?.let { Pair(it.paymentRequestId, it.getStateValue()) }
                                ?.let { Observable.just(it) }
                                ?: Observable.empty()
                    }
                    .subscribe { (paymentRequestId, paymentState) -> updateState(paymentRequestId, paymentState as Any) }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Relies on onCreate having run, since the lateinit field is otherwise uninitialised.
            notificationsDisposable.dispose()
        }

        override fun onStart(owner: LifecycleOwner) {
            isStarted = true
            activeFilter?.activate()
        }

        override fun onStop(owner: LifecycleOwner) {
            isStarted = false
            // activeFilter is kept, so the next onStart reactivates the same filter.
            activeFilter?.deactivate()
        }
    }

    private inner class StatusPoller(private val paymentRequestId: String) : DefaultLifecycleObserver {
        private var statusDisposable: Disposable? = null

        override fun onDestroy(owner: LifecycleOwner) {
            // Drops the filter without deactivating it; onStop normally runs before this and has
            // already deactivated it.
            activeFilter?.dispose()
            activeFilter = null
        }

        override fun onStart(owner: LifecycleOwner) {
            // Throws if a filter for another request is still set.
            activateFilter(paymentRequestId)

            val state = getOrCreateStateSubject(paymentRequestId).value

            // A request already in a final state is not polled again.
            if (state == null || !isFinalState(state)) {
                // Observable.interval emits its first tick after five seconds, so the first poll
                // is not immediate.
                statusDisposable = Observable.interval(5, TimeUnit.SECONDS, schedulerProvider.background())
                        .flatMap {
                            Logger.sink.info("Requesting payment status for $paymentRequestId.")
                            // Each tick's errors are logged and replaced by an empty stream, so
                            // one failed request does not end the interval.
                            requestStatus(paymentRequestId)
                                    .doOnError { Logger.sink.error(it, "Failed to retrieve payment status for $paymentRequestId") }
                                    .onErrorResumeNext(Observable.empty())
                        }
                        .subscribe {
                            Logger.sink.info("Got status for $paymentRequestId: $it")
                            updateState(paymentRequestId, it)
                            // Stops polling at the first final state, after updateState has
                            // published it.
                            if (isFinalState(it)) {
                                statusDisposable?.dispose()
                            }
                        }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            // The filter stays in activeFilter, so a later onStart for the same id reuses it.
            activeFilter?.deactivate()
            statusDisposable?.dispose()
        }
    }
}
