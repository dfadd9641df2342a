package com.ixbevex.wallet.presentation.topup.checkout

import analytics5.AnalyticsManager
import app.analytics.events.CheckoutType
import app.analytics.events.PayLaterEvents
import app.analytics.events.WalletAnalytics
import app.push4.AppNotification
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutView
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutInfo
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.crashreporting.Logger
import errorview.ErrorMapper
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.presenterScope
import navigation.TopUpCheckoutDestination.TopUpArgs
import navigation.TopUpCheckoutDestination.TopUpScreen
import app.offline.OfflineSyncSession
import app.data.cache.CacheStore
import app.analytics3.AnalyticsTracker
import data.provider.InfoMessageFactory
import paymentmapping.toPaymentMethod
import app.wallet.service.WalletTopUpService
import paymentstate.PaymentStatus
import app.chat.state.ValueStream
import app.resources.ResourceIds
import interactor.SessionRevampInteractor
import timber.log.Timber
import app.api2.Mutator
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutResult
import app.wallet.TopUpResult
import java.util.Optional

class TopUpCheckoutPresenter(
    private val args: TopUpArgs,
    private val walletTopUpInteractor: Mutator,
    private val paymentInteractor: WalletTopUpService,
    private val sessionInteractor: SessionRevampInteractor,
    private val paymentStateManager: AnalyticsTracker,
    private val errorHandler: ErrorHandler,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
    private val paymentMethodObservableValue: ValueStream<Optional<PaymentMethod2>>,
    private val crashTracker: Logger,
    private val paymentPartsToPaymentMethodHeaderConverter: InfoMessageFactory,
    private val payLaterBannerTypeToPayLaterBannerStateConverter: CacheStore,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<TopUpCheckoutView>() {

    lateinit var topUpCheckoutInfo: TopUpCheckoutInfo

    private var selectedMethod: PaymentMethod2? = null

    private var initialized: Boolean = false

    private var subscription: Disposable? = null
    private var currentState: ViewState = ViewState.ProgressState(loading = true)


    fun onCloseClick() = coordinator.execute(TopUpScreen.Initial())

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared method selection so it does not carry over to another checkout.
        paymentMethodObservableValue.value = Optional.empty()
        subscription?.dispose()
    }

    override fun onFirstViewAttach() {
        crashTracker.warn(message = "Top-up checkout, id = ${args.topUpId}")
        // Every value on the selected-method stream forces a reload with the new method, replacing
        // any load in progress.
        addDisposable(paymentMethodObservableValue.stream
            .subscribe {
                selectedMethod = it.orElse(null)
                loadCheckout(forced = true, fromMethodChoice = true)
            }
        )
        // Not forced, so it is skipped if the stream subscription above has already started a
        // load.
        loadCheckout(fromMethodChoice = true)
        // Set after the first loadCheckout, so that load always shows ProgressState(loading =
        // false).
        initialized = true
        observeUserTasks()
    }

    fun startPayment() {
        presenterScope.launch {
            try {
                renderState(ViewState.ProgressState(loading = true))
                // A missing user id throws here, so handleFailure runs and payTopUp is never
                // called.
                val userId = sessionInteractor.getUserId().first() ?: error("Missing userId")
                with(topUpCheckoutInfo.topUp) {
                    WalletAnalytics.logTopUpOnCheckout(
                        analyticsManager = AnalyticsManager,
                        walletBalance = topUpCheckoutInfo.walletBalance,
                        topUpCoins = coinsAmount,
                        topUpAmount = effectiveDiscountedCost,
                        payments = listOfNotNull(topUpCheckoutInfo.payment)
                    )
                    // The method chosen on the stream or set by the last loaded checkout; null
                    // sends no preselected method.
                    val paymentOptions = PaymentOptions(selectedMethod, false)
                    val topUpResult = paymentInteractor.startWalletTopUp(
                        paymentId = id,
                        amount = effectiveDiscountedCost,
                        currency = currency,
                        currentBalance = coinsAmount,
                        referenceId = userId,
                        destination = expirationPeriod,
                        paymentMethod = paymentOptions
                    )
                    onPaymentResult(topUpResult)
                }
            } catch (error: Throwable) {
                // Also catches the UninitializedPropertyAccessException raised when
                // topUpCheckoutInfo has not loaded yet.
                handleFailure(error)
            } finally {
                // Runs after success and after handleFailure, so the screen always returns to
                // IdleState.
                renderState(ViewState.IdleState)
            }
        }
    }

    fun refresh() = loadCheckout(fromMethodChoice = true)

    fun openDetails() {
        coordinator.execute(TopUpScreen.AmountConfirmation(
            amount = topUpCheckoutInfo.topUp.effectiveDiscountedCost,
            paymentMethod = selectedMethod
        ))
    }

    fun showPaymentParts() {
        val paymentPartTypes = topUpCheckoutInfo.payLaterBannerTypes
        PayLaterEvents.trackPayLaterBannerTapped(
            analyticsManager = AnalyticsManager,
            checkoutType = CheckoutType.TOP_UP_CHECKOUT,
            payLaterBannerTypes = paymentPartTypes
        )
        coordinator.execute(TopUpScreen.PayLaterBanners(paymentPartTypes.toList()))
    }

    private fun handleResult(result: TopUpCheckoutResult, fromMethodChoice: Boolean) {
        when (result) {
            is TopUpCheckoutResult.Loaded -> {
                // Every later read of topUpCheckoutInfo depends on this assignment; callers
                // reached before any Loaded result throw.
                topUpCheckoutInfo = result.info

                val method = topUpCheckoutInfo.payment?.toPaymentMethod()
                val payLaterBannerTypes = topUpCheckoutInfo.payLaterBannerTypes

                // Checkout-viewed and banner-shown analytics fire only for loads tied to a method
                // choice, not for reloads after a user task or an unavailable method.
                if (fromMethodChoice) {
                    WalletAnalytics.logCheckoutViewed(
                        analyticsManager = AnalyticsManager,
                        walletBalance = topUpCheckoutInfo.walletBalance,
                        topUpCoins = topUpCheckoutInfo.topUp.coinsAmount,
                        payments = listOfNotNull(topUpCheckoutInfo.payment)
                    )
                    if (payLaterBannerTypes.isNotEmpty()) {
                        PayLaterEvents.trackPayLaterBannerShown(
                            analyticsManager = AnalyticsManager,
                            checkoutType = CheckoutType.TOP_UP_CHECKOUT,
                            payLaterBannerTypes = payLaterBannerTypes
                        )
                    }
                }

                viewState.showCheckout(
                    balance = topUpCheckoutInfo.walletBalance,
                    topUpInfo = topUpCheckoutInfo.topUp,
                    paymentMethod = method,
                    paymentMethodHeader = paymentPartsToPaymentMethodHeaderConverter.createInfoMessage(
                        paymentOptions = topUpCheckoutInfo.payment?.let { listOf(it) },
                        balance = topUpCheckoutInfo.walletBalance
                    )
                )
                viewState.showPayLaterBanners(payLaterBannerTypeToPayLaterBannerStateConverter.convert(payLaterBannerTypes))
                // Replaces the stream's selection with the method the server returned, so the next
                // payment uses it.
                selectedMethod = method
                renderState(ViewState.IdleState)
            }

            is TopUpCheckoutResult.Closed -> closeCheckout()
        }
    }

    private fun handleError(error: Throwable) {
        Timber.e(error)

        renderState(ViewState.ErrorState(ErrorMapper.map(error)))
    }

    fun onPaymentResult(result: TopUpResult) {
        when (result) {
            is TopUpResult.TopUpPayment -> handlePaymentUpdate(result)
            is TopUpResult.TopUpMismatch -> closeCheckout()
            is TopUpResult.NoObject -> closeCheckout()
        }
    }

    private fun handlePaymentUpdate(payment: TopUpResult.TopUpPayment) {
        val walletBalance = topUpCheckoutInfo.walletBalance
        val topUp = topUpCheckoutInfo.topUp
        // Balances are computed locally: for example, a balance of 100 and a top-up of 50 coins
        // gives 150 before the server confirms.
        val paymentStatus = when (payment.paymentStatus) {
            wallettopup.PaymentStatus.IN_PROGRESS -> {
                PaymentStatus.InProgress(
                    balance = walletBalance.add(topUp.coinsAmount),
                    coins = topUp.coinsAmount
                )
            }
            wallettopup.PaymentStatus.SUCCESSFUL -> {
                PaymentStatus.Successful(
                    oldBalance = walletBalance,
                    balance = walletBalance.add(topUp.coinsAmount),
                    coins = topUp.coinsAmount
                )
            }
            // Failed and PaymentRequired carry a null oldBalance; only Successful reports the
            // balance before the top-up.
            wallettopup.PaymentStatus.FAILED -> PaymentStatus.Failed(oldBalance = null)
            wallettopup.PaymentStatus.PAYMENT_REQUIRED -> PaymentStatus.PaymentRequired(
                paymentId = payment.id,
                oldBalance = null,
                balance = walletBalance.add(topUp.coinsAmount),
                deposit = topUp.coinsAmount
            )
        }
        // Stores the status under the payment id before navigating, so the next screen can read
        // it.
        paymentStateManager.setPaymentStatus(payment.id, paymentStatus)

        when (payment) {
            is TopUpResult.TopUpPayment.TopUpPaid ->
                coordinator.execute(TopUpScreen.Failed(topUpId = payment.id))
            is TopUpResult.TopUpPayment.TopUpUnpaid ->
                coordinator.execute(TopUpScreen.Pending(topUpId = payment.id))
        }
    }

    private fun closeCheckout() {
        // Shows the closed message first, then dismisses the screen.
        notificationManager.enqueue(AppNotification.TextNotification(resourceManager.getString(ResourceIds.checkoutClosedMessage)))
        coordinator.execute(TopUpScreen.Dismissed())
    }

    private fun renderState(state: ViewState) {
        currentState = state
        viewState.showState(state)
    }

    // Reloads the checkout with no preselected method when a matching user task notification arrives
    private fun observeUserTasks() {
        addDisposable(notificationManager.snapshot
            .filter {
                // The filter keeps only user tasks whose data is TabbyBannerVisibilityChanged.
                it is AppNotification.UserTaskNotification
                    && it.userTask.data is UserTaskData.TabbyBannerVisibilityChanged
            }
            .subscribe({
                // Clears the method so the reload sends no preselection and the server chooses
                // again.
                selectedMethod = null
                loadCheckout(forced = true, fromMethodChoice = false)
            }, { Timber.e(it) })
        )
    }

    fun handleFailure(error: Throwable) {
        errorHandler.handle(error)

        // This error type alone triggers a forced reload without analytics; every other error
        // returns to idle after errorHandler has run.
        if (error is ServerError && error.type == "payment.method.is.not.available") {
            loadCheckout(forced = true, fromMethodChoice = false)
        } else {
            renderState(ViewState.IdleState)
        }
    }

    fun loadCheckout(forced: Boolean = false, fromMethodChoice: Boolean) {
        // Without forced, a load already in flight is kept and this call does nothing; forced
        // loads always drop the running subscription and start over.
        if (!forced && (subscription?.isDisposed == false)) return
        subscription?.dispose()
        // The first load and a reload from the error screen report loading = false
        val loading = initialized && currentState !is ViewState.ErrorState

        val paymentOptions = PaymentOptions(selectedMethod, false)
        // doOnSubscribe shows progress before update's results or errors reach handleResult or
        // handleError.
        subscription = walletTopUpInteractor.update(args.topUpId, paymentOptions)
            .doOnSubscribe { renderState(ViewState.ProgressState(loading = loading)) }
            .subscribe(
                { result -> handleResult(result, fromMethodChoice) },
                { error -> handleError(error) },
            )
    }

}
