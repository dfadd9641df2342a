package com.ixbevex.paymentmethods.presentation.selectpayment

import analytics5.AnalyticsManager
import app.analytics.events.PayLaterEvents
import app.analytics.events.PaymentMethodAnalytics
import app.datasource.ApiDataSource
import app.checkout.model2.AvailabilityStatus
import app.checkout.model2.InstallmentProvider
import app.checkout.model2.OrderType
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentSourceRequest
import app.checkout.model2.PaymentSources
import app.checkout.model2.RefundType
import app.checkout.model2.SimpleAvailability
import com.ixbevex.coreentity.entity.payment.TabbyAvailability
import app.checkout.model2.TamaraAvailability
import app.checkout.model2.WalletInfo2
import app.checkout.util2.PaymentMethodUtils
import app.core.coordinator.ScreenCoordinator
import app.error3.WrappedFailure
import analytics7.AppFlow
import app.injection5.PresenterStateHolder
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.settings.SettingsComponent
import com.ixbevex.coreui.ui.ErrorHandler
import app.util3.DecimalUtils
import app.util3.PayLaterTypeMapper
import app.wallet.service.WalletTopUpService
import checkout.AvailabilityResolver
import checkout.PaymentDecision
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceTamaraInfo
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreui.presentation.RxMvpPresenter
import io.reactivex.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.Logger
import moxy.InjectViewState
import moxy.presenterScope
import navigation.PaymentRoute
import paylater.PayLaterStateCreator
import payment.checkout.state.OrderParams
import payment.checkout.state.PayLaterState
import payment.checkout.state.WalletPayParams
import paymentsources.PaymentSourcesInfoCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentView
import wallet.applicability.WalletAvailability
import wallet.applicability.WalletStateResolver
import wallet.applicability.WalletVisibility
import wallet.applicability.WalletWarningState
import walletselection.WalletSelectionRule
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.CancellationException

/**
 * Presenter for choosing how to pay: cards, cash, STC Pay, pay later providers and wallet balance.
 * Every change goes through the reducer, and only DataReady states are cached in state.
 */
@InjectViewState
class SelectPaymentPresenter(
    private val params: WalletPayParams,
    private val analyticsSource: AppFlow?,
    private val paymentInteractor: WalletTopUpService,
    private val tabbyInteractor: ApiDataSource,
    private val addPaymentMethodObservable: Observable<PaymentMethod2.CardPayment2.UserCardPayment>,
    private val errorHandler: ErrorHandler,
    private val notificationManager: OfflineSyncSession,
    private val reducer: PaymentReducer,
    private val featureTogglesManager: SettingsComponent,
    private val walletStateCreator: WalletStateResolver,
    private val payLaterStateCreator: PayLaterStateCreator,
    private val cashAvailabilityStateCreator: AvailabilityResolver,
    private val paymentSourcesInfoCreator: PaymentSourcesInfoCreator,
    private val coordinator: ScreenCoordinator,
    private val paymentsMethodTabbyStateController: PresenterStateHolder
) : RxMvpPresenter<SelectPaymentView>() {

    /**
     * Last DataReady state from the reducer. It stays null until the first load finishes, so
     * callers that read it either bail out or fall back to params.
     */
    var state: PaymentSelectionState.DataReady? = null
    private var refreshJob: Job? = null
    /**
     * Set once the user has acted on the wallet or pay later choice. After that, isWalletSelected
     * uses the Manual rule on reloads instead of Default.
     */
    private var cashSelected = false
    /**
     * tabbyInfo, tamaraInfo and cashAvailabilityHolder are first set in updateViewState. Selection
     * handlers that run before a load has finished would throw on access.
     */
    lateinit var tabbyInfo: PaymentSourceTabbyInfo
    lateinit var tamaraInfo: PaymentSourceTamaraInfo

    lateinit var cashAvailabilityHolder: CashAvailabilityHolder
    private var paymentMode: RefundType? = null
    /**
     * Becomes true once a delete or Tabby reload touched the method passed in. onSubmitPayment
     * then returns a result even if isPaymentMethodChanged is false.
     */
    private var pendingSelection = false
    /**
     * Starts at 5 until the server sends maxPaymentMethodsCount.
     */
    private var minPaymentCount = MAX_PAYMENT_METHODS_COUNT

    private companion object {
        private const val MAX_PAYMENT_METHODS_COUNT = 5
    }

    private fun isPayLaterEnabled(payLaterState: PayLaterState?, type: InstallmentProvider): Boolean {
        return payLaterState?.payLaterPmStates
            ?.find { it.payLaterType == type }
            ?.isCanBeSelected ?: false
    }

    private fun isNotWalletSubscription(): Boolean {
        val orderParams = params.orderParams
        return !(orderParams is OrderParams.CheckoutOrderParams && orderParams.checkout.orderType == OrderType.WALLET_SUBSCRIPTION)
    }

    private fun isSamePaymentMethod(
        checkingPaymentMethod: PaymentMethod2?,
        currentPaymentMethod: PaymentMethod2?
    ): Boolean =
        if (checkingPaymentMethod == null) {
            currentPaymentMethod == null
        } else {
            // Two nulls count as the same method, but null and non-null never do.
            currentPaymentMethod != null && PaymentMethodUtils.isSamePaymentMethod(currentPaymentMethod, checkingPaymentMethod)
        }

    private fun hasCashBalance(): Boolean {
        val walletBalanceData = state?.walletBalanceData
        return walletBalanceData != null && walletBalanceData.isWalletApplicable &&
                walletBalanceData.clientBalance > BigDecimal.ZERO
    }

    private fun loadPaymentSourcesInfo() {
        loadPaymentMethods(true, paymentSourcesInfoCreator.create())
    }

    // Picks a pay later provider as the payment method without using the wallet.
    private fun selectPayLater(payLaterType: InstallmentProvider) {
        cashSelected = true
        val cashAvailabilityState = cashAvailabilityHolder.getAvailability(false)
        val orderType = (params.orderParams as? OrderParams.CheckoutOrderParams)?.checkout?.orderType
        val availabilityStatus = cashAvailabilityStateCreator.resolve(cashAvailabilityState, orderType)
        val selectedPaymentMethod = PayLaterTypeMapper.toPaymentMethod(payLaterType)
        emitState(
            PaymentSelectionAction.WalletUsageChanged(
                false,
                false,
                availabilityStatus,
                cashAvailabilityState?.maxAllowedCashPayment,
                selectedPaymentMethod,
                isPaymentAllowed(selectedPaymentMethod, false),
                payLaterStateCreator.create(tabbyInfo, tamaraInfo.availability, false)
            )
        )
    }

    private fun refreshTabbyState() {
        // Each provider type from the shared holder is applied as a pay later selection for as
        // long as the presenter lives.
        val disposable = paymentsMethodTabbyStateController.state.subscribe { payLaterType ->
            selectPayLater(payLaterType)
        }
        addDisposable(disposable)
    }

    private fun trackSelectedPayment() {
        PaymentMethodAnalytics.trackPaymentMethodExit(
            AnalyticsManager,
            state?.isPaymentMethodChanged == true,
            analyticsSource,
            params.paymentMethod,
            state?.selectedPaymentMethod
        )
    }

    private fun loadPayLaterPayment() {
        PayLaterEvents.trackTabbyRequested(AnalyticsManager)
        presenterScope.launch {
            emitState(PaymentSelectionAction.Processing)
            try {
                // A failed availability check is wrapped as TabbyFailure so it reaches the generic
                // branch of the handler below, not the ServerError or IOException branches.
                runCatching { tabbyInteractor.checkAvailability().await() }.exceptionOrNull()?.let { error ->
                    throw WrappedFailure.TabbyFailure(error)
                }
                val (paymentSources, featureToggles) = fetchPaymentSources(paymentSourcesInfoCreator.create())
                PayLaterEvents.trackTabbyCompleted(AnalyticsManager)
                updateViewState(
                    paymentSources, featureToggles,
                    { _, _, _ -> resolveSelectedPayment(PaymentMethod2.Tabby) },
                    { _, _, _ -> isAutoSelectEnabled() }
                )
                // Once true, this stays true. It is only set after a successful reload.
                pendingSelection = pendingSelection || params.paymentMethod is PaymentMethod2.Tabby
            } catch (e: Throwable) {
                when (e) {
                    is ServerError -> emitState(PaymentSelectionAction.LoadFailed)
                    is IOException -> emitState(PaymentSelectionAction.ConnectionFailed)
                    else -> errorHandler.handle(e, onMessage = { message ->
                        emitState(PaymentSelectionAction.UpdateDataError(message))
                    })
                }
            }
        }
    }

    private fun emitState(action: PaymentSelectionAction) {
        reducer.actions.dispatch(action)
    }

    private suspend fun fetchPaymentSources(request: PaymentSourceRequest): Pair<PaymentSources, FeatureToggles> {
        val paymentSources = paymentInteractor.getPaymentConfig(request)
        // Takes only the current toggle snapshot, so later toggle changes do not trigger a reload.
        val featureToggles = featureTogglesManager.toggles().first()
        return Pair(paymentSources, featureToggles)
    }

    /**
     * True while fewer cards exist than the server limit. For example, with 3 cards and a limit of
     * 5, adding a card is still allowed.
     */
    private fun belowMinimumCount(paymentMethods: List<Any?>) = paymentMethods.size < minPaymentCount

    private fun isPaymentAllowed(
        selectedPayment: PaymentMethod2?,
        isCashSelectedFlag: Boolean
    ): Boolean = params.canSelectPayment(
        checkingPaymentMethod = selectedPayment,
        isCashAvailable = isCashSelectedFlag,
        isFullPartialPayment = paymentMode == RefundType.FULL
    )

    /**
     * Payment is allowed only when something differs from the values the screen opened with:
     * either the method or the wallet flag. The result must also pass isPaymentAvailable.
     */
    fun WalletPayParams.canSelectPayment(
        checkingPaymentMethod: PaymentMethod2?,
        isCashAvailable: Boolean,
        isFullPartialPayment: Boolean
    ) = (!isSamePaymentMethod(checkingPaymentMethod, this.paymentMethod) ||
            this.walletDisplayParams.isWalletEnabled != isCashAvailable) &&
            isPaymentAvailable(checkingPaymentMethod, isCashAvailable, isFullPartialPayment)

    fun isPaymentAvailable(
        paymentMethod: PaymentMethod2?,
        isCashAvailable: Boolean,
        isFullPartialPayment: Boolean
    ) = isNotWalletSubscription() || paymentMethod != null || (isCashAvailable && isFullPartialPayment)

    /**
     * Prefers the loaded wallet flag and uses the launch parameter only until the first DataReady.
     */
    fun isAutoSelectEnabled(): Boolean =
        state?.walletBalanceData?.isWalletEnabled
            ?: params.walletDisplayParams.isWalletEnabled

    fun loadPaymentMethods(
        withRefresh: Boolean,
        info: PaymentSourceRequest,
        isCashAvailable: Boolean = false,
        currentSelectedPayment: PaymentMethod2? = null,
    ) {
        // Only one load runs at a time. A newer call cancels the older one so a stale response
        // cannot overwrite fresher data.
        refreshJob?.cancel()
        refreshJob = presenterScope.launch {
            emitState(PaymentSelectionAction.Loading)
            try {
                val (paymentSources, featureToggles) = fetchPaymentSources(info)
                // The screen-opened event is tracked only for refreshing loads, not for reloads
                // triggered by notifications.
                if (withRefresh) {
                    PaymentMethodAnalytics.trackScreenOpened(AnalyticsManager, analyticsSource)
                }
                updateViewState(
                    paymentSources, featureToggles,
                    { cashAvailabilityStatus, payLaterState, isFullPartialPayment ->
                        resolveDefaultPayment(
                            withRefresh,
                            currentSelectedPayment ?: getCurrentPaymentMethod(),
                            paymentSources.userPaymentMethods,
                            paymentSources.brasaFen.availability,
                            cashAvailabilityStatus,
                            payLaterState,
                            isFullPartialPayment
                        )
                    },
                    { walletInfo, walletState, isWalletAvailable ->
                        isWalletSelected(
                            walletInfo,
                            walletState,
                            currentSelectedPayment ?: getCurrentPaymentMethod(),
                            isWalletAvailable,
                            isCashAvailable
                        )
                    }
                )
            } catch (e: Exception) {
                // Cancellation of a previous load is expected and stays silent
                if (e !is CancellationException) {
                    when (e) {
                        is ServerError -> emitState(PaymentSelectionAction.LoadFailed)
                        is IOException -> emitState(PaymentSelectionAction.ConnectionFailed)
                        else -> errorHandler.handle(e)
                    }
                }
            }
        }
    }

    fun onAddCardClick() {
        coordinator.navigate(PaymentRoute.SelectPayment.AddCard())
    }

    fun onSubmitPayment() {
        trackSelectedPayment()
        // pendingSelection is used here, while onDoneClick uses isPaymentMethodChanged.
        if (pendingSelection) {
            coordinator.navigate(
                PaymentRoute.SelectPayment.CloseWithResult(state?.selectedPaymentMethod, isAutoSelectEnabled())
            )
        } else {
            coordinator.navigate(PaymentRoute.SelectPayment.Close())
        }
    }

    fun onCashSelected() {
        PaymentMethodAnalytics.trackPaymentMethodTapped(AnalyticsManager)
        selectPaymentMethod(PaymentMethod2.Cash)
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod2.CardPayment2.UserCardPayment) {
        PaymentMethodAnalytics.trackPaymentMethodTapped(AnalyticsManager)
        selectPaymentMethod(paymentMethod)
    }

    fun onPayLaterSelected(payLaterType: InstallmentProvider) {
        PaymentMethodAnalytics.trackPayLaterTapped(AnalyticsManager, PayLaterTypeMapper.toPaymentMethod(payLaterType))
        selectPayLater(payLaterType)
    }

    fun onPayLaterInfoClick() {
        val payLaterTypes = state?.payLaterState?.payLaterPmStates?.map { it.payLaterType } ?: emptyList()
        coordinator.navigate(
            PaymentRoute.SelectPayment.PayLaterInfo(
                payLaterTypes.map { PayLaterTypeMapper.toPayLaterProvider(it) }.toSet()
            )
        )
    }

    fun selectPaymentMethod(paymentMethod: PaymentMethod2) {
        val currentMethod = getCurrentPaymentMethod()
        // Leaving an installment method resets the wallet. Wallet use is switched back on when
        // there is a balance, because pay later was forcing it off.
        if (currentMethod != null && PaymentMethodUtils.isInstallment(currentMethod)) {
            val hasCashBalance = hasCashBalance()
            cashSelected = hasCashBalance
            // The assertion fails when the server sent no availability for this wallet mode.
            val cashAvailabilityState = cashAvailabilityHolder.getAvailability(hasCashBalance)!!
            val orderType = (params.orderParams as? OrderParams.CheckoutOrderParams)?.checkout?.orderType
            val availabilityStatus = cashAvailabilityStateCreator.resolve(cashAvailabilityState, orderType)
            emitState(
                PaymentSelectionAction.WalletUsageChanged(
                    hasCashBalance && paymentMode == RefundType.PARTIAL,
                    hasCashBalance,
                    availabilityStatus,
                    cashAvailabilityState.maxAllowedCashPayment,
                    paymentMethod,
                    isPaymentAllowed(paymentMethod, hasCashBalance),
                    payLaterStateCreator.create(tabbyInfo, tamaraInfo.availability, hasCashBalance)
                )
            )
            return
        }
        emitState(
            PaymentSelectionAction.PaymentMethodChanged(
                paymentMethod,
                isPaymentAllowed(paymentMethod, isAutoSelectEnabled())
            )
        )
    }

    fun onDoneClick() {
        trackSelectedPayment()
        if (state?.isPaymentMethodChanged == true) {
            coordinator.navigate(
                PaymentRoute.SelectPayment.CloseWithResult(state?.selectedPaymentMethod, isAutoSelectEnabled())
            )
        } else {
            coordinator.navigate(PaymentRoute.SelectPayment.Close())
        }
    }

    fun onDeleteCardClick(paymentMethod: PaymentMethod2.CardPayment2.UserCardPayment) {
        presenterScope.launch {
            emitState(PaymentSelectionAction.Processing)
            try {
                runCatching { paymentInteractor.checkStatus(paymentMethod.creditCard.id) }.exceptionOrNull()?.let { error ->
                    throw WrappedFailure.CardFailure(error)
                }
                val (paymentSources, featureToggles) = fetchPaymentSources(paymentSourcesInfoCreator.create())
                PaymentMethodAnalytics.trackCardDeleted(AnalyticsManager, paymentMethod.creditCard)
                updateViewState(
                    paymentSources, featureToggles,
                    { _, _, _ -> resolveSelectedPayment(paymentMethod) },
                    { _, _, _ -> isAutoSelectEnabled() }
                )
                pendingSelection = pendingSelection || params.paymentMethod == paymentMethod
            } catch (e: Throwable) {
                when (e) {
                    is ServerError -> emitState(PaymentSelectionAction.LoadFailed)
                    is IOException -> emitState(PaymentSelectionAction.ConnectionFailed)
                    else -> errorHandler.handle(e, onMessage = { message ->
                        emitState(PaymentSelectionAction.UpdateDataError(message))
                    })
                }
            }
        }
    }

    fun onPayLaterTypeSelected(type: InstallmentProvider) {
        when (type) {
            InstallmentProvider.TABBY -> {
                loadPayLaterPayment()
            }
            // Tamara selection does nothing here.
            InstallmentProvider.TAMARA -> {
            }
        }
    }

    fun onRetryClick() {
        loadPaymentSourcesInfo()
    }

    fun onBrasaFenSelected() {
        PaymentMethodAnalytics.trackBrasaFenTapped(AnalyticsManager)
        selectPaymentMethod(PaymentMethod2.BrasaFen(BrasaFenInfo(null)))
    }

    fun onWalletInfoClick() {
        coordinator.navigate(PaymentRoute.SelectPayment.WalletInfo())
    }

    fun onCashToggled(isCashSelected: Boolean) {
        val currentState = state ?: return
        if (analyticsSource != null) {
            PaymentMethodAnalytics.trackWalletCreditsTapped(AnalyticsManager, isCashSelected, analyticsSource)
        }
        // This marks a manual wallet choice whatever the toggle value is, so later reloads use the
        // Manual rule.
        cashSelected = true
        val cashAvailabilityState = cashAvailabilityHolder.getAvailability(isCashSelected)!!
        val refundType = (params.orderParams as? OrderParams.CheckoutOrderParams)?.checkout?.orderType
        val availabilityStatus = cashAvailabilityStateCreator.resolve(
            cashAvailabilityState, refundType
        )
        val payLaterState = payLaterStateCreator.create(
            tabbyInfo,
            tamaraInfo.availability,
            isCashSelected
        )
        // Turning the wallet on while an installment is selected drops that installment and picks
        // a replacement. Otherwise the default is resolved with the wallet treated as off.
        val selected = if (isCashSelected && currentState.selectedPaymentMethod != null &&
            PaymentMethodUtils.isInstallment(currentState.selectedPaymentMethod)
        ) {
            resolveSelectedPayment(currentState.selectedPaymentMethod)
        } else {
            resolveDefaultPayment(
                isCashSelected = false,
                selectedPayment = currentState.selectedPaymentMethod,
                paymentMethods = currentState.userPaymentMethods,
                brasaFenAvailability = currentState.brasaFenAvailability,
                cashAvailabilityStatus = availabilityStatus,
                payLaterState = payLaterState,
                isFullPartialPayment = paymentMode == RefundType.FULL
            )
        }
        emitState(
            PaymentSelectionAction.WalletUsageChanged(
                isCashSelected && paymentMode == RefundType.PARTIAL,
                isCashSelected,
                availabilityStatus,
                cashAvailabilityState.maxAllowedCashPayment,
                selected,
                isPaymentAllowed(selected, isCashSelected),
                payLaterState
            )
        )
    }

    // Chooses a replacement when the given payment method is no longer usable.
    fun resolveSelectedPayment(selectedPayment: PaymentMethod2): PaymentMethod2? {
        val currentState = state ?: return null
        val reducedPaymentMethods = currentState.userPaymentMethods
            .filter { it != selectedPayment }

        // If the removed method is not the current selection, the selection is kept unchanged.
        if (currentState.selectedPaymentMethod != selectedPayment) return currentState.selectedPaymentMethod

        // Fallback order is: the default card, then the first remaining card, then STC Pay if
        // available, then cash if allowed, then null.
        return if (reducedPaymentMethods.isNotEmpty()) {
            reducedPaymentMethods
                .firstOrNull { it.creditCard.isDefault }
                ?: reducedPaymentMethods.first()
        } else if (currentState.brasaFenAvailability != SimpleAvailability.AVAILABLE) {
            if (currentState.cashAvailabilityStatus is PaymentDecision.Allowed) {
                PaymentMethod2.Cash
            } else null
        } else PaymentMethod2.BrasaFen(BrasaFenInfo(null))
    }

    fun resolveDefaultPayment(
        isCashSelected: Boolean,
        selectedPayment: PaymentMethod2?,
        paymentMethods: List<PaymentMethod2.CardPayment2.UserCardPayment>,
        brasaFenAvailability: SimpleAvailability,
        cashAvailabilityStatus: PaymentDecision,
        payLaterState: PayLaterState?,
        isFullPartialPayment: Boolean
    ): PaymentMethod2? = when (selectedPayment) {
        is PaymentMethod2.CardPayment2.OrderCardPayment -> {
            paymentMethods.firstOrNull {
                // An order card maps to the user card with the same id, unless that order card has
                // expired.
                it.cardId == selectedPayment.orderCard.cardId && !selectedPayment.orderCard.isExpired
            }
        }
        is PaymentMethod2.CardPayment2.UserCardPayment -> {
            paymentMethods.firstOrNull { it.cardId == selectedPayment.creditCard.id }
        }
        is PaymentMethod2.Cash -> {
            if (cashAvailabilityStatus is PaymentDecision.Allowed) {
                selectedPayment
            } else null
        }
        is PaymentMethod2.Other -> null
        is PaymentMethod2.Tabby -> {
            if (isPayLaterEnabled(payLaterState, InstallmentProvider.TABBY)) {
                PaymentMethod2.Tabby
            } else null
        }
        is PaymentMethod2.Tamara -> {
            if (isPayLaterEnabled(payLaterState, InstallmentProvider.TAMARA)) {
                PaymentMethod2.Tamara
            } else null
        }
        is PaymentMethod2.BrasaFen -> {
            if (brasaFenAvailability == SimpleAvailability.AVAILABLE) {
                selectedPayment
            } else null
        }
        // With no usable choice, the fallback order is: default card (never for top-ups), then STC
        // Pay, then cash, then the first selectable pay later provider. Pay later is skipped in
        // FULL refund mode. Nothing is picked while the wallet is selected.
        null, is PaymentMethod2.Wallet -> {
            if (!isCashSelected) {
                val payLaterPmStates = payLaterState?.payLaterPmStates
                paymentMethods.firstOrNull {
                    it.creditCard.isDefault && params.orderParams !is OrderParams.TopUpOrderParams
                } ?: when {
                    brasaFenAvailability == SimpleAvailability.AVAILABLE ->
                        PaymentMethod2.BrasaFen(BrasaFenInfo(null))
                    cashAvailabilityStatus is PaymentDecision.Allowed -> PaymentMethod2.Cash
                    payLaterPmStates != null && payLaterPmStates.any { it.isCanBeSelected } && !isFullPartialPayment ->
                        payLaterPmStates.firstOrNull { it.isCanBeSelected }
                            ?.let { PayLaterTypeMapper.toPaymentMethod(it.payLaterType) }
                    else -> null
                }
            } else null
        }
        PaymentMethod2.Empty -> null
    }

    fun subscribeToCardUpdates() {
        val disposable = addPaymentMethodObservable.subscribe({ newPaymentMethod ->
            val currentState = state ?: return@subscribe
            val userCardPaymentMethods = currentState.userPaymentMethods

            // Cards already in the list are ignored, matched by credit card id, so repeated
            // emissions do not add duplicates.
            if (userCardPaymentMethods.any { it.creditCard.id == newPaymentMethod.creditCard.id }) return@subscribe

            val updatedCardPaymentMethods = userCardPaymentMethods
                .toMutableList()
                .apply { add(newPaymentMethod) }
                .toList()

            val cashAvailabilityWithWalletBalance =
                DecimalUtils.isGreaterThan(currentState.walletBalanceData.clientBalance, BigDecimal.ZERO)
            val hasAvailablePaymentMethod = belowMinimumCount(updatedCardPaymentMethods)
            val selectedPaymentMethod = currentState.selectedPaymentMethod
            val isWalletCanBeApplied = currentState.isWalletCanBeApplied
            val warningState = WalletWarningState.None
            val canSelectPayment = params.canSelectPayment(
                currentState.selectedPaymentMethod,
                currentState.walletBalanceData.isWalletEnabled,
                paymentMode == RefundType.FULL
            )

            emitState(
                PaymentSelectionAction.PaymentMethodsUpdated(
                    hasAvailablePaymentMethod,
                    updatedCardPaymentMethods,
                    selectedPaymentMethod,
                    isWalletCanBeApplied,
                    false,
                    cashAvailabilityWithWalletBalance,
                    warningState,
                    canSelectPayment
                )
            )
        }, { error -> Logger.e(error) })
        addDisposable(disposable)
    }

    fun subscribeToCardAdded() {
        val disposable = notificationManager.getSnapshot()
            .filter { notification ->
                notification is AppNotification.UserTaskNotification &&
                        notification.userTask.data is UserTaskData.CardWasAdded
                        || notification is AppNotification.UserTaskNotification &&
                        notification.userTask.data is UserTaskData.ClientBalanceChanged
            }
            .map { notification ->
                if (notification is AppNotification.UserTaskNotification &&
                    notification.userTask.data is UserTaskData.CardWasAdded
                ) {
                    (notification.userTask.data as UserTaskData.CardWasAdded).card to false
                } else {
                    // A balance-change notification carries no card. The boolean makes the reload
                    // take the BalanceChanged wallet rule.
                    null to true
                }
            }
            .subscribe({ (card, isBalanceChanged) ->
                loadPaymentMethods(
                    false,
                    paymentSourcesInfoCreator.create(),
                    isBalanceChanged,
                    card?.let { PaymentMethod2.CardPayment2.UserCardPayment(it) }
                )
            }, { error -> Logger.e(error) })
        addDisposable(disposable)
    }

    fun isWalletSelected(
        walletInfo: WalletInfo2,
        walletState: WalletStateResolver.WalletState,
        selectedPayment: PaymentMethod2?,
        isWalletAvailable: Boolean,
        isBalanceChanged: Boolean
    ): Boolean {
        // Rule priority is: a balance change first, then the automatic default when the user has
        // not touched the wallet, otherwise the manual rule.
        val selectionRule = if (!isBalanceChanged && !cashSelected) {
            val isAutoSelectEnabled = isAutoSelectEnabled()
            val isWalletUsable = walletState.availability == WalletAvailability.Available
            WalletSelectionRule.Default(isWalletUsable, isAutoSelectEnabled)
        } else if (isBalanceChanged) {
            val hasBalance = DecimalUtils.isGreaterThan(walletInfo.balance, BigDecimal.ZERO)
            val isWalletUsable = walletState.availability == WalletAvailability.Available
            val isPayLaterSelected = selectedPayment != null && PaymentMethodUtils.isInstallment(selectedPayment)
            WalletSelectionRule.BalanceChanged(isWalletUsable, hasBalance, isWalletAvailable, !isPayLaterSelected)
        } else {
            WalletSelectionRule.Manual(
                walletState.availability == WalletAvailability.Available,
                isAutoSelectEnabled() && walletState.availability == WalletAvailability.Available
            )
        }
        return selectionRule.isSelected
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshJob?.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initialize()
    }

    fun getCurrentPaymentMethod(): PaymentMethod2? =
        state?.selectedPaymentMethod ?: params.paymentMethod

    fun updateViewState(
        paymentSources: PaymentSources,
        featureToggles: FeatureToggles,
        calculateSelectedPaymentMethod: (PaymentDecision, PayLaterState, Boolean) -> PaymentMethod2?,
        calculateIsWalletSelected: (WalletInfo2, WalletStateResolver.WalletState, Boolean) -> Boolean
    ) {
        // This stores provider info, limits and refund mode before any derived values are
        // computed. Later handlers read these fields.
        val isWalletActive = featureToggles.isWalletActive
        tabbyInfo = paymentSources.tabbyInfo
        tamaraInfo = paymentSources.tamaraInfo
        minPaymentCount = paymentSources.maxPaymentMethodsCount
        paymentMode = (paymentSources.walletInfo as? WalletInfo2.Active)?.refundType
        cashAvailabilityHolder = CashAvailabilityHolder(
            paymentSources.cashAvailabilityWhenFull,
            paymentSources.cashAvailabilityWhenPartial
        )
        val orderType = (params.orderParams as? OrderParams.CheckoutOrderParams)?.checkout?.orderType
        val cashAvailability = cashAvailabilityHolder.getAvailability(isAutoSelectEnabled())
        // The opposite wallet mode is checked too, so cash counts as unavailable only when neither
        // mode allows it.
        val oppositeCashAvailability = cashAvailabilityHolder.getAvailability(!isAutoSelectEnabled())
        val isTopUp = params.orderParams is OrderParams.TopUpOrderParams
        val isNotTopUp = !isTopUp
        val cashAvailabilityStatus = cashAvailabilityStateCreator.resolve(cashAvailability, orderType)
        val oppositeCashAvailabilityStatus = cashAvailabilityStateCreator.resolve(oppositeCashAvailability, orderType)
        val isWalletOnly = !isTopUp && paymentSources.userPaymentMethods.isEmpty() &&
                paymentSources.walletInfo is WalletInfo2.Inactive
        val isCashUnavailable = cashAvailabilityStatus !is PaymentDecision.Allowed &&
                oppositeCashAvailabilityStatus !is PaymentDecision.Allowed
        val hasOtherPaymentMethods = !(paymentSources.userPaymentMethods.isEmpty() &&
                paymentSources.brasaFen.availability != SimpleAvailability.AVAILABLE && isCashUnavailable)
        val isCartCapReached =
            (cashAvailabilityStatus as? PaymentDecision.Denied)?.reason == PaymentDecision.Reason.CART_CAP
        val isPayLaterAvailable = tabbyInfo.availability == TabbyAvailability.AVAILABLE ||
                tamaraInfo.availability == TamaraAvailability.AVAILABLE
        val walletState = walletStateCreator.resolve(
            WalletStateResolver.Params(
                hasOtherPaymentMethods,
                isPayLaterAvailable,
                isCartCapReached,
                isWalletActive,
                cashAvailabilityHolder.isCashAvailable(isAutoSelectEnabled()),
                paymentSources.walletInfo,
                params
            )
        )
        val isWalletSelected = calculateIsWalletSelected(
            paymentSources.walletInfo,
            walletState,
            hasOtherPaymentMethods || !isNotWalletSubscription() && paymentMode == RefundType.FULL
        )
        // Pay later state depends on the wallet choice, so it must come after
        // calculateIsWalletSelected.
        val payLaterState = payLaterStateCreator.create(tabbyInfo, tamaraInfo.availability, isWalletSelected)
        val selectedPaymentMethod = calculateSelectedPaymentMethod(
            cashAvailabilityStatus,
            payLaterState,
            paymentMode == RefundType.FULL
        )
        val canSelectPayment = params.canSelectPayment(
            selectedPaymentMethod,
            isWalletSelected,
            paymentMode == RefundType.FULL
        )
        val isPartialWalletAvailable = isWalletSelected && paymentMode == RefundType.PARTIAL &&
                walletState.availability == WalletAvailability.Available
        val hasAvailablePaymentMethod = belowMinimumCount(paymentSources.userPaymentMethods)
        val userPaymentMethods = paymentSources.userPaymentMethods
        val brasaFenAvailability = paymentSources.brasaFen.availability
        val isWalletVisible = walletState.visibility == WalletVisibility.Visible
        val walletBalance = paymentSources.walletInfo.balance
        val isWalletAvailable = walletState.availability == WalletAvailability.Available
        val amount = params.amount
        val warningState = walletState.warningState
        val isTopUpEnabled = params.isPaymentEnable && isWalletActive
        val maxCashPaymentAmount = cashAvailability?.maxAllowedCashPayment
        emitState(
            PaymentSelectionAction.DataLoaded(
                hasAvailablePaymentMethod,
                selectedPaymentMethod,
                userPaymentMethods,
                brasaFenAvailability,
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
                payLaterState,
                canSelectPayment
            )
        )
    }

    fun initialize() {
        subscribeToPaymentState()
        loadPaymentSourcesInfo()
        subscribeToCardUpdates()
        subscribeToCardAdded()
        refreshTabbyState()
    }

    private fun subscribeToPaymentState() {
        // Every state is shown in the view, but only DataReady is cached. Loading and error states
        // leave the last data in place.
        val disposable = reducer.observeState(PaymentSelectionState.Initial).subscribe({ newState ->
            if (newState is PaymentSelectionState.DataReady) {
                state = newState
            }
            viewState.showState(newState)
        }, { error ->
            errorHandler.handle(error)
        })
        addDisposable(disposable)
    }

    /**
     * Holder for cash availability when wallet balance is fully used
     * or not used.
     */
    class CashAvailabilityHolder(
        private val availabilityWhenFull: CashAvailability?,
        private val availabilityWhenPartial: CashAvailability?
    ) {

        /**
         * [isFullPaymentWithWalletBalance] Whether client wants to use all of wallet balance
         */
        fun getAvailability(isFullPaymentWithWalletBalance: Boolean): CashAvailability? =
            if (isFullPaymentWithWalletBalance) availabilityWhenFull else availabilityWhenPartial

        /**
         * A missing availability counts as no cash.
         */
        fun isCashAvailable(isFullPaymentWithWalletBalance: Boolean): Boolean =
            getAvailability(isFullPaymentWithWalletBalance)?.let {
                it.availabilityStatus != AvailabilityStatus.UNAVAILABLE_TEMPORARILY_DISABLED
            } == true
    }
}
