/*
 * The presenter runs the top-up payment status screen. It turns the screen arguments into a
 * TopUpPaymentState: Success and Fail each build one fixed state, while InProgress follows
 * PaymentStateManager and updates the state on each emission. Each state it shows is logged to
 * Analytics and passed to the view. Taps lead to coordinator actions, and the contact and retry
 * taps run in presenterScope coroutines that await Rx calls between showProgress and hideProgress.
 */
package com.ixbevex.wallet.presentation.topup.paymentStatus

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackPaymentSuccessfulScreenShownEvent
import com.ixbevex.analytics.events.trackTappedUponGoBackEvent
import com.ixbevex.analytics.events.trackTappedUponTryAgainOnPaymentFailedEvent
import com.ixbevex.analytics.events.trackTopUpPaymentFailedScreenShownEvent
import com.ixbevex.analytics.events.trackTopUpPaymentInProgressScreenShownEvent
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.coreentity.entity.wallet.WalletTopUpResult
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.presenterScope
import java.util.concurrent.CancellationException

@InjectViewState
class TopUpPaymentStatusPresenter(
    private val arguments: TopUpPaymentStatusFeature.Arguments,
    private val paymentInteractor: PaymentInteractor,
    private val walletTopUpInteractor: WalletTopUpInteractor,
    private val tabbyInteractor: TabbyInteractor,
    private val paymentStateManager: PaymentStateManager<TopUpPaymentState>,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<TopUpPaymentStatusFeature.Action>
) : RxMvpPresenter<TopUpPaymentStatusView>() {

    /**
     * This stays null until onFirstViewAttach sets it, or until the first state is emitted for
     * InProgress.
     */
    var paymentStatus: TopUpPaymentState? = null

    /**
     * Moxy calls this once per presenter, so the InProgress subscription below is made only once
     * and is released through addDisposable.
     */
    override fun onFirstViewAttach() {
        when (arguments) {
            is TopUpPaymentStatusFeature.Arguments.Success -> {
                Analytics.trackPaymentSuccessfulScreenShownEvent(arguments.walletBalanceDifference)
                TopUpPaymentState.Successful(
                    arguments.oldWalletBalance,
                    arguments.newWalletBalance,
                    arguments.walletBalanceDifference
                ).also {
                    paymentStatus = it
                    viewState.showState(it)
                }
            }

            is TopUpPaymentStatusFeature.Arguments.InProgress -> {
                // Every emitted state replaces paymentStatus, so onBackClicked and
                // onContactTabbyClicked always act on the latest state.
                paymentStateManager.getStateObservable(arguments.topUpRequestId)
                    .subscribe { state ->
                        paymentStatus = state
                        // The when covers the three TopUpPaymentState subtypes, and the event is
                        // logged on every emission. Three InProgress emissions in a row therefore
                        // log the in-progress event three times.
                        when (state) {
                            is TopUpPaymentState.Failed -> Analytics.trackTopUpPaymentFailedScreenShownEvent()
                            is TopUpPaymentState.InProgress -> Analytics.trackTopUpPaymentInProgressScreenShownEvent()
                            is TopUpPaymentState.Successful -> Analytics.trackPaymentSuccessfulScreenShownEvent(
                                state.amountAdded
                            )
                        }
                        viewState.showState(state)
                    }
                    .let(::addDisposable)
            }
            is TopUpPaymentStatusFeature.Arguments.Fail -> {
                // Fail shows one fixed state with the given reason. Nothing is subscribed, so this
                // state never changes later.
                Analytics.trackTopUpPaymentFailedScreenShownEvent()
                TopUpPaymentState.Failed(arguments.failedReason).also {
                    paymentStatus = it
                    viewState.showState(it)
                }
            }
        }
    }

    /**
     * Logging depends on a state existing and on the bottom button being the source. Exit is
     * sent either way.
     */
    fun onBackClicked(isBottomButtonClicked: Boolean) {
        if (isBottomButtonClicked) {
            paymentStatus?.let { Analytics.trackTappedUponGoBackEvent(it.status) }
        }
        // Exit is sent whether or not a state exists, so back still works while InProgress is
        // waiting for its first emission.
        coordinator.execute(TopUpPaymentStatusFeature.Action.Exit())
    }

    fun onContactTabbyClicked() {
        // The contact URL is fetched on every tap, so it reflects the latest one.
        presenterScope.launch {
            viewState.showProgress()
            // The try is an expression. On success, url holds the awaited value. On error, the
            // catch leaves the coroutine, so ContactTabby is never sent without a URL. The finally
            // hides the loader on success, on error and on cancellation.
            val url = try {
                tabbyInteractor.getTabbyContactUrl().await()
            } catch (error: Throwable) {
                // A cancelled coroutine surfaces here as CancellationException. It is rethrown so
                // that cancellation keeps going up instead of being passed to errorHandler as an
                // error.
                if (error is CancellationException) {
                    throw error
                }
                errorHandler.proceed(error)
                return@launch
            } finally {
                viewState.hideProgress()
            }
            coordinator.execute(TopUpPaymentStatusFeature.Action.ContactTabby(url))
        }
    }

    fun onTryAgainClicked() {
        Analytics.trackTappedUponTryAgainOnPaymentFailedEvent()
        // The try-again tap is logged before the check starts. A tap that later fails is still
        // counted.
        checkPaymentStatus()
    }

    /**
     * The loader is shown before the network calls. The request is read first, and its topUpId
     * then drives the top-up call, so the order matters.
     */
    private fun checkPaymentStatus() {
        presenterScope.launch {
            viewState.showProgress()
            try {
                val paymentDetail = paymentInteractor.getTopUpStatus(arguments.topUpRequestId).await()
                val topUp = walletTopUpInteractor.getTopUp(paymentDetail.topUpId).await()
                // Available opens checkout for the returned top-up's id. Unavailable falls back to
                // the top-up list, and the chosen action goes straight to the coordinator.
                val action = when(topUp) {
                    is WalletTopUpResult.Available -> TopUpPaymentStatusFeature.Action.OpenCheckout(topUp.topUp.id)
                    is WalletTopUpResult.Unavailable -> TopUpPaymentStatusFeature.Action.OpenTopUpsList()
                }.also { coordinator.execute(it) }

            } catch (error: Throwable) {
                if (error is CancellationException) {
                    throw error
                }
                errorHandler.proceed(error)
            }
            // This line runs after the success path and after an error handled by errorHandler. A
            // rethrown cancellation leaves the coroutine before it, so the loader is not hidden
            // here in that case.
            viewState.hideProgress()
        }
    }

}
