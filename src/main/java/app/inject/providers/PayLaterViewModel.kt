/*
 * Drives the pay-later checkout screen: starting a payment, handling a user cancellation and
 * reacting to incoming deeplinks. Store state passes through the mapper into viewState, outcomes
 * go out through the result action, and navigation goes through the coordinator. cancelPayment and
 * onDeeplink each log analytics, reset the store while reporting a final order state, then
 * navigate. Every public method launches in viewModelScope.
 */
package app.inject.providers

import analytics5.AnalyticsManager
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.PayLaterEvents
import com.ixbevex.analytics.events.TabbyEvents
import app.checkout.model2.FinalOrderState
import app.checkout.model2.InstallmentProvider
import app.checkout.util2.mapState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.coroutine.SuspendAction
import app.deeplink.Deeplink.ExtraDeeplink
import app.deeplink.Deeplink.ExtraDeeplink.PaymentAuthorized
import app.deeplink.Deeplink.ExtraDeeplink.PaymentCancelled
import app.deeplink.Deeplink.ExtraDeeplink.PaymentDeclined
import app.deeplink.Deeplink.ExtraDeeplink.PaymentFailed
import app.deeplink.Deeplink.ExtraDeeplink.PaymentReceipt
import app.deeplink.Deeplink.ExtraDeeplink.PaymentRefunded
import app.deeplink.DeeplinkResult
import app.identity.ContentUriHandler
import app.more.fragment.PayLaterFragments
import app.more.fragment.PayLaterFragments.PayLaterArgs
import app.more.fragment.PayLaterFragments.PayLaterSource
import com.ixbevex.coreui.ui.ErrorHandler
import data.remote.RemoteFetcher
import java.util.concurrent.CancellationException
import logging.Logger
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PayLaterViewModel(
    private val args: PayLaterFragments.PayLaterArgs,
    private val reducer: PayLaterStore,
    mapper: PayLaterStateMapper,
    private val sendPaymentInitResultInteractor: SuspendAction,
    private val payLaterPaymentInteractor: RemoteFetcher,
    private val deeplinkProcessor: ContentUriHandler,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : ViewModel() {

    /**
     * Derived from the store's state through mapper.map and scoped to viewModelScope, so the
     * fragment never sees ActionModel directly.
     */
    val viewState: StateFlow<FragmentBuilder> = reducer.state.mapState(viewModelScope, mapper::map)

    /**
     * Resets the store to Idle before reporting the result, so viewState drops any redirect URL
     * before the outcome is sent on.
     */
    private suspend fun handlePaymentInitResult(result: FinalOrderState) {
        reducer.reset()
        sendPaymentInitResultInteractor(result)
    }

    fun startPayLaterPayment() {
        viewModelScope.launch {
            // UrlArgs already carry the URL, so no fetch is needed; SourceIdArgs must first fetch
            // the URL by source id.
            when (args) {
                is PayLaterArgs.UrlArgs -> reducer.showUrl(args.url)
                is PayLaterArgs.SourceIdArgs -> {
                    // Cancellation is rethrown so the coroutine still stops
                    try {
                        Result.success(payLaterPaymentInteractor.fetchData(args.sourceId))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Any other failure is kept as a value. The failure branch shows the error
                        // through errorHandler, then asks the fetcher whether it is retryable: a
                        // retryable error leads to DefaultSource, otherwise to NoSource.
                        Result.failure(e)
                    }.fold(
                        onSuccess = { url ->
                            reducer.showUrl(url)
                        },
                        onFailure = {
                            errorHandler.handle(it)
                            val retry = payLaterPaymentInteractor.isRetryable(it)
                            val destination = if (retry) PayLaterSource.DefaultSource() else PayLaterSource.NoSource()
                            coordinator.execute(destination)
                        }
                    )
                }

            }

        }
    }

    fun cancelPayment() {
        viewModelScope.launch {
            // Only the analytics event depends on the provider; the reported state and the
            // NoSource navigation are the same for both.
            when (args.payLaterType) {
                InstallmentProvider.TABBY -> PayLaterEvents.trackTabbyCheckoutCancel(AnalyticsManager)
                InstallmentProvider.TAMARA -> TabbyEvents.trackTamaraCheckoutCancel(AnalyticsManager)
            }
            handlePaymentInitResult(FinalOrderState.CANCELLED)
            coordinator.execute(PayLaterSource.NoSource())
        }
    }

    fun onDeeplink(uri: Uri) {
        viewModelScope.launch {
            // Resolved without marking the user as redirected and without fetch data; the result
            // may be a success or something else.
            val deeplinkResultEvent = deeplinkProcessor.resolve(uri, userRedirected = false, fetchData = null)
            Logger.log("On deeplink: deeplink result: $deeplinkResultEvent")
            // Anything that is not a successful ExtraDeeplink, including a failed resolve, becomes
            // null here and falls to the else branch.
            val paylaterDest = when ((deeplinkResultEvent as? DeeplinkResult.Success)?.deeplink as? ExtraDeeplink) {
                is PaymentFailed -> {
                    PayLaterEvents.trackTabbyCheckoutCancel(AnalyticsManager)
                    handlePaymentInitResult(FinalOrderState.FINISHED)
                    PayLaterSource.NoSource()
                }

                is PaymentCancelled -> {
                    PayLaterEvents.trackTabbyCheckoutFailure(AnalyticsManager)
                    handlePaymentInitResult(FinalOrderState.FINISHED)
                    // This branch and the ones after it carry the current source id into the
                    // destination; only PaymentFailed and the fallback navigate with NoSource.
                    PayLaterSource.WithSourceId(args.sourceId)
                }

                is PaymentRefunded -> {
                    PayLaterEvents.trackTabbyCheckoutSuccess(AnalyticsManager)
                    handlePaymentInitResult(FinalOrderState.FINISHED)
                    PayLaterSource.WithSourceId(args.sourceId)
                }


                is PaymentAuthorized -> {
                    TabbyEvents.trackTamaraCheckoutFailure(AnalyticsManager)
                    handlePaymentInitResult(FinalOrderState.FINISHED)
                    PayLaterSource.WithSourceId(args.sourceId)
                }

                is PaymentReceipt -> {
                    TabbyEvents.trackTamaraCheckoutCancel(AnalyticsManager)
                    // The only branch that reports CANCELLED_BY_CUSTOMER; the others report
                    // FINISHED.
                    handlePaymentInitResult(FinalOrderState.CANCELLED_BY_CUSTOMER)
                    PayLaterSource.WithSourceId(args.sourceId)
                }
                is PaymentDeclined -> {
                    TabbyEvents.trackTamaraCheckoutSuccess(AnalyticsManager)
                    handlePaymentInitResult(FinalOrderState.FINISHED)
                    PayLaterSource.WithSourceId(args.sourceId)
                }

                else -> PayLaterSource.NoSource()
            }
            // Navigation runs once for every deeplink, including unrecognised ones, which go to
            // NoSource without analytics or a reported result.
            coordinator.execute(paylaterDest)
        }
    }
}
