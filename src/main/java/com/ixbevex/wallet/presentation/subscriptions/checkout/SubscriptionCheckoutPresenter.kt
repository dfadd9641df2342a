/*
 * Loads the subscription checkout named in args, shows it, and creates the payment for it.
 * loadCheckout sends the current useWallet flag and payment method to the checkout interactor.
 * updateCheckout then stores the response and renderCheckout overwrites those choices and the two
 * amounts from the server's payment parts. onPayButtonClicked sends those values back and turns
 * the resulting payment status into a coordinator action. Choices from the relay and balance, card
 * or Tabby notifications update the same fields, and either reload at once or set
 * needsCheckoutLoad so the next attachView reloads.
 */
package com.ixbevex.wallet.presentation.subscriptions.checkout

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout
import com.ixbevex.coreui.R
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.wallet.entity.SubscriptionCheckoutPaymentData
import com.ixbevex.wallet.entity.SubscriptionCheckoutSelectPaymentInfo
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature.Action
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature.Args
import com.ixbevex.wallet.utils.ErrorViewBinder
import com.jakewharton.rxrelay2.PublishRelay
import moxy.InjectViewState
import timber.log.Timber
import java.math.BigDecimal

@InjectViewState
class SubscriptionCheckoutPresenter(
    private val args: Args,
    private val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor,
    private val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor,
    private val subscriptionCheckoutPaymentDataRelay: PublishRelay<SubscriptionCheckoutPaymentData>,
    private val errorHandler: ErrorHandler,
    private val localeManager: LocaleManager,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val coordinator: FeatureCoordinator<Action>,
) : RxMvpPresenter<SubscriptionCheckoutView>() {

    /**
     * Both helpers read only their arguments and no presenter state, so renderCheckout can call
     * them on any response.
     */
    companion object {

        /**
         * Determines the payment warning mode for display.
         *
         * @param walletBalance Current wallet balance
         * @param paymentParts List of payment parts in checkout response
         * @return [PaymentMethodWarningState] indicating which banner to show or hidden
         */
        fun resolvePaymentMode(
            walletBalance: BigDecimal,
            paymentParts: List<PaymentPart>,
        ): PaymentMethodWarningState {
            // Only the first wallet part counts; any later wallet parts are ignored here.
            val walletPart = paymentParts.filterIsInstance<PaymentPart.Wallet>().firstOrNull()
            val walletPartRequired = walletPart?.amount

            return when {
                // A missing wallet part and a wallet part with a null amount both hide the
                // warning.
                walletPartRequired == null -> PaymentMethodWarningState.HIDDEN
                // A null amount on another part counts as zero. Any positive non-wallet part wins
                // regardless of balance, e.g. Wallet(30) with Card(70) gives WITH_CC.
                paymentParts.any { it !is PaymentPart.Wallet && (it.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO } ->
                    PaymentMethodWarningState.WITH_CC

                // Reached only when the wallet covers everything, e.g. wallet amount 50 against
                // balance 40 gives WALLET_ONLY, while 40 against 40 stays HIDDEN.
                walletPartRequired > walletBalance -> PaymentMethodWarningState.WALLET_ONLY
                else -> PaymentMethodWarningState.HIDDEN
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
            // singleOrNull yields null for an empty list or for more than one part, so only a
            // checkout made of exactly one wallet part is checked against the balance.
            val walletPart = paymentParts.singleOrNull()
                ?.let { it as? PaymentPart.Wallet }
            // BigDecimal.compareTo returns 1 only when the amount is larger, so amount 100 with
            // balance 80 gives false. Equal values, a null amount, or no single wallet part give
            // true.
            return walletPart == null || walletPart.amount?.compareTo(walletBalance) != 1
        }
    }

    /**
     * When null before the first load, args.paymentMethod is sent instead; after a load it holds
     * whatever renderCheckout derived from the response.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Null until the first successful load; this also picks full-screen loading over inline
     * loading in loadCheckout.
     */
    private var checkout: SubscriptionsCheckout? = null
    /**
     * Both amounts are set only by renderCheckout and passed unchanged to the payment request.
     */
    private var otherPaymentAmount: BigDecimal = BigDecimal.ZERO
    private var useWallet = args.isUseWallet
    private var amountFromWallet: BigDecimal = BigDecimal.ZERO
    /**
     * Starts true so the first attachView triggers the first load.
     */
    private var needsCheckoutLoad = true

    override fun onFirstViewAttach() {
        Timber.w("Subscription checkout, id = " + args.subscriptionId)
        // Selections arrive here from the payment method flow. With no view attached the reload is
        // deferred to attachView; otherwise it runs at once with the new choice.
        addDisposable(subscriptionCheckoutPaymentDataRelay.subscribe {
            selectedPaymentMethod = it.paymentMethod
            useWallet = it.useWalletPayment
            if (attachedViews.isEmpty()) {
                needsCheckoutLoad = true
            } else {
                loadCheckout()
            }
        })

        // The cast in map cannot fail because the filter lets only Task notifications with these
        // three data types through.
        addDisposable(notificationManager.notifications
            .filter {
                it is Notification.Task && (
                    it.userTask.data is UserTaskData.ClientBalanceChanged ||
                        it.userTask.data is UserTaskData.TabbyBannerVisibilityChanged ||
                        it.userTask.data is UserTaskData.CardWasAdded
                    )
            }
            .map { (it as Notification.Task).userTask.data }
            .subscribe(
                { userTask ->
                    when (userTask) {
                        is UserTaskData.ClientBalanceChanged,
                        is UserTaskData.CardWasAdded -> {
                            // False when no checkout is loaded yet, so a notification before the
                            // first load changes nothing here.
                            val noBalance = checkout?.let {
                                it.walletBalance <= BigDecimal.ZERO
                            } == true
                            // These events only flag a reload; it runs on the next attachView, and
                            // an already pending reload is kept.
                            needsCheckoutLoad = needsCheckoutLoad || useWallet || noBalance
                            if (noBalance) {
                                // With an empty balance the next load asks for wallet payment, so
                                // newly added funds can be applied.
                                useWallet = true
                            }
                        }

                        is UserTaskData.TabbyBannerVisibilityChanged -> {
                            // Only a loaded checkout that offered pay-later banners switches the
                            // method to Tabby and drops the wallet for the next load.
                            val isAvailable = checkout?.let {
                                it.payLaterBannerTypes.isNotEmpty()
                            } == true
                            if (isAvailable) {
                                selectedPaymentMethod = PaymentMethod.Tabby
                                useWallet = false
                                needsCheckoutLoad = true
                            }
                        }

                        else -> error("Unexpected notification task: $userTask")
                    }
                }, { Timber.e(it) })
        )
    }

    /**
     * Deferred reloads requested by the relay or notifications while detached run here.
     */
    override fun attachView(view: SubscriptionCheckoutView) {
        super.attachView(view)
        if (needsCheckoutLoad) {
            loadCheckout()
        }
    }

    fun loadCheckout() {
        // Cleared before the request, so a failed load is not retried on reattach; showError
        // leaves the full-screen error instead.
        needsCheckoutLoad = false
        // The method from args is only used until a checkout has been loaded
        val method = selectedPaymentMethod ?: if (checkout != null) null else args.paymentMethod
        addDisposable(
            walletSubscriptionCheckoutInteractor.getSubscriptionCheckout(
                args.subscriptionId,
                args.checkoutType,
                PaymentOptions(method, useWallet),
                localeManager.currency
            )
                // The first load covers the whole screen; later loads keep the content under the
                // progress.
                .doOnSubscribe {
                    viewState.setScreenState(
                        if (checkout == null) SubscriptionCheckoutScreenState.FullScreenLoading
                        else SubscriptionCheckoutScreenState.Loading
                    )
                }
                .subscribe(
                    { c ->
                        // The state is set to content before rendering, so showCheckoutInfo lands
                        // on a visible content state.
                        viewState.setScreenState(SubscriptionCheckoutScreenState.Content)
                        updateCheckout(c)
                    },
                    { showError(it) },
                )
        )
    }

    fun onPayButtonClicked() {
        // Pressing pay before any checkout has loaded does nothing.
        val c = checkout ?: return

        // Method, wallet flag and both amounts come from the last render, so the payment matches
        // what the user saw.
        addDisposable(
            walletSubscriptionPaymentInteractor.createPaymentForSubscribeSubscription(
                args.checkoutType,
                args.subscriptionId,
                PaymentOptions(selectedPaymentMethod, useWallet),
                otherPaymentAmount, amountFromWallet
            )
                .doOnSubscribe { viewState.setScreenState(SubscriptionCheckoutScreenState.Loading) }
                .map { mapPaymentInfo(it) }
                .subscribe(
                    {
                        // Content is restored before navigating so the screen is not left in
                        // loading when returning.
                        viewState.setScreenState(SubscriptionCheckoutScreenState.Content)
                        coordinator.execute(it)
                    },
                    {
                        // Every failure first returns to content, so errors appear over the last
                        // rendered checkout rather than a blank screen.
                        viewState.setScreenState(SubscriptionCheckoutScreenState.Content)

                        // Two server error types trigger a fresh checkout; every other error,
                        // server or not, goes only to the generic handler below.
                        if (it is ServerError) {
                            when (it.type) {
                                "wallet.amount.was.changed" -> {
                                    notificationManager.notify(
                                        Notification.Text(
                                            title = resourceManager.getString(R.string.walletAlertTitle),
                                            text = resourceManager.getString(R.string.walletAlertMessage),
                                            accentType = Notification.AccentType.ATTENTION,
                                        )
                                    )
                                    loadCheckout()
                                    return@subscribe
                                }

                                "payment.method.is.not.available" -> {
                                    // Here the generic error is shown and the checkout reloaded,
                                    // so the server can offer a different method.
                                    errorHandler.handle(it)
                                    loadCheckout()
                                    return@subscribe
                                }
                            }
                        }

                        errorHandler.handle(it)
                    }
                )
        )
    }

    fun onPaymentMethodClicked() {
        // Without a loaded checkout carrying a receipt total, the selection screen is not opened.
        val paymentInfo = checkout?.receipt?.total?.let {
            SubscriptionCheckoutSelectPaymentInfo(it, useWallet, selectedPaymentMethod)
        } ?: return
        coordinator.execute(Action.SelectPaymentMethod(paymentInfo))
    }

    fun onTabbyClicked() {
        coordinator.execute(Action.OpenTabby())
    }

    private fun showError(e: Throwable) {
        // Used only for load failures; it replaces the whole screen even if a checkout was shown
        // before.
        viewState.setScreenState(SubscriptionCheckoutScreenState.FullScreenError(ErrorViewBinder.fromException(e)))
    }

    private fun mapPaymentInfo(info: CreateSubscriptionPaymentInfo): Action =
        with(info) {
            // Each payment status maps to exactly one navigation action. Only SUCCESSFUL carries
            // the subscription identity along; a payment not started yet is followed on the
            // progress screen like one in progress.
            when (paymentStatus) {
                PaymentStatus.NOT_STARTED,
                PaymentStatus.IN_PROGRESS -> Action.ShowPaymentProgress(paymentRequestId)
                PaymentStatus.FAILED -> Action.ShowPaymentFailed(paymentRequestId, null)
                PaymentStatus.SUCCESSFUL -> Action.ShowSuccessState(
                    paymentRequestId,
                    args.checkoutType,
                    args.subscriptionId
                )
            }
        }

    private fun renderCheckout(checkout: SubscriptionsCheckout) {
        // Only the first wallet part is used, matching resolvePaymentMode.
        val walletPart = checkout.paymentParts
            .firstOrNull { it is PaymentPart.Wallet } as? PaymentPart.Wallet
        // The server response is the source of truth. Local choices for useWallet,
        // selectedPaymentMethod and the two amounts are overwritten on every load, so the payment
        // sends what was last rendered.
        useWallet = walletPart != null
        amountFromWallet = walletPart?.amount ?: BigDecimal.ZERO
        // The other part is the first one that differs from the wallet part; with no wallet part
        // it is simply the first part. For Card(70) and Wallet(30) it is Card(70).
        val otherPart = checkout.paymentParts.firstOrNull {
            it != walletPart
        }
        selectedPaymentMethod = otherPart?.toPaymentMethod()
        otherPaymentAmount = otherPart?.amount ?: BigDecimal.ZERO
        // The displayed method prefers the other part and falls back to the wallet part. When
        // both are null, no method is shown.
        val guideCardPayment = otherPart ?: walletPart

        viewState.showCheckoutInfo(
            subscriptionName = checkout.subscriptionName,
            cost = checkout.bundleInfo.pricePerPeriod,
            subscriptionFee = checkout.receipt.total,
            walletBalance = checkout.walletBalance,
            paymentParts = checkout.paymentParts,
            displayedPaymentMethod = guideCardPayment?.toPaymentMethod(),
            paymentMethodWarningState = resolvePaymentMode(checkout.walletBalance, checkout.paymentParts),
            vatPercent = checkout.vatPercent
        )
        // The button state follows isWalletBalanceSufficient, so it is only ever disabled for a
        // single wallet part larger than the balance.
        viewState.setActionButtonState(
            isWalletBalanceSufficient(
                paymentParts = checkout.paymentParts,
                walletBalance = checkout.walletBalance
            )
        )
        (args as? Args.Upgrade)?.let { upgrade ->
            viewState.showUpgradeSubscriptionInfo(
                subscriptionName = checkout.subscriptionName,
                firstPayment = upgrade.upgradeCost,
                monthlyPayment = checkout.bundleInfo.pricePerPeriod,
                nextPaymentDate = upgrade.currentSubscriptionNextPaymentDate
            )
        }
        // Uses the same condition as the Tabby notification handler, so the banner shows exactly
        // when that handler would switch to Tabby.
        viewState.setTabbyRegistrationBannerState(checkout.payLaterBannerTypes.isNotEmpty())
    }

    private fun updateCheckout(checkout: SubscriptionsCheckout?) {
        // Stored before rendering so handlers that read checkout see the response being shown.
        this.checkout = checkout
        checkout?.let { renderCheckout(it) }
    }
}
