package com.ixbevex.wallet.presentation.topup.paymentStatus

import analytics.PaymentAnalytics
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import events.logPaymentFailedShown
import events.logPaymentInProgressShown
import events.logTopUpStatusGoBack
import events.logTopUpSuccessShown
import events.logTryAgainTapped
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import com.ixbevex.core.model.data.locale.LocaleManager
import moxy.presenterScope
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.wallet.service.WalletTopUpService
import app.analytics3.AnalyticsTracker
import providers.PaymentProviders
import app.topup.paymentstatus.PaymentStatusScreen.PaymentStatusAction
import app.topup.paymentstatus.PaymentStatusScreen.PaymentStatusArgs
import schedule.Synchronizer
import app.checkout.model2.PaymentStatus
import support.SupportUrls
import app.wallet.TopUpOutcome
import app.presenter.state.StateView
import app.api2.Mutator
import java.util.concurrent.CancellationException

class TopUpPaymentStatusPresenter(
    private val arguments: PaymentStatusArgs,
    private val paymentInteractor: WalletTopUpService,
    private val walletTopUpInteractor: Mutator,
    private val mobileSettingsInteractor: Synchronizer,
    private val localeManager: LocaleManager,
    private val paymentStateManager: AnalyticsTracker,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<StateView>() {

    /**
     * This stays null until onFirstViewAttach sets it, or until the first status is emitted for
     * FlaggedArgs.
     */
    var paymentStatus: PaymentStatus? = null

    override fun onFirstViewAttach() {
        when (arguments) {
            is PaymentStatusArgs.BalanceChangeArgs -> {
                PaymentAnalytics.logTopUpSuccessShown(arguments.walletBalanceDifference)
                PaymentStatus.Completed(
                    arguments.oldWalletBalance,
                    arguments.newWalletBalance,
                    arguments.walletBalanceDifference
                ).also {
                    paymentStatus = it
                    viewState.showState(it)
                }
            }

            is PaymentStatusArgs.FlaggedArgs -> {
                // Every emitted state replaces paymentStatus, so closeScreen and openSupport
                // always act on the latest status.
                paymentStateManager.observeStatus(arguments.payments)
                    .subscribe { state ->
                        paymentStatus = state
                        when (state) {
                            is PaymentStatus.Failed -> PaymentAnalytics.logPaymentFailedShown()
                            is PaymentStatus.InProgress -> PaymentAnalytics.logPaymentInProgressShown()
                            is PaymentStatus.Completed -> PaymentAnalytics.logTopUpSuccessShown(
                                state.newBalance
                            )
                            is PaymentStatus.Succeeded -> {
                                // When enabled, a Succeeded state is shown as InProgress using its
                                // amount and fee. It throws if either is null.
                                if (arguments.isEnabled) {
                                    val amount = requireNotNull(state.amount)
                                    val fee = requireNotNull(state.fee)
                                    paymentStatus = PaymentStatus.InProgress(amount, fee)
                                } else {
                                    // Otherwise the Succeeded state itself stays current and is
                                    // still shown below, after the request action is sent.
                                    coordinator.execute(
                                        PaymentStatusAction.RequestAction(
                                            arguments.payments,
                                            state.requestRef
                                        )
                                    )
                                }
                            }
                        }
                        // Only a non-null status is shown.
                        paymentStatus?.let {
                            viewState.showState(it)
                        }
                    }
                    .let(::addDisposable)
            }
            is PaymentStatusArgs.ResultArgs -> {
                PaymentAnalytics.logPaymentFailedShown()
                PaymentStatus.Failed(arguments.status).also {
                    paymentStatus = it
                    viewState.showState(it)
                }
            }
        }
    }

    /**
     * Logging depends on a status existing. Dismiss is sent either way.
     */
    fun closeScreen(shouldLog: Boolean) {
        if (shouldLog) {
            paymentStatus?.let { PaymentAnalytics.logTopUpStatusGoBack(it.status) }
        }
        coordinator.execute(PaymentStatusAction.Dismiss())
    }

    fun openSupport() {
        // Support is offered only for a Failed status that has a reason resolving to a known
        // provider. Any other case returns silently with no error shown.
        val status = paymentStatus as? PaymentStatus.Failed ?: return
        val providerCode = status.reason ?: return
        val locale = PaymentProviders.resolve(providerCode) ?: return
        // The settings sync runs on every tap, so the support URL reflects the latest config.
        presenterScope.launch {
            val url = try {
                val config = mobileSettingsInteractor.sync()
                SupportUrls.resolveSupportUrl(config, locale, localeManager.language.code)
            } catch (error: Throwable) {
                // Cancellation is rethrown so leaving the presenter stops the coroutine. Every
                // other error is reported and ends this attempt.
                if (error is CancellationException) {
                    throw error
                }
                errorHandler.proceed(error)
                return@launch
            }
            if (url != null) {
                coordinator.execute(PaymentStatusAction.OpenUrl(url))
            } else {
                // A missing URL is reported through the same error handler instead of being
                // ignored.
                errorHandler.proceed(NullPointerException("Support url has not been found"))
            }
        }
    }

    fun onRetry() {
        PaymentAnalytics.logTryAgainTapped()
        checkPaymentStatus()
    }

    /**
     * The loader is shown before the network calls. The status is verified first, and its topUpId
     * then drives the mutation call, so the order matters.
     */
    private fun checkPaymentStatus() {
        presenterScope.launch {
            viewState.showContent()
            try {
                val paymentDetail = paymentInteractor.verifyCode(arguments.payments)
                val topUp = walletTopUpInteractor.delete(paymentDetail.topUpId).await()
                val action = when(topUp) {
                    is TopUpOutcome.TopUpSuccess -> PaymentStatusAction.ViewTopUp(topUp.topUp.topUpId)
                    is TopUpOutcome.TopUpError -> PaymentStatusAction.Back()
                }.also { coordinator.execute(it) }

            } catch (error: Throwable) {
                // Cancellation must propagate. Other failures are reported and fall through so the
                // loader is still hidden.
                if (error is CancellationException) {
                    throw error
                }
                errorHandler.proceed(error)
            }
            // This runs after success or a handled error, but not after cancellation.
            viewState.hideContent()
        }
    }

}
