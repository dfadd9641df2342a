/*
 * Turns deep link URIs and back presses from a payment web view into payment results and remote
 * transaction fetches. onDeeplink resolves the URI, may report a final order state depending on
 * the link type, then asks the remote source for either the latest record or one matched by an id.
 * Reporting first emits PaymentResultReceived on state, then passes the state to the suspend
 * action. Both entry points finish by executing an EmptyAction on the coordinator inside the same
 * coroutine.
 */
package deeplink.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.model2.FinalOrderState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.coroutine.SuspendAction
import app.deeplink.Deeplink
import app.deeplink.DeeplinkResult
import app.identity.ContentUriHandler
import app.wallet.remote.RemoteTransactionSource
import di.component.Web3DsFeature
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.LoggingContext
import logging.log

class DeeplinkViewModel(
    private val deeplinkProcessor: ContentUriHandler,
    private val sendPaymentInitResultInteractor: SuspendAction,
    private val web3DsResultReceiver: RemoteTransactionSource,
    private val loggingContext: LoggingContext,
    private val coordinator: FeatureCoordinator<Any>
) : ViewModel(), LoggingContext by loggingContext {

    /**
     * Built with no capacity argument, so it is a rendezvous channel: send suspends until a
     * collector of state takes the event, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val eventChannel = Channel<WebViewEvent>()
    val state: Flow<WebViewEvent> = eventChannel.receiveAsFlow()

    fun onBackPressed() {
        log("onBackPressed")
        viewModelScope.launch {
            // Back press reports CANCELLED, while the deep link branches below report FINISHED.
            processPaymentResult(application = FinalOrderState.CANCELLED)
            coordinator.execute(Web3DsFeature.Action.EmptyAction())
        }
    }

    fun onDeeplink(uri: Uri) {
        log("onDeeplink: ${uri.path}")
        viewModelScope.launch {
            // Resolved as if onboarding were not completed and with no campaign data.
            val result = deeplinkProcessor.resolve(link = uri, isOnboardingCompleted = false, campaignData = null)
            log("Deeplink result for $uri: $result")
            when (result) {
                is DeeplinkResult.Idle -> {
                    web3DsResultReceiver.fetchLatest()
                }

                is DeeplinkResult.Redirect -> {
                    // Bound to a local so the smart cast exposes sessionId or paymentId in the
                    // matching branch.
                    when (val it = result.deeplink) {
                        is Deeplink.ExtraDeeplink.CardRegisterStart -> {
                            web3DsResultReceiver.fetchLatest()
                        }

                        is Deeplink.ExtraDeeplink.CardRegisterCancel -> {
                            processPaymentResult(application = FinalOrderState.FINISHED)
                            web3DsResultReceiver.fetchLatest()
                        }

                        is Deeplink.ExtraDeeplink.CardRegisterSuccess -> {
                            web3DsResultReceiver.fetchByQuery(it.sessionId)
                        }

                        is Deeplink.ExtraDeeplink.CardRegisterRetry -> {
                            processPaymentResult(application = FinalOrderState.FINISHED)
                            // Unlike the success and payment branches, this queries with null
                            // instead of an id from the link.
                            web3DsResultReceiver.fetchByQuery(null)
                        }

                        is Deeplink.ExtraDeeplink.LormeRixCardPaymentCompleted -> {
                            processPaymentResult(application = FinalOrderState.FINISHED)
                            web3DsResultReceiver.fetchByQuery(it.paymentId)
                        }

                        else -> {
                            web3DsResultReceiver.fetchLatest()
                        }
                    }
                }
            }
            // Runs after whichever branch matched, once its fetch call has returned.
            coordinator.execute(Web3DsFeature.Action.EmptyAction())
        }
    }

    private suspend fun processPaymentResult(application: FinalOrderState) {
        // Sent before the interactor runs, so the order state is not handed on until something
        // collects state.
        eventChannel.send(element = WebViewEvent.PaymentResultReceived)
        sendPaymentInitResultInteractor.execute(data = application)
    }
}
