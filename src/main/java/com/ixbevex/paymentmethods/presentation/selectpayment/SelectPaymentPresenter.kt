/*
 * Drives the payment-selection screen: it loads payment sources and feature toggles, derives the
 * cash, wallet and Tabby states, and picks a selected method. Each change is sent as an internal
 * action into the reducer. subscribeToPaymentState renders every resulting state and keeps the
 * latest DataReady in state, which the click handlers read. A load must finish before the handlers
 * that touch tabbyInfo or cashAvailabilityHolder run. Loads run as coroutines in presenterScope,
 * while card additions and notifications arrive through Rx subscriptions set up in initialize.
 * Done and back end the screen through the coordinator, with either a chosen method or an exit
 * action.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import analytics7.AppFlow
import app.checkout.model2.AvailabilityReason
import app.checkout.model2.ProductAvailability
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackCreditCardRemovedEvent
import com.ixbevex.analytics.events.trackTappedUponPaymentMethodEvent
import com.ixbevex.analytics.events.trackTappedUponToYouCredits
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentSourceCheckoutInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourcesWalletCostCoverage
import com.ixbevex.coreentity.entity.payment.TabbyAvailability
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState
import com.ixbevex.paymentmethods.presentation.selectpayment.walletselected.WalletSelectedStateCalculator
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFeature
import io.reactivex.Observable
import io.reactivex.Completable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import moxy.InjectViewState
import moxy.presenterScope
import timber.log.Timber
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.CancellationException

/**
 * Presenter for choosing how to pay: cards, cash, Tabby and wallet balance.
 * Every change goes through the reducer, and only DataReady states are cached in state.
 */
@InjectViewState
class SelectPaymentPresenter(
    private val params: SelectPaymentParams,
    private val analyticsSource: AppFlow?,
    private val paymentInteractor: PaymentInteractor,
    private val tabbyInteractor: TabbyInteractor,
    private val addPaymentMethodObservable: Observable<PaymentMethod.Card.User>,
    private val errorHandler: ErrorHandler,
    private val notificationManager: NotificationManager,
    private val reducer: SelectPaymentReducer,
    private val featureTogglesManager: FeatureTogglesManager,
    private val walletStateCreator: WalletStateCreator,
    private val tabbyStateCreator: TabbyStateCreator,
    private val coordinator: FeatureCoordinator<SelectPaymentFeature.Action>,
) : RxMvpPresenter<SelectPaymentView>() {

    /**
     * Null until the first DataReady arrives. While it is null, onTabbyClicked and
     * onWalletSelected do nothing, resolveSelectedPayment returns null, and
     * getCurrentPaymentMethod falls back to params.
     */
    var state: SelectPaymentState.DataReady? = null
    /**
     * Only loadPaymentMethods stores its job here, and each new call cancels the previous one, so
     * only the latest full load reaches updateViewState. Tabby and card-removal reloads are not
     * tracked here and are not cancelled by it.
     */
    private var refreshJob: Job? = null
    /**
     * Set once the user has acted on the wallet choice. After that, isWalletSelected
     * uses the UserHasTouchedCheckbox rule on reloads instead of FirstLoad.
     */
    private var cashSelected = false
    /**
     * tabbyInfo and cashAvailabilityHolder are first set in updateViewState. Selection
     * handlers that run before a load has finished would throw on access.
     */
    lateinit var tabbyInfo: PaymentSourceTabbyInfo

    lateinit var cashAvailabilityHolder: CashAvailabilityHolder
    /**
     * Null until a load sees Available wallet info, and null again when a later load does not.
     * While it is null, every FULL and PARTIAL comparison is false, so the partial-wallet flags
     * are off and coverage counts as not full.
     */
    private var paymentMode: PaymentSourcesWalletCostCoverage? = null
    /**
     * Becomes true once a delete or Tabby reload touched the method passed in. onDoneClicked
     * then returns a result even if isDataChanged is false.
     */
    private var pendingSelection = false
    /**
     * Starts at 5 until the server sends maximumCards.
     */
    private var minPaymentCount = MAX_PAYMENT_METHODS_COUNT

    private companion object {
        private const val MAX_PAYMENT_METHODS_COUNT = 5
    }

    /**
     * Null for Order and Simple params, so the WALLET_TOP_UP and WALLET_SUBSCRIPTION checks are
     * false for them.
     */
    private val checkoutType: CheckoutType?
        get() = (params.orderParams as? PaymentOrderParams.Checkout)?.checkout?.checkoutType

    /**
     * Only an Available state with isEnabled counts. VisibleOnly, any other state and null all
     * give false.
     */
    private fun isTabbyEnabled(tabbyState: TabbyState?): Boolean =
        (tabbyState as? TabbyState.Available)?.isEnabled ?: false

    /**
     * Also true when checkoutType is null, that is, for any non-checkout params.
     */
    private fun isNotWalletSubscription(): Boolean = checkoutType != CheckoutType.WALLET_SUBSCRIPTION

    /**
     * Two nulls match. Two Card values also match when their ids are equal, even if the objects
     * differ, so an order card with id 7 and a user card with id 7 count as the same method.
     */
    private fun isSamePaymentMethod(
        checkingPaymentMethod: PaymentMethod?,
        currentPaymentMethod: PaymentMethod?
    ): Boolean =
        if (checkingPaymentMethod == null) {
            currentPaymentMethod == null
        } else {
            currentPaymentMethod != null && (currentPaymentMethod == checkingPaymentMethod ||
                    currentPaymentMethod is PaymentMethod.Card && checkingPaymentMethod is PaymentMethod.Card &&
                    currentPaymentMethod.id == checkingPaymentMethod.id)
        }

    /**
     * Reads the cached state, so it is false before the first load. It needs both the visible
     * wallet checkbox and a balance above zero; a balance of exactly 0 gives false.
     */
    private fun hasCashBalance(): Boolean {
        val walletBalanceData = state?.walletBalanceData
        return walletBalanceData != null && walletBalanceData.isShowWalletCheckbox &&
                walletBalanceData.clientBalance > BigDecimal.ZERO
    }

    /**
     * Used for the first load and for retry. withRefresh is true, and the selection comes from
     * getCurrentPaymentMethod because no override is passed.
     */
    private fun loadPaymentSourcesInfo() {
        loadPaymentMethods(true, createPaymentSourcesInfo())
    }

    /**
     * The request mirrors the order params: a checkout sends basket cost, merchant, type and
     * total, an order sends only its id, and Simple asks for all methods.
     */
    private fun createPaymentSourcesInfo(): PaymentSourcesInfo = when (val orderParams = params.orderParams) {
        is PaymentOrderParams.Checkout -> PaymentSourcesInfo.Checkout(
            PaymentSourceCheckoutInfo(
                orderParams.checkout.basketCost,
                orderParams.checkout.merchantId,
                orderParams.checkout.checkoutType,
                orderParams.checkout.totalPayment
            )
        )
        is PaymentOrderParams.Order -> PaymentSourcesInfo.Order(orderParams.orderId)
        PaymentOrderParams.Simple -> PaymentSourcesInfo.AllPaymentMethods
    }

    private fun trackSelectedPayment() {
        Analytics.trackTappedUponPaymentMethodEvent()
    }

    /**
     * Runs the given request, refetches the sources and rebuilds the view state. The selection
     * lambda replaces Tabby only if it was the selected method, and the wallet flag keeps its
     * current value.
     */
    private fun loadPayLaterPayment(request: Completable) {
        presenterScope.launch {
            // UpdateData marks an in-place update, unlike the LoadData that full loads emit.
            emitState(SelectPaymentInternalAction.UpdateData)
            try {
                // A failed Tabby call is wrapped so it reaches the generic
                // branch of the handler below, not the ServerError or IOException branches.
                runCatching { request.await() }.exceptionOrNull()?.let { error ->
                    if (error is CancellationException) throw error
                    throw IllegalStateException(error)
                }
                // Refetched only after the request succeeded, so a failed request leaves the
                // cached state and pendingSelection as they were.
                val (paymentSources, featureToggles) = fetchPaymentSources(createPaymentSourcesInfo())
                updateViewState(
                    paymentSources, featureToggles,
                    { _, _ -> resolveSelectedPayment(PaymentMethod.Tabby) },
                    { _, _, _ -> isAutoSelectEnabled() }
                )
                // Set only after updateViewState returns, and never cleared once true.
                pendingSelection = pendingSelection || params.earlierSelectedPayment is PaymentMethod.Tabby
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine ends as cancelled. Only the refetch
                // can raise ServerError or IOException here. Anything else, including the wrapped
                // request failure, goes to errorHandler with a callback that emits
                // UpdateDataError.
                when (e) {
                    is CancellationException -> throw e
                    is ServerError -> emitState(SelectPaymentInternalAction.LoadDataServerError)
                    is IOException -> emitState(SelectPaymentInternalAction.LoadDataNetworkError)
                    else -> errorHandler.handle(e, onMessage = {
                        emitState(SelectPaymentInternalAction.UpdateDataError)
                    })
                }
            }
        }
    }

    /**
     * Every screen change passes through here. The new state reaches the view and the state field
     * only through the reducer stream subscribed in subscribeToPaymentState.
     */
    private fun emitState(action: SelectPaymentInternalAction) {
        reducer.actions.onNext(action)
    }

    /**
     * The two calls run one after the other. Only the first toggles emission is used, and a
     * failure in either call propagates to the caller's catch.
     */
    private suspend fun fetchPaymentSources(request: PaymentSourcesInfo): Pair<PaymentSources, FeatureToggles> {
        val paymentSources = paymentInteractor.getPaymentSources(request).await()
        val featureToggles = featureTogglesManager.featureToggles.awaitFirst()
        return Pair(paymentSources, featureToggles)
    }

    /**
     * With the default limit of 5, four cards give true and five give false. The result is passed
     * on as hasAvailablePaymentMethod.
     */
    private fun belowMinimumCount(paymentMethods: List<Any?>) = paymentMethods.size < minPaymentCount

    /**
     * Checks the candidate against the earlier selection and the current coverage mode, where only
     * FULL counts as full.
     */
    private fun isPaymentAllowed(
        selectedPayment: PaymentMethod?,
        isCashSelectedFlag: Boolean
    ): Boolean = params.canSelectPayment(
        checkingPaymentMethod = selectedPayment,
        isCashAvailable = isCashSelectedFlag,
        isFullPartialPayment = paymentMode == PaymentSourcesWalletCostCoverage.FULL
    )

    /**
     * Requires that the method or the wallet flag differs from what params started with, and that
     * isPaymentAvailable holds. For example, if the earlier choice was card 3 with the wallet off,
     * then card 3 with the wallet on passes the first test.
     */
    fun SelectPaymentParams.canSelectPayment(
        checkingPaymentMethod: PaymentMethod?,
        isCashAvailable: Boolean,
        isFullPartialPayment: Boolean
    ) = (!isSamePaymentMethod(checkingPaymentMethod, this.earlierSelectedPayment) ||
            this.walletDisplayParams.isWalletSelected != isCashAvailable) &&
            isPaymentAvailable(checkingPaymentMethod, isCashAvailable, isFullPartialPayment)

    /**
     * Outside wallet subscriptions this is always true. In a wallet subscription it needs a
     * method, or a selected wallet with FULL coverage; for example, a null method with the wallet
     * on and PARTIAL coverage gives false.
     */
    fun isPaymentAvailable(
        paymentMethod: PaymentMethod?,
        isCashAvailable: Boolean,
        isFullPartialPayment: Boolean
    ) = isNotWalletSubscription() || paymentMethod != null || (isCashAvailable && isFullPartialPayment)

    /**
     * Returns the wallet-selected flag from the cached state, or the initial flag from params
     * before the first load.
     */
    fun isAutoSelectEnabled(): Boolean =
        state?.walletBalanceData?.isWalletSelected
            ?: params.walletDisplayParams.isWalletSelected

    /**
     * withRefresh is passed as resolveDefaultPayment's isCashSelected argument. So on the first
     * load and on retry, a null or Wallet selection resolves to null, while notification reloads
     * pass false and allow the fallback chain. isCashAvailable marks a balance-change reload.
     */
    fun loadPaymentMethods(
        withRefresh: Boolean,
        info: PaymentSourcesInfo,
        isCashAvailable: Boolean = false,
        currentSelectedPayment: PaymentMethod? = null,
    ) {
        // Cancelling here keeps an older, slower response from overwriting a newer one.
        refreshJob?.cancel()
        refreshJob = presenterScope.launch {
            // LoadData marks a full load, as opposed to the UpdateData of in-place updates.
            emitState(SelectPaymentInternalAction.LoadData)
            try {
                val (paymentSources, featureToggles) = fetchPaymentSources(info)
                // Both lambdas run inside updateViewState after it has stored paymentMode, so they
                // see the freshly loaded coverage. A card passed in, such as one from a card-added
                // notification, takes priority over the current selection.
                updateViewState(
                    paymentSources, featureToggles,
                    { cashAvailabilityStatus, tabbyState ->
                        resolveDefaultPayment(
                            withRefresh,
                            currentSelectedPayment ?: getCurrentPaymentMethod(),
                            paymentSources.paymentMethods,
                            cashAvailabilityStatus,
                            tabbyState,
                            paymentMode == PaymentSourcesWalletCostCoverage.FULL
                        )
                    },
                    { walletInfo, isShowWalletCheckbox, isWalletAvailable ->
                        isWalletSelected(
                            walletInfo,
                            isShowWalletCheckbox,
                            currentSelectedPayment ?: getCurrentPaymentMethod(),
                            isWalletAvailable,
                            isCashAvailable
                        )
                    }
                )
            } catch (e: Exception) {
                // Cancellation of a previous load is expected and stays silent
                if (e !is CancellationException) {
                    // ServerError and IOException become load-error states. Other exceptions go to
                    // errorHandler with no state emitted.
                    when (e) {
                        is ServerError -> emitState(SelectPaymentInternalAction.LoadDataServerError)
                        is IOException -> emitState(SelectPaymentInternalAction.LoadDataNetworkError)
                        else -> errorHandler.handle(e)
                    }
                }
            }
        }
    }

    fun onAddCardClicked() {
        coordinator.execute(SelectPaymentFeature.Action.AddCreditCard())
    }

    fun onBackClicked() {
        trackSelectedPayment()
        // pendingSelection is used here, while onDoneClicked uses isDataChanged.
        val selectedPaymentMethod = resultPaymentMethod()
        // Only a reload that touched the earlier method sets pendingSelection. A manual choice
        // alone still exits without returning a method.
        if (pendingSelection && selectedPaymentMethod != null) {
            coordinator.execute(
                SelectPaymentFeature.Action.SelectPaymentMethod(selectedPaymentMethod, isAutoSelectEnabled())
            )
        } else {
            coordinator.execute(SelectPaymentFeature.Action.Exit())
        }
    }

    fun onCashClicked() {
        Analytics.trackTappedUponPaymentMethodEvent()
        selectPaymentMethod(PaymentMethod.Cash)
    }

    fun onCreditCardClicked(paymentMethod: PaymentMethod.Card.User) {
        Analytics.trackTappedUponPaymentMethodEvent()
        selectPaymentMethod(paymentMethod)
    }

    // Picks Tabby as the payment method when it can be selected; otherwise its screen is opened.
    fun onTabbyClicked() {
        // Does nothing before the first load.
        val currentState = state ?: return
        // A Tabby state that is neither enabled nor VisibleOnly ignores the tap.
        if (isTabbyEnabled(currentState.tabbyState)) {
            Analytics.trackTappedUponPaymentMethodEvent()
            selectPaymentMethod(PaymentMethod.Tabby)
        } else if (currentState.tabbyState is TabbyState.VisibleOnly) {
            coordinator.execute(SelectPaymentFeature.Action.OpenTabby())
        }
    }

    fun onTabbyInfoClicked() {
        coordinator.execute(SelectPaymentFeature.Action.OpenTabby())
    }

    fun onTopUpButtonClicked() {
        coordinator.execute(SelectPaymentFeature.Action.OpenTopUp())
    }

    /**
     * Takes one of three paths: leaving Tabby, entering Tabby while the wallet is on, or a plain
     * change that keeps the wallet as it is. Only the first two touch cashSelected and
     * cashAvailabilityHolder, which requires a finished load.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        val currentMethod = getCurrentPaymentMethod()
        // Leaving Tabby resets the wallet. Wallet use is switched back on when
        // there is a balance, because Tabby was forcing it off.
        if (currentMethod is PaymentMethod.Tabby && paymentMethod !is PaymentMethod.Tabby) {
            // Decides whether the wallet is switched back on after Tabby.
            val hasCashBalance = hasCashBalance()
            // Keeps cashSelected true once set. Leaving Tabby with no balance does not clear it.
            cashSelected = cashSelected || hasCashBalance
            // Cash availability is looked up for the wallet setting being applied, not the
            // previous one.
            val cashAvailabilityState = cashAvailabilityHolder.getAvailability(hasCashBalance)
            val availabilityStatus = resolveCashAvailability(cashAvailabilityState)
            // The partial flag is set only with a balance and PARTIAL coverage. The Tabby state is
            // rebuilt for the new wallet setting.
            emitState(
                SelectPaymentInternalAction.WalletUsageChanged(
                    hasCashBalance && paymentMode == PaymentSourcesWalletCostCoverage.PARTIAL,
                    hasCashBalance,
                    availabilityStatus,
                    cashAvailabilityState?.maxAllowedCashPayment,
                    paymentMethod,
                    isPaymentAllowed(paymentMethod, hasCashBalance),
                    tabbyStateCreator.create(tabbyInfo.availability.toTabbyAvailability(), hasCashBalance)
                )
            )
            return
        }
        // Tabby is paid in full by itself, so choosing it switches the wallet off.
        if (paymentMethod is PaymentMethod.Tabby && isAutoSelectEnabled()) {
            // Marks the wallet as touched, so later reloads use the UserHasTouchedCheckbox rule.
            cashSelected = true
            // Looks up availability without the wallet balance, matching the wallet being switched
            // off.
            val cashAvailabilityState = cashAvailabilityHolder.getAvailability(false)
            emitState(
                SelectPaymentInternalAction.WalletUsageChanged(
                    false,
                    false,
                    resolveCashAvailability(cashAvailabilityState),
                    cashAvailabilityState?.maxAllowedCashPayment,
                    paymentMethod,
                    isPaymentAllowed(paymentMethod, false),
                    tabbyStateCreator.create(tabbyInfo.availability.toTabbyAvailability(), false)
                )
            )
            return
        }
        // The wallet stays as it is, so the check uses the current wallet flag.
        emitState(
            SelectPaymentInternalAction.PaymentMethodChanged(
                paymentMethod,
                isPaymentAllowed(paymentMethod, isAutoSelectEnabled())
            )
        )
    }

    /**
     * Both done and back report isAutoSelectEnabled as the wallet flag alongside the method.
     */
    fun onDoneClicked() {
        trackSelectedPayment()
        val selectedPaymentMethod = resultPaymentMethod()
        // A null state counts as unchanged and leads to Exit.
        if (state?.isDataChanged == true && selectedPaymentMethod != null) {
            coordinator.execute(
                SelectPaymentFeature.Action.SelectPaymentMethod(selectedPaymentMethod, isAutoSelectEnabled())
            )
        } else {
            coordinator.execute(SelectPaymentFeature.Action.Exit())
        }
    }

    // With no other method chosen, paying by the wallet alone is reported as the wallet method.
    private fun resultPaymentMethod(): PaymentMethod? =
        state?.selectedPaymentMethod ?: PaymentMethod.Wallet.takeIf { isAutoSelectEnabled() }

    /**
     * Removes the card, refetches, and rebuilds the view state. The replacement comes from the
     * cached, pre-removal list with the removed card filtered out. For example, with cards A and B
     * where B is selected and neither is default, removing B selects A.
     */
    fun onRemoveCreditCardClicked(paymentMethod: PaymentMethod.Card.User) {
        presenterScope.launch {
            // UpdateData keeps this as an in-place update rather than a full load.
            emitState(SelectPaymentInternalAction.UpdateData)
            try {
                // Wrapping sends removal failures to the generic branch. Only the refetch can
                // reach the ServerError and IOException branches.
                runCatching { paymentInteractor.removeCreditCard(paymentMethod.creditCard.id).await() }.exceptionOrNull()?.let { error ->
                    if (error is CancellationException) throw error
                    throw IllegalStateException(error)
                }
                val (paymentSources, featureToggles) = fetchPaymentSources(createPaymentSourcesInfo())
                // Tracked only after both the removal and the refetch succeed.
                Analytics.trackCreditCardRemovedEvent(paymentMethod.creditCard)
                updateViewState(
                    paymentSources, featureToggles,
                    { _, _ -> resolveSelectedPayment(paymentMethod) },
                    { _, _, _ -> isAutoSelectEnabled() }
                )
                // Uses plain equality, unlike isSamePaymentMethod, so an earlier order card with
                // the same id does not set the flag.
                pendingSelection = pendingSelection || params.earlierSelectedPayment == paymentMethod
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is ServerError -> emitState(SelectPaymentInternalAction.LoadDataServerError)
                    is IOException -> emitState(SelectPaymentInternalAction.LoadDataNetworkError)
                    else -> errorHandler.handle(e, onMessage = {
                        emitState(SelectPaymentInternalAction.UpdateDataError)
                    })
                }
            }
        }
    }

    // Unregistering from Tabby reloads the sources, so Tabby comes back in its new state.
    fun onDeleteTabbyClicked() {
        loadPayLaterPayment(tabbyInteractor.unregister())
    }

    /**
     * Repeats the first load with the same arguments.
     */
    fun onRetryClicked() {
        loadPaymentSourcesInfo()
    }

    fun onWalletSelected(isCashSelected: Boolean) {
        // Ignored before the first load. This guard also keeps the lateinit fields from being read
        // early.
        val currentState = state ?: return
        // Tracked only when the screen was opened with an analytics source.
        if (analyticsSource != null) {
            Analytics.trackTappedUponToYouCredits(isCashSelected, analyticsSource)
        }
        // This marks a manual wallet choice whatever the toggle value is, so later reloads use the
        // UserHasTouchedCheckbox rule.
        cashSelected = true
        // Looks up the availability that matches the wallet setting being applied.
        val cashAvailabilityState = cashAvailabilityHolder.getAvailability(isCashSelected)
        val availabilityStatus = resolveCashAvailability(cashAvailabilityState)
        // The Tabby state follows the new wallet setting, so switching the wallet on can disable
        // Tabby.
        val tabbyState = tabbyStateCreator.create(
            tabbyInfo.availability.toTabbyAvailability(),
            isCashSelected
        )
        // Turning the wallet on while Tabby is selected drops Tabby and picks
        // a replacement. Otherwise the default is resolved with the wallet treated as off.
        val selected = if (isCashSelected && currentState.selectedPaymentMethod is PaymentMethod.Tabby) {
            // Tabby is the selected method, so this returns the default card, then the first card,
            // then cash from the cached availability, or null.
            resolveSelectedPayment(PaymentMethod.Tabby)
        } else {
            // For example, with no selection, no default card and cash Available, this gives Cash.
            // An existing card is kept only if its id is still in the list.
            resolveDefaultPayment(
                isCashSelected = false,
                selectedPayment = currentState.selectedPaymentMethod,
                paymentMethods = currentState.userPaymentMethods,
                cashAvailabilityStatus = availabilityStatus,
                tabbyState = tabbyState,
                isFullPartialPayment = paymentMode == PaymentSourcesWalletCostCoverage.FULL
            )
        }
        // The partial flag needs the wallet on and PARTIAL coverage. Allowed is checked against
        // the new method and wallet flag.
        emitState(
            SelectPaymentInternalAction.WalletUsageChanged(
                isCashSelected && paymentMode == PaymentSourcesWalletCostCoverage.PARTIAL,
                isCashSelected,
                availabilityStatus,
                cashAvailabilityState?.maxAllowedCashPayment,
                selected,
                isPaymentAllowed(selected, isCashSelected),
                tabbyState
            )
        )
    }

    // Chooses a replacement when the given payment method is no longer usable.
    fun resolveSelectedPayment(selectedPayment: PaymentMethod): PaymentMethod? {
        // Returns null before the first load.
        val currentState = state ?: return null
        // Removes the given method from the cached card list. For a non-card method nothing is
        // removed.
        val reducedPaymentMethods = currentState.userPaymentMethods
            .filter { it != selectedPayment }

        // When a different method is selected, that selection is kept unchanged, including null.
        if (currentState.selectedPaymentMethod != selectedPayment) return currentState.selectedPaymentMethod

        // Fallback order is: the default card, then the first remaining card, then cash if
        // allowed, then null.
        return if (reducedPaymentMethods.isNotEmpty()) {
            reducedPaymentMethods
                .firstOrNull { it.creditCard.isDefaultCard }
                ?: reducedPaymentMethods.first()
        } else if (currentState.cashAvailabilityState is CashAvailabilityState.Available) {
            PaymentMethod.Cash
        } else null
    }

    /**
     * Maps the previous selection onto the freshly loaded list. A card that is no longer listed
     * gives null, because the card branches have no fallback. Mobile always gives null.
     */
    fun resolveDefaultPayment(
        isCashSelected: Boolean,
        selectedPayment: PaymentMethod?,
        paymentMethods: List<PaymentMethod.Card.User>,
        cashAvailabilityStatus: CashAvailabilityState,
        tabbyState: TabbyState?,
        isFullPartialPayment: Boolean
    ): PaymentMethod? = when (selectedPayment) {
        is PaymentMethod.Card.Order -> {
            // An order card maps to the user card with the same id.
            paymentMethods.firstOrNull { it.creditCard.id == selectedPayment.creditCard.id }
        }
        is PaymentMethod.Card.User -> {
            // Matching by id means a card that is listed again as a new object still resolves.
            paymentMethods.firstOrNull { it.creditCard.id == selectedPayment.creditCard.id }
        }
        is PaymentMethod.Cash -> {
            // Cash stays selected only while the resolved cash state is Available.
            if (cashAvailabilityStatus is CashAvailabilityState.Available) {
                selectedPayment
            } else null
        }
        is PaymentMethod.Mobile -> null
        is PaymentMethod.Tabby -> {
            // Tabby is kept only if it is enabled in the new Tabby state.
            if (isTabbyEnabled(tabbyState)) {
                PaymentMethod.Tabby
            } else null
        }
        // With no usable choice, the fallback order is: default card (never for top-ups), then
        // cash, then Tabby when it can be selected. Tabby is skipped in FULL coverage mode.
        // Nothing is picked while the wallet is selected.
        null, is PaymentMethod.Wallet -> {
            if (!isCashSelected) {
                // For example, a top-up with a default card and cash Available skips the card and
                // returns Cash.
                paymentMethods.firstOrNull {
                    it.creditCard.isDefaultCard && checkoutType != CheckoutType.WALLET_TOP_UP
                } ?: when {
                    cashAvailabilityStatus is CashAvailabilityState.Available -> PaymentMethod.Cash
                    isTabbyEnabled(tabbyState) && !isFullPartialPayment -> PaymentMethod.Tabby
                    else -> null
                }
            } else null
        }
    }

    /**
     * Adds a newly added card to the cached list and selects it. It ignores events before the
     * first load and cards whose id is already listed. Errors are only logged, and an error ends
     * this subscription.
     */
    fun subscribeToCardUpdates() {
        val disposable = addPaymentMethodObservable.subscribe({ newPaymentMethod ->
            val currentState = state ?: return@subscribe
            val userCardPaymentMethods = currentState.userPaymentMethods

            if (userCardPaymentMethods.any { it.creditCard.id == newPaymentMethod.creditCard.id }) return@subscribe

            // The new card is appended after the existing ones.
            val updatedCardPaymentMethods = userCardPaymentMethods
                .toMutableList()
                .apply { add(newPaymentMethod) }
                .toList()

            // The limit check uses the list that already includes the new card.
            val hasAvailablePaymentMethod = belowMinimumCount(updatedCardPaymentMethods)
            // The new card becomes the selection, as the user has just added it to pay with.
            val selectedPaymentMethod = newPaymentMethod
            val walletBalanceData = currentState.walletBalanceData
            // The check uses the cached wallet flag and the current coverage mode.
            val canSelectPayment = params.canSelectPayment(
                selectedPaymentMethod,
                walletBalanceData.isWalletSelected,
                paymentMode == PaymentSourcesWalletCostCoverage.FULL
            )

            // Keeps the rest-amount note from the cached state. The warning is hidden whenever the
            // wallet checkbox is hidden.
            emitState(
                SelectPaymentInternalAction.PaymentMethodListChanged(
                    hasAvailablePaymentMethod,
                    updatedCardPaymentMethods,
                    selectedPaymentMethod,
                    currentState.isShowRestAmountNote,
                    false,
                    walletBalanceData.isShowWalletCheckbox,
                    if (walletBalanceData.isShowWalletCheckbox) walletBalanceData.walletWarningState else WalletWarningState.Hidden,
                    canSelectPayment
                )
            )
        }, { error -> Timber.e(error) })
        addDisposable(disposable)
    }

    /**
     * Listens for card-added and balance-changed task notifications and reloads with withRefresh
     * false. A new card is passed as the selection override.
     */
    fun subscribeToCardAdded() {
        val disposable = notificationManager.notifications
            .filter { notification ->
                notification is Notification.Task &&
                        (notification.userTask.data is UserTaskData.CardWasAdded ||
                                notification.userTask.data is UserTaskData.ClientBalanceChanged)
            }
            .map { notification ->
                val data = (notification as Notification.Task).userTask.data
                // A card-added notification becomes the card with no balance flag.
                if (data is UserTaskData.CardWasAdded) {
                    Pair(data.card, false)
                } else {
                    // A balance-change notification carries no card. The boolean makes the reload
                    // take the FromNotification wallet rule.
                    Pair(null, true)
                }
            }
            .subscribe({ (card, isBalanceChanged) ->
                loadPaymentMethods(
                    false,
                    createPaymentSourcesInfo(),
                    isBalanceChanged,
                    card?.let { PaymentMethod.Card.User(it) }
                )
            }, { error -> Timber.e(error) })
        addDisposable(disposable)
    }

    /**
     * Chooses the wallet rule by priority: a balance-change reload first, then FirstLoad while the
     * user has not acted, then UserHasTouchedCheckbox.
     */
    fun isWalletSelected(
        walletInfo: PaymentSourceWalletInfo,
        isShowWalletCheckbox: Boolean,
        selectedPayment: PaymentMethod?,
        isWalletAvailable: Boolean,
        isBalanceChanged: Boolean
    ): Boolean {
        // FirstLoad applies only when this is not a balance change and the wallet has not been
        // touched.
        val selectionRule = if (!isBalanceChanged && !cashSelected) {
            WalletSelectedStateCalculator.FirstLoad(isShowWalletCheckbox, isAutoSelectEnabled())
        } else if (isBalanceChanged) {
            // Exactly zero counts as no balance.
            val hasBalance = walletInfo.walletBalance > BigDecimal.ZERO
            val isTabbySelected = selectedPayment is PaymentMethod.Tabby
            // The last argument is true unless Tabby is the method being resolved.
            WalletSelectedStateCalculator.FromNotification(isShowWalletCheckbox, hasBalance, isWalletAvailable, !isTabbySelected)
        } else {
            WalletSelectedStateCalculator.UserHasTouchedCheckbox(
                isShowWalletCheckbox,
                isAutoSelectEnabled()
            )
        }
        return selectionRule.calculate()
    }

    /**
     * Cancels any running full load after the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshJob?.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs the subscriptions and the first load once per presenter, on the first view attach.
        initialize()
    }

    /**
     * A null selection in state also falls back to the earlier selection from params.
     */
    fun getCurrentPaymentMethod(): PaymentMethod? =
        state?.selectedPaymentMethod ?: params.earlierSelectedPayment

    private fun resolveCashAvailability(cashAvailability: CashAvailability?): CashAvailabilityState {
        // Checkouts that exclude cash never show it.
        if (params.orderParams is PaymentOrderParams.Checkout.NoCash) return CashAvailabilityState.Hidden
        // A missing availability, or a reason with no matching cash status, hides cash.
        val status = cashAvailability?.availabilityStatus?.toCashAvailabilityStatus()
            ?: return CashAvailabilityState.Hidden
        // The screen state also depends on checkoutType.
        return with(CashAvailabilityState.Hidden) { status.toInternalState(checkoutType) }
    }

    // The sources carry the shared reason enum; reasons that cash has no status for hide it.
    private fun AvailabilityReason.toCashAvailabilityStatus(): CashAvailabilityStatus? =
        CashAvailabilityStatus.values().firstOrNull { it.name == name }

    // Tabby knows only its three states; the other product reasons mean it is unavailable.
    private fun ProductAvailability.toTabbyAvailability(): TabbyAvailability =
        TabbyAvailability.values().firstOrNull { it.name == name } ?: TabbyAvailability.UNAVAILABLE

    fun updateViewState(
        paymentSources: PaymentSources,
        featureToggles: FeatureToggles,
        calculateSelectedPaymentMethod: (CashAvailabilityState, TabbyState) -> PaymentMethod?,
        calculateIsWalletSelected: (PaymentSourceWalletInfo, Boolean, Boolean) -> Boolean
    ) {
        // This stores provider info, limits and coverage mode before any derived values are
        // computed. Later handlers read these fields.
        val isWalletActive = featureToggles.isWalletActive
        tabbyInfo = paymentSources.tabbyInfo
        minPaymentCount = paymentSources.maximumCards
        paymentMode = (paymentSources.walletInfo as? PaymentSourceWalletInfo.Available)?.walletCostCoverage
        cashAvailabilityHolder = CashAvailabilityHolder(
            paymentSources.cashAvailabilityWithWalletBalance,
            paymentSources.cashAvailabilityWithoutWalletBalance
        )
        // Uses the wallet flag from the cached state, which is the previous load's choice, or
        // params on the first load, not the flag computed further down.
        val cashAvailability = cashAvailabilityHolder.getAvailability(isAutoSelectEnabled())
        // Availability for the opposite wallet setting, so cash counts as unavailable only when it
        // is unavailable both ways.
        val oppositeCashAvailability = cashAvailabilityHolder.getAvailability(!isAutoSelectEnabled())
        val isTopUp = checkoutType == CheckoutType.WALLET_TOP_UP
        val isNotTopUp = !isTopUp
        val cashAvailabilityStatus = resolveCashAvailability(cashAvailability)
        val oppositeCashAvailabilityStatus = resolveCashAvailability(oppositeCashAvailability)
        // True when this is not a top-up, there are no cards and the wallet info is not Available.
        val isWalletOnly = !isTopUp && paymentSources.paymentMethods.isEmpty() &&
                paymentSources.walletInfo !is PaymentSourceWalletInfo.Available
        val isCashUnavailable = cashAvailabilityStatus !is CashAvailabilityState.Available &&
                oppositeCashAvailabilityStatus !is CashAvailabilityState.Available
        // For example, with no cards and cash not Available either way, this gives false. One card
        // alone makes it true.
        val hasOtherPaymentMethods = !(paymentSources.paymentMethods.isEmpty() && isCashUnavailable)
        // True only when cash is Disabled because of the cart cap.
        val isCartCapReached =
            (cashAvailabilityStatus as? CashAvailabilityState.Disabled)?.reason == CashAvailabilityState.Reason.CART_CAP
        val tabbyAvailability = tabbyInfo.availability.toTabbyAvailability()
        // Only AVAILABLE counts here. The enabled Tabby state is computed separately below.
        val isPayLaterAvailable = tabbyAvailability == TabbyAvailability.AVAILABLE
        val walletState = walletStateCreator.create(
            WalletStateCreator.WalletInputParams(
                hasOtherPaymentMethods,
                isPayLaterAvailable,
                isCartCapReached,
                isWalletActive,
                cashAvailabilityHolder.isCashAvailable(isAutoSelectEnabled()),
                paymentSources.walletInfo,
                params
            )
        )
        val isWalletAvailable = walletState.applicabilityState == WalletApplicabilityState.Applicable
        // Positionally, isWalletAvailable reaches the lambda as isShowWalletCheckbox, and the
        // third expression reaches it as isWalletAvailable. That expression is true with other
        // methods, or in a wallet subscription with FULL coverage.
        val isWalletSelected = calculateIsWalletSelected(
            paymentSources.walletInfo,
            isWalletAvailable,
            hasOtherPaymentMethods || !isNotWalletSubscription() && paymentMode == PaymentSourcesWalletCostCoverage.FULL
        )
        // Tabby state depends on the wallet choice, so it must come after
        // calculateIsWalletSelected.
        val tabbyState = tabbyStateCreator.create(tabbyAvailability, isWalletSelected)
        // Runs after the Tabby state exists, because the Tabby branches of the selection depend on
        // it.
        val selectedPaymentMethod = calculateSelectedPaymentMethod(
            cashAvailabilityStatus,
            tabbyState
        )
        // Checks the new selection against the wallet flag computed for this load.
        val canSelectPayment = params.canSelectPayment(
            selectedPaymentMethod,
            isWalletSelected,
            paymentMode == PaymentSourcesWalletCostCoverage.FULL
        )
        // Needs the wallet selected, PARTIAL coverage, and the wallet applicable.
        val isPartialWalletAvailable = isWalletSelected && paymentMode == PaymentSourcesWalletCostCoverage.PARTIAL &&
                isWalletAvailable
        // Compares against the limit stored just above from maximumCards.
        val hasAvailablePaymentMethod = belowMinimumCount(paymentSources.paymentMethods)
        val userPaymentMethods = paymentSources.paymentMethods
        val isWalletVisible = walletState.visibilityState == WalletVisibilityState.Visible
        val walletBalance = paymentSources.walletInfo.walletBalance
        val amount = params.reservedBalance
        val warningState = walletState.warningState
        // Shown only when params request it and the wallet feature is active.
        val isTopUpEnabled = params.isShowTopUpButton && isWalletActive
        // Taken from the availability for the cached wallet flag, not the opposite one.
        val maxCashPaymentAmount = cashAvailability?.maxAllowedCashPayment
        // The only place DataLoaded is emitted. Every load path ends here when it succeeds.
        emitState(
            SelectPaymentInternalAction.DataLoaded(
                hasAvailablePaymentMethod,
                selectedPaymentMethod,
                userPaymentMethods,
                cashAvailabilityStatus,
                isWalletVisible,
                isWalletSelected,
                isNotTopUp,
                isPartialWalletAvailable,
                isTopUpEnabled,
                warningState,
                isWalletOnly,
                isWalletAvailable,
                walletBalance,
                amount,
                maxCashPaymentAmount,
                isWalletActive,
                tabbyState,
                canSelectPayment
            )
        )
    }

    fun initialize() {
        // The state subscription is set up before the load starts. The card subscriptions read
        // state and do nothing until a DataReady has been stored.
        subscribeToPaymentState()
        loadPaymentSourcesInfo()
        subscribeToCardUpdates()
        subscribeToCardAdded()
    }

    private fun subscribeToPaymentState() {
        // Reduction starts from Initial. An error ends this subscription after errorHandler runs,
        // and later actions no longer reach the view.
        val disposable = reducer.reduce(SelectPaymentState.Initial).subscribe({ newState ->
            if (newState is SelectPaymentState.DataReady) {
                state = newState
            }
            viewState.render(newState)
        }, { error ->
            errorHandler.handle(error)
        })
        addDisposable(disposable)
    }

    /**
     * Holder for cash availability when wallet balance is used
     * or not used.
     */
    class CashAvailabilityHolder(
        private val availabilityWithWalletBalance: CashAvailability?,
        private val availabilityWithoutWalletBalance: CashAvailability?
    ) {

        /**
         * [isPaymentWithWalletBalance] Whether client wants to use the wallet balance
         */
        fun getAvailability(isPaymentWithWalletBalance: Boolean): CashAvailability? =
            if (isPaymentWithWalletBalance) availabilityWithWalletBalance else availabilityWithoutWalletBalance

        /**
         * A missing availability gives false. Any status other than
         * UNAVAILABLE_TEMPORARILY_DISABLED gives true.
         */
        fun isCashAvailable(isPaymentWithWalletBalance: Boolean): Boolean =
            getAvailability(isPaymentWithWalletBalance)?.let {
                it.availabilityStatus != AvailabilityReason.UNAVAILABLE_TEMPORARILY_DISABLED
            } == true
    }
}
