/*
 * Holds the pay-now order list and the subscription awaiting prolongation as observable state,
 * filled from the backend and kept current by notifications. A refresh fetches orders only in
 * authorized mode; when none come back, it either retries a failed subscription fetch or asks the
 * task service to dispatch non-discardable tasks. fetchSubscription requests a prolongation
 * checkout and chooses which payment part to display. Streams set up at construction refresh
 * orders, clear or refetch subscription info, and react to removed cards, while reset and task
 * acceptance clear state. failedToFetchSubscriptionTuple and isPreviousLoadingFailed are shared by
 * these paths and decide when a retry happens.
 */
package com.ixbevex.coreimpl.model.data.service

import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.core.utils.rx.LogErrorCompletableObserver
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionSelectedPayment
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.utils.extensions.withPayment
import com.ixbevex.corestorage.model.session.SessionStorage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.Optional

import javax.inject.Inject

import timber.log.Timber

@ApplicationScope
internal class PayNowServiceImpl @Inject constructor(
    private val notificationManager: NotificationManager,
    sessionStorage: SessionStorage,
    private val subscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor,
    private val taskNotificationService: TaskNotificationService,
    private val userTaskInteractor: UserTaskInteractor,
    private val paymentInteractor: PaymentInteractor,
    schedulerProvider: SchedulerProvider,
    ixbeVexApi: IxbeVexApi
) : PayNowService {

    /**
     * Current pay-now orders, starting empty; replaced by each successful refresh and by
     * updatePaymentForPayNowOrder.
     */
    val payNowObservableValue = ObservableValue<List<PayNowOrderInfo>>(emptyList())
    /**
     * Subscription awaiting prolongation, or empty; set by fetchSubscription, the card-removed
     * path and updateSubscriptionPayment, and emptied by resetSubscription.
     */
    val payNowSubscriptionObservableValue =
        ObservableValue<Optional<PayNowSubscriptionInfo>>(Optional.empty())
    /**
     * Handle of the load started by loadBelsaRen; while it is live, no second load is started.
     */
    private var payNowOrderDisposable: Disposable? = null
    /**
     * Starts true so the first loadBelsaRen call always fetches; afterwards it is set again on
     * every failed refresh and on reset.
     */
    private var isPreviousLoadingFailed = true
    /**
     * Subscription id and task id of the last failed fetchSubscription, kept so the next refresh
     * that returns no orders retries it; cleared on a successful fetch and by resetSubscription.
     */
    var failedToFetchSubscriptionTuple: Pair<String, String>? = null

    /**
     * Reads the session mode once, fetches orders, publishes them, then handles the empty case.
     * share followed by firstOrError lets subscribers that arrive while a request is running join
     * it instead of each starting their own.
     */
    private val refreshBelsaRen: Completable =
        sessionStorage.getSessionMode()
            .firstOrError()
            .flatMap { sessionMode ->
                when (sessionMode) {
                    // Any other session mode fails the refresh, which sets
                    // isPreviousLoadingFailed.
                    SessionMode.AUTHORIZED -> ixbeVexApi.getBelsaRen()
                    else -> Single.error(RuntimeException("Not authorized mode"))
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
            .doOnSuccess { payNowResponse ->
                payNowObservableValue.set(payNowResponse.orders)
            }
            .flatMap { payNowResponse ->
                if (payNowResponse.orders.isEmpty()) {
                    // With no orders and no pending failed subscription fetch, the task service is
                    // asked to dispatch non-discardable tasks; otherwise the failed fetch is
                    // retried.
                    val tuple = failedToFetchSubscriptionTuple
                    if (tuple == null) {
                        taskNotificationService.ensureNonDiscardableTasksDispatched()
                        Single.just(Unit)
                    } else {
                        val (subscriptionId, taskId) = tuple
                        // An error from this retry fails the whole refresh, so
                        // isPreviousLoadingFailed stays true.
                        fetchSubscription(subscriptionId, taskId)
                            .toSingleDefault(Unit)
                    }
                } else {
                    Single.just(Unit)
                }
            }
            .doOnSuccess {
                // Only a fully successful refresh, including the subscription retry, clears the
                // failure flag, so loadBelsaRen keeps retrying after any error.
                isPreviousLoadingFailed = false
            }
            .doOnError { error ->
                isPreviousLoadingFailed = true
                Timber.d(error)
            }
            .toObservable()
            .share()
            .firstOrError()
            .ignoreElement()

    /**
     * Exposes the backing stream of the order list.
     */
    override val belsaRen: Observable<List<PayNowOrderInfo>> =
        payNowObservableValue.value

    /**
     * Null when no subscription info is held.
     */
    private val currentSubscriptionInfo: PayNowSubscriptionInfo?
        get() = payNowSubscriptionObservableValue.get()?.orElse(null)

    override val payNowSubscription: Observable<Optional<PayNowSubscriptionInfo>> =
        payNowSubscriptionObservableValue.value

    /**
     * Runs after the property initializers above, so refreshBelsaRen is already built when the
     * notification streams use it.
     */
    init {
        subscribeToPayNowNotifications()
    }

    /**
     * Returns the shared completable; subscribing starts a fetch or joins one already running.
     */
    override fun refreshBelsaRen(): Completable {
        return refreshBelsaRen
    }

    /**
     * Starts a background refresh only when the last attempt failed, or none has run yet, and no
     * earlier load is still live; both callbacks are empty because the refresh itself logs errors
     * and sets the flag.
     */
    override fun loadBelsaRen() {
        if (
            isPreviousLoadingFailed &&
            (payNowOrderDisposable == null || payNowOrderDisposable!!.isDisposed)
        ) {
            payNowOrderDisposable = refreshBelsaRen
                .subscribe(
                    {},
                    {}
                )
        }
    }

    /**
     * Swaps in the new payment method, through withPayment, for the order with the matching id and
     * republishes the list; other orders are kept as they are.
     */
    override fun updatePaymentForPayNowOrder(orderId: String, paymentMethod: PaymentMethod) {
        val currentOrders = payNowObservableValue.get() ?: emptyList()
        val newOrders = currentOrders.map {
            if (it.orderId == orderId) it.withPayment(paymentMethod) else it
        }
        payNowObservableValue.set(newOrders)
    }

    override fun reset(): Completable {
        return Completable.fromAction {
            // Disposing the running load lets the next loadBelsaRen call start at once, since
            // the flag below is set back to true.
            payNowOrderDisposable?.dispose()
            payNowObservableValue.set(emptyList())
            resetSubscription()
            isPreviousLoadingFailed = true
        }
    }

    /**
     * After the task is accepted, subscription info tied to that task is cleared; info for other
     * tasks is left alone.
     */
    override fun acceptUserTask(taskId: String): Completable {
        return userTaskInteractor
            .acceptUserTask(taskId)
            .doOnComplete {
                val subscriptionInfo = currentSubscriptionInfo
                if (subscriptionInfo != null && subscriptionInfo.taskId == taskId) {
                    resetSubscription()
                }
            }
    }

    /**
     * Requests a PROLONGATE checkout in SAR with the payment method and wallet flag the held info
     * treats as actual; with no info held, wallet use defaults to true. On success it stores fresh
     * info with no selected payment and clears the failed tuple. On failure it records the ids so
     * the next empty-orders refresh retries.
     */
    private fun fetchSubscription(subscriptionId: String, taskId: String): Completable {
        val subscriptionInfo = currentSubscriptionInfo
        return subscriptionCheckoutInteractor.getSubscriptionCheckout(
            subscriptionId = subscriptionId,
            type = SubscriptionCheckoutType.PROLONGATE,
            paymentOptions = PaymentOptions(
                paymentMethod = subscriptionInfo?.actualPaymentMethod,
                isUseWalletBalance = subscriptionInfo?.isActualUseWallet ?: true
            ),
            currency = Currency.SAR
        ).doOnSuccess { checkout ->
            failedToFetchSubscriptionTuple = null
            val paymentParts = checkout.paymentParts
            // Example: a single wallet part of amount 50 with balance 40 gives no displayed
            // method, while balance 60 keeps it, and a wallet part with no amount also gives none.
            // A single non-wallet part is kept. With several parts, or none, the first non-wallet
            // part is taken, so an empty list yields null.
            val selectedPaymentPart = when (paymentParts.size) {
                1 -> paymentParts.first().let {
                    if (it is PaymentPart.Wallet) {
                        //a single wallet part is kept only if the balance covers its amount
                        if (it.amount?.let { amount -> amount <= checkout.walletBalance } == true) {
                            it
                        } else {
                            null
                        }
                    } else {
                        it
                    }
                }
                else -> paymentParts
                    .find { it !is PaymentPart.Wallet }
            }
            val selectedPaymentMethod = selectedPaymentPart?.toPaymentMethod()
            // isUseWallet is true when any part is a wallet, even if the displayed part is a
            // different one.
            val newSubscriptionInfo = Optional.of(
                PayNowSubscriptionInfo(
                    subscriptionId = subscriptionId,
                    amountToPay = checkout.receipt.total,
                    displayedPaymentMethod = selectedPaymentMethod,
                    isUseWallet = paymentParts.any { it is PaymentPart.Wallet },
                    selectedPayment = PayNowSubscriptionSelectedPayment.None,
                    walletBalance = checkout.walletBalance,
                    taskId = taskId
                )
            )
            payNowSubscriptionObservableValue.set(newSubscriptionInfo)
        }.doOnError {
            failedToFetchSubscriptionTuple = Pair(subscriptionId, taskId)
            Timber.e(it)
        }.ignoreElement()
    }

    /**
     * Sets up five streams at construction; their subscriptions are not stored, and nothing here
     * disposes them.
     */
    private fun subscribeToPayNowNotifications() {
        //order updated
        notificationManager.notifications
            .filter { notification ->
                notification is Notification.Task &&
                        notification.userTask.data is UserTaskData.PayNowUpdated
            }
            .switchMapCompletable {
                // switchMap drops the inner subscription for an earlier update when a newer one
                // arrives; onErrorComplete keeps one failed refresh from ending the stream.
                refreshBelsaRen
                    .onErrorComplete()
            }
            .subscribe(LogErrorCompletableObserver)

        //task removed
        notificationManager.notifications
            .filter { notification ->
                notification is Notification.Task &&
                        notification.userTask.data is UserTaskData.TaskRemoved
            }
            .map { notification ->
                val task = notification as Notification.Task
                // The filter above ensures these casts succeed.
                val data = task.userTask.data as UserTaskData.TaskRemoved
                data.taskId
            }
            .flatMapCompletable { taskId ->
                val subscriptionInfo = currentSubscriptionInfo
                // Only info tied to the removed task is cleared.
                if (subscriptionInfo != null && subscriptionInfo.taskId == taskId) {
                    resetSubscription()
                }
                Completable.complete()
            }.subscribe(LogErrorCompletableObserver)

        //subscription prolongation required
        notificationManager.notifications
            .filter { notification ->
                notification is Notification.Task &&
                        notification.userTask.data is UserTaskData.SubscriptionProlongationRequired
            }
            .cast(Notification.Task::class.java)
            .switchMapCompletable { task ->
                when (val data = task.userTask.data) {
                    is UserTaskData.SubscriptionProlongationRequired -> {
                        // Each new prolongation notification replaces any fetch still running for
                        // an earlier one, and a fetch error is swallowed so the stream continues.
                        val subscriptionId = data.subscriptionId
                        fetchSubscription(subscriptionId, taskId = task.userTask.id!!)
                            .onErrorComplete()
                    }
                    else -> Completable.complete()
                }
            }
            .subscribe(LogErrorCompletableObserver)

        //client balance changed
        notificationManager.notifications
            .filter { notification ->
                notification is Notification.Task &&
                        notification.userTask.data is UserTaskData.ClientBalanceChanged
            }
            .switchMapCompletable {
                // A balance change refetches the held subscription so wallet coverage and the
                // displayed part are recomputed; with nothing held it does nothing.
                val subscriptionInfo = currentSubscriptionInfo
                if (subscriptionInfo == null) {
                    Completable.complete()
                } else {
                    fetchSubscription(
                        subscriptionId = subscriptionInfo.subscriptionId,
                        taskId = subscriptionInfo.taskId
                    ).onErrorComplete()
                }
            }
            .subscribe(LogErrorCompletableObserver)

        //card was removed
        paymentInteractor
            .getCardRemovedUpdates()
            .flatMapCompletable { cardId ->
                val subscriptionInfo = currentSubscriptionInfo
                // Acts only when the held info's actual payment method is the removed card.
                // Example: actual card c1 with c1 removed drops c1 from the displayed method,
                // selects the old wallet flag with no method, publishes that at once and then
                // refetches; a removed c2, or a non-card method, changes nothing.
                val updateSubscriptionCompletable = subscriptionInfo
                    ?.takeIf {
                        val paymentMethod = subscriptionInfo.actualPaymentMethod
                        if (paymentMethod is PaymentMethod.Card) {
                            paymentMethod.id == cardId
                        } else {
                            false
                        }
                    }?.let { subscriptionInfo ->
                        subscriptionInfo.copy(
                            displayedPaymentMethod = subscriptionInfo.displayedPaymentMethod
                                ?.takeUnless {
                                    (it as? PaymentMethod.Card)?.id == cardId
                                },
                            selectedPayment = PayNowSubscriptionSelectedPayment.Data(
                                isUseWallet = subscriptionInfo.isActualUseWallet,
                                paymentMethod = null
                            )
                        )
                    }?.let { newSubscriptionInfo ->
                        payNowSubscriptionObservableValue.set(Optional.of(newSubscriptionInfo))
                        fetchSubscription(
                            subscriptionId = newSubscriptionInfo.subscriptionId,
                            taskId = newSubscriptionInfo.taskId
                        ).onErrorComplete()
                    }
                updateSubscriptionCompletable ?: Completable.complete()
            }
            .subscribe(LogErrorCompletableObserver)
    }

    /**
     * Clears the held info when the purchase involved the subscription awaiting prolongation,
     * either as the new subscription or as the one upgraded from; with no held info or id there is
     * nothing to do.
     */
    override fun onSubscriptionPurchased(upgradeFromSubscriptionId: String?, subscriptionId: String) {
        val subscriptionInfo = currentSubscriptionInfo ?: return
        val currentlyPurchasedSubscriptionId = subscriptionInfo.subscriptionId ?: return
        if (
            currentlyPurchasedSubscriptionId == upgradeFromSubscriptionId ||
            currentlyPurchasedSubscriptionId == subscriptionId
        ) {
            resetSubscription()
        }
    }

    /**
     * Publishes the chosen payment at once, then refetches the checkout with the given
     * subscription id and the held task id; with no info held it completes without fetching.
     */
    override fun updateSubscriptionPayment(
        subscriptionId: String, paymentMethod: PaymentMethod, isUseWallet: Boolean
    ): Completable {
        val subscriptionInfo = currentSubscriptionInfo ?: return Completable.complete()
        val newSubscriptionInfo = subscriptionInfo.copy(
            selectedPayment = PayNowSubscriptionSelectedPayment.Data(isUseWallet, paymentMethod)
        )
        payNowSubscriptionObservableValue.set(Optional.of(newSubscriptionInfo))
        return fetchSubscription(subscriptionId, subscriptionInfo.taskId)
    }

    /**
     * Also clears the failed tuple, so a later empty-orders refresh does not retry a subscription
     * that is no longer held.
     */
    private fun resetSubscription() {
        payNowSubscriptionObservableValue.set(Optional.empty())
        failedToFetchSubscriptionTuple = null
    }
}
