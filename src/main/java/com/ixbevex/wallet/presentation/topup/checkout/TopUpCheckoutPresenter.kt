/*
 * Runs the top-up checkout screen. It loads checkout info for args.topUpId through
 * walletTopUpInteractor and renders it, and a pay tap creates a payment whose status is stored in
 * paymentStateManager before the coordinator navigates on. Loads are started by the shared
 * payment-method observable, by matching user-task notifications, by retry and by an
 * unavailable-method server error. selectedMethod, initialized, currentState and subscription are
 * shared between these paths and decide which method is requested and whether loading hides the
 * content. topUpCheckoutInfo must be set by a successful load before paying, choosing a method or
 * handling a payment result.
 */
package com.ixbevex.wallet.presentation.topup.checkout

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackTopUpCheckoutViewedEvent
import com.ixbevex.analytics.events.trackTopUpTappedUponTopUpOnCheckoutEvent
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutView
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.CreateTopUpPaymentResult
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutInfo
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutResult
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentStatus
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature
import com.ixbevex.wallet.utils.ErrorViewBinder
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import moxy.InjectViewState
import moxy.presenterScope
import app.resources.ResourceIds
import timber.log.Timber
import java.util.Optional

@InjectViewState
class TopUpCheckoutPresenter(
    private val args: TopUpCheckoutFeature.Args,
    private val walletTopUpInteractor: WalletTopUpInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val sessionInteractor: SessionInteractor,
    private val paymentStateManager: PaymentStateManager<TopUpPaymentState>,
    private val errorHandler: ErrorHandler,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val paymentMethodObservableValue: ObservableValue<Optional<PaymentMethod>>,
    private val coordinator: FeatureCoordinator<TopUpCheckoutFeature.Action>
) : RxMvpPresenter<TopUpCheckoutView>() {

    /**
     * Only handleResult assigns this, on TopUpAvailable. onPayButtonClicked,
     * onSelectPaymentMethodClicked and handlePaymentUpdate read it and fail if no load has
     * succeeded yet; inside onPayButtonClicked that failure is caught and goes to handleFailure.
     */
    lateinit var topUpCheckoutInfo: TopUpCheckoutInfo

    /**
     * Sent in PaymentOptions by both loadCheckout and payment creation. The observable sets it,
     * every available result replaces it with the method derived from the server's payment part,
     * and user-task reloads clear it.
     */
    private var selectedMethod: PaymentMethod? = null

    /**
     * Read only by loadCheckout, where false makes the loading state hide the content.
     */
    private var initialized: Boolean = false

    /**
     * The current checkout load. A non-forced loadCheckout is skipped while this is still
     * undisposed.
     */
    private var subscription: Disposable? = null
    /**
     * Last state passed to renderState. loadCheckout checks it for Error so that a reload from the
     * error screen hides stale content.
     */
    private var currentState: CheckoutViewsVisibilityState = CheckoutViewsVisibilityState.Loading(isShowContent = false)


    fun onBackClicked() = coordinator.execute(TopUpCheckoutFeature.Action.Exit())

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared method selection to empty before the pending load is disposed.
        paymentMethodObservableValue.set(Optional.empty())
        subscription?.dispose()
    }

    override fun onFirstViewAttach() {
        Timber.w("Top-up checkout, id = ${args.topUpId}")
        // Each emission stores the chosen method, with empty becoming null, and forces a reload
        // that counts as a method choice. The forced reload disposes any load still running.
        addDisposable(paymentMethodObservableValue.value
            .subscribe {
                selectedMethod = it.orElse(null)
                loadCheckout(forced = true, fromMethodChoice = true)
            }
        )
        // This call is not forced. If a load started by the subscription above is still active, it
        // returns without doing anything.
        loadCheckout(fromMethodChoice = true)
        // Set after the first loadCheckout, so that load always shows Loading(isShowContent =
        // false).
        initialized = true
        observeUserTasks()
    }

    fun onPayButtonClicked() {
        // The coroutine is tied to the presenter, so any exception in the block, including one
        // from reading an unset topUpCheckoutInfo, ends up in handleFailure.
        presenterScope.launch {
            try {
                renderState(CheckoutViewsVisibilityState.Loading(isShowContent = true))
                // A missing user id throws here, so handleFailure runs and createTopUpPayment is
                // never called.
                val userId = sessionInteractor.getUserId().awaitFirst().orElse(null) ?: error("Missing userId")
                with(topUpCheckoutInfo.topUp) {
                    Analytics.trackTopUpTappedUponTopUpOnCheckoutEvent(
                        clientBalance = topUpCheckoutInfo.walletBalance,
                        topUpAmount = coinsAmount,
                        paymentAmount = effectiveDiscountedCost,
                        paymentParts = listOfNotNull(topUpCheckoutInfo.payment)
                    )
                    val paymentOptions = PaymentOptions(selectedMethod, false)
                    val topUpResult = paymentInteractor.createTopUpPayment(
                        topUpId = id,
                        cost = effectiveDiscountedCost,
                        currency = currency,
                        amount = coinsAmount,
                        recipientId = userId,
                        expirationPeriod = expirationPeriod,
                        paymentOptions = paymentOptions
                    ).await()
                    // Awaited on the presenter scope, so the result is handled before the finally
                    // block renders Content.
                    onPaymentResult(topUpResult)
                }
            } catch (error: Throwable) {
                handleFailure(error)
            } finally {
                // Runs after success and after handleFailure, so the screen always returns to
                // Content.
                renderState(CheckoutViewsVisibilityState.Content)
            }
        }
    }

    /**
     * Not forced, so a tap while a load is still active is ignored.
     */
    fun onRetryClicked() = loadCheckout(fromMethodChoice = true)

    fun onSelectPaymentMethodClicked() {
        coordinator.execute(TopUpCheckoutFeature.Action.SelectPaymentMethod(
            totalAmount = topUpCheckoutInfo.topUp.effectiveDiscountedCost,
            currentPaymentMethod = selectedMethod
        ))
    }

    fun onTabbyClicked() {
        coordinator.execute(TopUpCheckoutFeature.Action.OpenTabby())
    }

    /**
     * Checkout-load results land here. An available top-up stores the info, refreshes the view and
     * the banner, and replaces selectedMethod with the server's method. An unavailable one closes
     * the screen with a notice.
     */
    private fun handleResult(result: TopUpCheckoutResult, fromMethodChoice: Boolean) {
        when (result) {
            is TopUpCheckoutResult.TopUpAvailable -> {
                // Every later read of topUpCheckoutInfo depends on this assignment; callers
                // reached before any loaded result throw.
                topUpCheckoutInfo = result.info

                // Null when the checkout carries no payment part; the view then gets no method and
                // selectedMethod is cleared.
                val method = topUpCheckoutInfo.payment?.toPaymentMethod()
                val payLaterBannerTypes = topUpCheckoutInfo.payLaterBannerTypes

                // Checkout-viewed analytics fire only for loads tied to a method
                // choice, not for reloads after a user task or an unavailable method.
                if (fromMethodChoice) {
                    Analytics.trackTopUpCheckoutViewedEvent(
                        clientBalance = topUpCheckoutInfo.walletBalance,
                        topUpAmount = topUpCheckoutInfo.topUp.coinsAmount,
                        paymentParts = listOfNotNull(topUpCheckoutInfo.payment)
                    )
                }

                viewState.showData(
                    balance = topUpCheckoutInfo.walletBalance,
                    topUp = topUpCheckoutInfo.topUp,
                    paymentMethod = method
                )
                // The banner is shown exactly when the info lists at least one pay-later banner
                // type.
                viewState.setTabbyRegistrationBannerState(payLaterBannerTypes.isNotEmpty())
                selectedMethod = method
                renderState(CheckoutViewsVisibilityState.Content)
            }

            is TopUpCheckoutResult.TopUpNotAvailable -> closeCheckout()
        }
    }

    /**
     * A failed load shows an error screen built from the exception, from which onRetryClicked can
     * start a new load.
     */
    private fun handleError(error: Throwable) {
        Timber.e(error)

        renderState(CheckoutViewsVisibilityState.Error(ErrorViewBinder.fromException(error)))
    }

    /**
     * TopUpMismatch and NoObject both close the checkout with the closed-checkout message; only
     * Success continues to status tracking.
     */
    fun onPaymentResult(result: CreateTopUpPaymentResult) {
        when (result) {
            is CreateTopUpPaymentResult.Success -> handlePaymentUpdate(result)
            is CreateTopUpPaymentResult.TopUpMismatch -> closeCheckout()
            is CreateTopUpPaymentResult.NoObject -> closeCheckout()
        }
    }

    /**
     * Maps the server status to a stored state and then navigates. For example, with a balance of
     * 100 and coinsAmount 50, IN_PROGRESS gives balanceAfter 150 and amountAdded 50; SUCCESSFUL
     * also records balanceBefore 100; FAILED carries no reason.
     */
    private fun handlePaymentUpdate(payment: CreateTopUpPaymentResult.Success) {
        val walletBalance = topUpCheckoutInfo.walletBalance
        val topUp = topUpCheckoutInfo.topUp
        val paymentStatus = when (payment.paymentStatus) {
            TopUpPaymentStatus.IN_PROGRESS -> {
                TopUpPaymentState.InProgress(
                    balanceAfter = walletBalance.add(topUp.coinsAmount),
                    amountAdded = topUp.coinsAmount
                )
            }
            TopUpPaymentStatus.SUCCESSFUL -> {
                TopUpPaymentState.Successful(
                    balanceBefore = walletBalance,
                    balanceAfter = walletBalance.add(topUp.coinsAmount),
                    amountAdded = topUp.coinsAmount
                )
            }
            TopUpPaymentStatus.FAILED -> TopUpPaymentState.Failed(failedReason = null)
        }
        // Stored under payment.id before navigating, and both navigation actions below pass that
        // same id.
        paymentStateManager.addState(payment.id, paymentStatus)

        // Null for any non-card payment part. A Requires3ds result then falls through to the
        // payment-status screen.
        val cardPart = topUpCheckoutInfo.payment as? PaymentPart.Card
        when {
            // A card that needs 3DS goes through card verification; anything else shows the status.
            payment is CreateTopUpPaymentResult.Success.Requires3ds && cardPart != null ->
                coordinator.execute(
                    TopUpCheckoutFeature.Action.OpenCardVerification(
                        topUpRequestId = payment.id,
                        paymentGateway = payment.paymentGateway,
                        card = cardPart.card,
                        originalCost = topUp.originalCost,
                        discount = topUp.discount,
                        discountedCost = topUp.discountedCost,
                        totalAmount = payment.amountToPay,
                        paymentPart = cardPart
                    )
                )
            else ->
                coordinator.execute(TopUpCheckoutFeature.Action.OpenPaymentStatus(topUpRequestId = payment.id))
        }
    }

    /**
     * Shows a text notification and exits. This is used for an unavailable top-up and for payment
     * results that are not Success.
     */
    private fun closeCheckout() {
        notificationManager.notify(Notification.Text(resourceManager.getString(ResourceIds.checkoutClosedMessage)))
        coordinator.execute(TopUpCheckoutFeature.Action.Exit())
    }

    /**
     * Every visibility change goes through here so that currentState always matches what the view
     * was last told.
     */
    private fun renderState(state: CheckoutViewsVisibilityState) {
        currentState = state
        viewState.showViewsVisibilityState(state)
    }

    // Reloads the checkout with no preselected method when a matching user task notification arrives
    private fun observeUserTasks() {
        // Only Task notifications whose data is a pay-later banner visibility change pass. Errors
        // in the stream are logged and end the subscription.
        addDisposable(notificationManager.notifications
            .filter {
                it is Notification.Task
                    && it.userTask.data is UserTaskData.TabbyBannerVisibilityChanged
            }
            .subscribe({
                selectedMethod = null
                loadCheckout(forced = true, fromMethodChoice = false)
            }, { Timber.e(it) })
        )
    }

    /**
     * Reached from the pay flow. errorHandler always runs first, then the screen either reloads or
     * returns to Content.
     */
    fun handleFailure(error: Throwable) {
        errorHandler.handle(error)

        // This error type alone triggers a forced reload without analytics; every other error
        // returns to the content after errorHandler has run.
        if (error is ServerError && error.type == "payment.method.is.not.available") {
            loadCheckout(forced = true, fromMethodChoice = false)
        } else {
            renderState(CheckoutViewsVisibilityState.Content)
        }
    }

    /**
     * forced skips the active-load check. Either way the previous load is disposed before a new
     * one starts. For example, after initialization with Content showing, isShowContent is true,
     * so loading overlays the content; on the first load or after Error it is false.
     */
    fun loadCheckout(forced: Boolean = false, fromMethodChoice: Boolean) {
        // A null subscription compares as not false, so the very first call always proceeds.
        if (!forced && (subscription?.isDisposed == false)) return
        subscription?.dispose()
        // The first load and a reload from the error screen hide the content
        val isShowContent = initialized && currentState !is CheckoutViewsVisibilityState.Error

        // Captures selectedMethod at call time; later changes apply only to the next load.
        val paymentOptions = PaymentOptions(selectedMethod, false)
        // doOnSubscribe shows progress before the results or errors reach handleResult or
        // handleError.
        subscription = walletTopUpInteractor.getTopUpCheckout(args.topUpId, paymentOptions)
            .doOnSubscribe { renderState(CheckoutViewsVisibilityState.Loading(isShowContent = isShowContent)) }
            .subscribe(
                { result -> handleResult(result, fromMethodChoice) },
                { error -> handleError(error) },
            )
    }

}
