package com.ixbevex.wallet.presentation.subscriptions.checkout

import app.analytics.events.CheckoutType
import app.analytics.events.PayLaterEvents
import com.ixbevex.analytics.events.SubscriptionEvents
import app.api2.OrderCreator
import app.api2.Submitter
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import util.toPaymentMethod
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.crashreporting.Logger
import errors.ErrorMapper
import com.ixbevex.core.model.data.locale.LocaleManager
import app.offline.OfflineSyncSession
import app.checkout6.PaymentInfo2
import app.payment3.PaymentMethodHeaderModel
import app.payment3.PaymentMethodIconModel
import app.payment3.PaymentMethodTextModel
import app.data.cache.CacheStore
import paymentdata.PaymentDataRelay
import app.push4.AppNotification
import resources.R
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.PaymentPartFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.order.PaymentStatus
import app.checkout.mvp.CheckoutView
import warning.PaymentWarningState
import warning.PricePointsMapper
import analytics5.AnalyticsManager
import checkout.subscriptions.CheckoutScreens.CheckoutAction
import checkout.subscriptions.CheckoutScreens.CheckoutArgs
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout
import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState
import timber.log.Timber
import java.math.BigDecimal

@InjectViewState
class SubscriptionCheckoutPresenter(
    private val args: CheckoutArgs,
    private val walletSubscriptionCheckoutInteractor: Submitter,
    private val walletSubscriptionPaymentInteractor: OrderCreator,
    private val subscriptionCheckoutPaymentDataRelay: PaymentDataRelay,
    private val errorHandler: ErrorHandler,
    private val localeManager: LocaleManager,
    private val resourceManager: StringResolver,
    private val notificationManager: OfflineSyncSession,
    private val crashTracker: Logger,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val paymentPartConverter: PaymentPartFormatter,
    private val subscriptionCheckoutPricePointsMapper: PricePointsMapper,
    private val payLaterBannerTypeToPayLaterBannerStateConverter: CacheStore,
) : RxMvpPresenter<CheckoutView>() {

    companion object {

        /**
         * Determines the payment warning mode for display.
         *
         * @param walletBalance Current wallet balance
         * @param paymentParts List of payment parts in checkout response
         * @return [PaymentWarningState] indicating which banner to show or hidden
         */
        fun resolvePaymentMode(
            walletBalance: BigDecimal,
            paymentParts: List<PaymentPart>,
        ): PaymentWarningState {
            val walletPart = paymentParts.filterIsInstance<PaymentPart.Wallet>().firstOrNull()
            val walletPartRequired = walletPart?.amount

            return when {
                // With no wallet part, or a wallet part without an amount, no warning is shown at
                // all.
                walletPartRequired == null -> PaymentWarningState.HIDDEN
                // A non-wallet part with a positive amount means a card or other method already
                // covers the remainder, so that banner wins over the wallet-only check. Parts with
                // a null amount count as zero.
                paymentParts.any { it !is PaymentPart.Wallet && (it.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO } ->
                    PaymentWarningState.WITH_CC

                // This is reached only when the wallet is the sole part paying anything. For
                // example, a wallet part of 120 against a balance of 100 yields WALLET_ONLY.
                walletPartRequired > walletBalance -> PaymentWarningState.WALLET_ONLY
                else -> PaymentWarningState.HIDDEN
            }
        }

        /**
         * Determines whether the current wallet balance is sufficient to cover the purchase.
         *
         * Checks whether the wallet part in the checkout response exceeds the available
         * balance when the wallet is the only payment part.
         *
         * @param paymentParts Payment parts included in the checkout response
         * @param walletBalance Actual wallet balance
         * @return true if the wallet balance is sufficient, false otherwise
         */
        fun isWalletBalanceSufficient(
            paymentParts: List<PaymentPart>,
            walletBalance: BigDecimal,
        ): Boolean {
            // The check only applies when the wallet is the single payment part. With several
            // parts, or a non-wallet single part, walletPart is null and the result is true.
            val walletPart = paymentParts.singleOrNull()
                ?.let { it as? PaymentPart.Wallet }
            // compareTo returns -1, 0 or 1, so "!= 1" means the wallet amount is at most the
            // balance, which avoids BigDecimal.equals being sensitive to scale. A null amount also
            // counts as sufficient. For example, a part of 50.00 against a balance of 50 is
            // sufficient.
            return walletPart == null || walletPart.amount?.compareTo(walletBalance) != 1
        }
    }

    private var selectedPaymentMethod: PaymentMethod2? = null
    private var checkout: SubscriptionsCheckout? = null
    private var otherPaymentAmount: BigDecimal = BigDecimal.ZERO
    private var useWallet = args.repository
    private var amountFromWallet: BigDecimal = BigDecimal.ZERO
    private var needsCheckoutLoad = true

    override fun onFirstViewAttach() {
        crashTracker.warn("Subscription checkout, id = " + args.subscriptionId)
        addDisposable(subscriptionCheckoutPaymentDataRelay.subscribe {
            selectedPaymentMethod = it.paymentMethod
            useWallet = it.useWallet
            // When no view is attached, the reload is deferred until attachView, so showState is
            // never called without a view.
            if (attachedViews.isEmpty()) {
                needsCheckoutLoad = true
            } else {
                loadCheckout()
            }
        })

        addDisposable(notificationManager.snapshot
            .filter {
                // Only user-task notifications pass the filter, which makes the cast in map safe.
                it is AppNotification.UserTaskNotification && (
                    it.userTask.data is UserTaskData.ClientBalanceChanged ||
                        it.userTask.data is UserTaskData.TabbyBannerVisibilityChanged ||
                        it.userTask.data is UserTaskData.CardWasAdded
                    )
            }
            .map { (it as AppNotification.UserTaskNotification).userTask.data }
            .subscribe(
                { userTask ->
                    when (userTask) {
                        is UserTaskData.ClientBalanceChanged,
                        is UserTaskData.CardWasAdded -> {
                            val noBalance = checkout?.let {
                                it.walletBalance <= BigDecimal.ZERO
                            } == true
                            // Balance and card changes only force a reload when the wallet is in
                            // use or the last checkout showed no positive balance. A reload that
                            // is already pending is never cancelled.
                            needsCheckoutLoad = needsCheckoutLoad || useWallet || noBalance
                            // With an empty balance that may now have been topped up, the wallet
                            // is switched on again for the next load.
                            if (noBalance) {
                                useWallet = true
                            }
                        }

                        is UserTaskData.TabbyBannerVisibilityChanged -> {
                            val isAvailable = checkout?.let {
                                it.payLaterBannerTypes.isNotEmpty()
                            } == true
                            // Tabby is selected only when the last checkout offered pay-later
                            // banners. The reload happens on the next attach, not immediately.
                            if (isAvailable) {
                                selectedPaymentMethod = PaymentMethod2.Tabby
                                useWallet = false
                                needsCheckoutLoad = true
                            }
                        }

                        else -> error("Unexpected notification task: $userTask")
                    }
                }, { Timber.e(it) })
        )
    }

    override fun attachView(view: CheckoutView) {
        super.attachView(view)
        if (needsCheckoutLoad) {
            loadCheckout()
        }
    }

    fun loadCheckout() {
        // The flag is cleared before the request, so a later attachView will not start a duplicate
        // load unless something sets the flag again.
        needsCheckoutLoad = false
        // The method from args is only used until a checkout has been loaded
        val method = selectedPaymentMethod ?: if (checkout != null) null else args.paymentMethod
        addDisposable(
            walletSubscriptionCheckoutInteractor.submit(
                args.subscriptionId,
                args.favouritesFlow,
                args.subscriptionType,
                PaymentOptions(method, useWallet),
                localeManager.currency.code
            )
                .doOnSubscribe { viewState.showState(CheckoutState.LoadingState) }
                .subscribe(
                    { c ->
                        with(AnalyticsManager) {
                            SubscriptionEvents.logCheckoutViewed(
                                analytics = this,
                                orderId = args.subscriptionId,
                                paymentMethod = args.favouritesFlow,
                                subscriptionName = c.subscriptionName,
                                amount = c.receipt.total,
                                paymentParts = c.paymentParts,
                                wasWalletUsed = useWallet
                            )
                            // The banner-shown event is logged only when the checkout actually
                            // offers pay-later options.
                            if (c.payLaterBannerTypes.isNotEmpty()) {
                                PayLaterEvents.trackPayLaterBannerShown(
                                    analytics = this,
                                    checkoutType = CheckoutType.SUBSCRIPTION_CHECKOUT,
                                    payLaterBannerTypes = c.payLaterBannerTypes
                                )
                            }
                        }

                        // The state is set to loaded before rendering, so showCheckout lands on a
                        // visible content state.
                        viewState.showState(CheckoutState.LoadedState)
                        updateCheckout(c)
                    },
                    { showError(it) },
                )
        )
    }

    fun submitPayment() {
        // Payment cannot start before a checkout has loaded, because the amounts sent come from
        // renderCheckout.
        val c = checkout ?: return

        SubscriptionEvents.logCheckoutSubscribeTapped(
            analytics = AnalyticsManager,
            orderId = args.subscriptionId,
            paymentMethod = args.favouritesFlow,
            subscriptionName = c.subscriptionName,
            amount = c.receipt.total,
            paymentParts = c.paymentParts,
            wasWalletUsed = useWallet
        )

        addDisposable(
            walletSubscriptionPaymentInteractor.createOrder(
                args.subscriptionType,
                args.subscriptionId, args.favouritesFlow,
                PaymentOptions(selectedPaymentMethod, useWallet),
                otherPaymentAmount, amountFromWallet
            )
                .doOnSubscribe { viewState.showState(CheckoutState.EmptyState) }
                .map { mapPaymentInfo(it) }
                .subscribe(
                    {
                        viewState.showState(CheckoutState.LoadedState)
                        coordinator.execute(it)
                    },
                    {
                        viewState.showState(CheckoutState.LoadedState)

                        if (it is ServerError) {
                            when (it.type) {
                                "wallet.amount.was.changed" -> {
                                    notificationManager.enqueue(
                                        AppNotification.ColoredNotification(
                                            title = resourceManager.getString(R.string.walletAlertTitle),
                                            message = resourceManager.getString(R.string.walletAlertMessage),
                                            titleResId = R.string.walletAlertTitle,
                                            color = AppNotification.NotificationColor.ATTENTION,
                                        )
                                    )
                                    loadCheckout()
                                    return@subscribe
                                }

                                "payment.method.is.not.available" -> {
                                    errorHandler.handle(it)
                                    loadCheckout()
                                    return@subscribe
                                }
                            }
                        }

                        // Every other error, including a ServerError of another type, goes only to
                        // the generic handler without a reload.
                        errorHandler.handle(it)
                    }
                )
        )
    }

    fun openPaymentParts() {
        val c = checkout ?: return
        val types = c.payLaterBannerTypes
        PayLaterEvents.trackPayLaterBannerTapped(
            analytics = AnalyticsManager,
            checkoutType = CheckoutType.SUBSCRIPTION_CHECKOUT,
            payLaterBannerTypes = types
        )
        // The banner types are passed as a list copy of the loaded checkout's value.
        coordinator.execute(CheckoutAction.ShowPayLaterBanners(types.toList()))
    }

    fun openReceipt() {
        // Nothing is opened until a checkout with a receipt total has loaded.
        val paymentInfo = checkout?.receipt?.total?.let {
            PaymentInfo2(it, useWallet, selectedPaymentMethod)
        } ?: return
        coordinator.execute(CheckoutAction.SelectPaymentInfo(paymentInfo))
    }

    fun openInfoLink() {
        // There is no link to open while the checkout or its terms URL is missing.
        val url = checkout?.termsAndConditionsUrl ?: return
        coordinator.execute(CheckoutAction.OpenUrl(url))
    }

    private fun buildPaymentSummary(
        walletPart: PaymentPart?,
        amount: BigDecimal,
    ): PaymentMethodHeaderModel {
        val name = if (walletPart == null) {
            resourceManager.getString(R.string.paymentMethodFallback)
        } else {
            paymentPartConverter.format(walletPart).toString()
        }
        val timeString = walletPart?.let {
            paymentPartConverter.createPartAmount(it, amount)
        }
        val icon = walletPart?.let {
            paymentPartConverter.getIconRes(it)
        } ?: R.drawable.paymentMethodPlaceholder
        return PaymentMethodHeaderModel(
            header = PaymentMethodTextModel(
                resourceManager.getString(R.string.walletPartTitle)
            ),
            title = PaymentMethodTextModel(text = name),
            subtitle = timeString?.let {
                PaymentMethodTextModel(text = it.text, icon = it.icon)
            },
            icon = PaymentMethodIconModel(
                id = icon,
            )
        )
    }

    private fun showError(e: Throwable) {
        viewState.showState(CheckoutState.ErrorState(ErrorMapper.map(e)))
    }

    private fun mapPaymentInfo(info: CreateSubscriptionPaymentInfo): CheckoutAction =
        with(info) {
            // Each payment status maps to exactly one navigation action. Only SUCCESSFUL carries
            // the subscription identity along.
            when (paymentStatus) {
                PaymentStatus.IN_PROGRESS -> CheckoutAction.ConfirmPayment(paymentRequestId)
                PaymentStatus.FAILED -> CheckoutAction.PaymentRequestDetails(paymentRequestId, null)
                PaymentStatus.SUCCESSFUL -> CheckoutAction.StartCheckout(
                    paymentRequestId,
                    args.subscriptionType,
                    args.subscriptionId
                )

                PaymentStatus.PAYMENT_REQUIRED -> CheckoutAction.PaymentRequestRef(paymentRequestId)
            }
        }

    private fun renderCheckout(checkout: SubscriptionsCheckout) {
        val walletPart = checkout.paymentParts
            .firstOrNull { it is PaymentPart.Wallet } as? PaymentPart.Wallet
        // The server response is the source of truth. Local choices for useWallet,
        // selectedPaymentMethod and the two amounts are overwritten on every load, so createOrder
        // sends what was last rendered.
        useWallet = walletPart != null
        amountFromWallet = walletPart?.amount ?: BigDecimal.ZERO
        // This takes the first part that is not the wallet part, or the first part of any kind
        // when there is no wallet part.
        val otherPart = checkout.paymentParts.firstOrNull {
            it != walletPart
        }
        selectedPaymentMethod = otherPart?.toPaymentMethod()
        otherPaymentAmount = otherPart?.amount ?: BigDecimal.ZERO
        // The summary prefers the wallet part and falls back to the other part. When both are
        // null, buildPaymentSummary shows the fallback name and placeholder icon.
        val guideCardPayment = walletPart ?: otherPart

        viewState.showCheckout(
            subscriptionName = resourceManager.getQuantityString(
                R.plurals.subscriptionNameFormat,
                checkout.bundleInfo.quantity,
                checkout.subscriptionName
            ),
            originalPrice = checkout.bundleInfo.price,
            receipt = checkout.receipt,
            discount = checkout.bundleInfo.discount,
            pricePoints = subscriptionCheckoutPricePointsMapper.toPricePointsState(checkout),
            paymentParts = checkout.paymentParts,
            paymentMode = resolvePaymentMode(checkout.walletBalance, checkout.paymentParts),
            vatNotification = checkout.vatPercent,
            paymentSummary = buildPaymentSummary(
                guideCardPayment, checkout.walletBalance
            )
        )
        viewState.setWalletBalanceSufficient(
            isWalletBalanceSufficient(
                paymentParts = checkout.paymentParts,
                walletBalance = checkout.walletBalance
            )
        )
        val banners = payLaterBannerTypeToPayLaterBannerStateConverter.convert(checkout.payLaterBannerTypes)
        viewState.showPayLaterBanner(banners)
    }

    private fun updateCheckout(checkout: SubscriptionsCheckout?) {
        // The checkout is stored even when it is null. renderCheckout runs only for a non-null
        // value.
        this.checkout = checkout
        checkout?.let { renderCheckout(it) }
    }
}
