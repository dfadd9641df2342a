/*
 * Backs a screen for an UNAVAILABLE or DEBT balance status. onStart starts listening for close
 * events and logs which status was shown. onOkayClicked logs a close and hands control to a
 * Fallback component, while events from closeEventFlow are logged only for DEBT.
 */
package app.debt

import analytics5.AnalyticsManager
import app.analytics.events.OrderAnalyticsEvents
import app.analytics.events.PushNotificationAction
import app.checkout.model.BalanceStatus
import app.checkout.unavailable.UnavailableFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DebtAlertViewModel(
    private val args: UnavailableFeature.Args,
    private val closeEventFlow: Flow<Unit>,
    private val coordinator: FeatureCoordinator<UnavailableFeature.Component>,
) : ViewModel(), DefaultLifecycleObserver {

    private var closeEventsJob: Job? = null

    fun onOkayClicked() {
        // Logged with TAPPED_OKAY whatever errorType is, unlike the close-event path, which logs
        // only for DEBT.
        OrderAnalyticsEvents.trackDebtPaymentFailedClosed(AnalyticsManager, PushNotificationAction.TAPPED_OKAY)
        coordinator.execute(UnavailableFeature.Component.Fallback())
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every start. Collection is guarded, but logDebtStatus is not, so leaving and
        // returning logs the shown event again.
        collectCloseEvents()
        logDebtStatus()
    }

    fun logDebtStatus() {
        when (args.errorType) {
            BalanceStatus.UNAVAILABLE -> OrderAnalyticsEvents.trackDigitalServiceUnavailable(AnalyticsManager)
            BalanceStatus.DEBT -> OrderAnalyticsEvents.trackDebtPaymentFailedShown(AnalyticsManager)
        }
    }

    fun collectCloseEvents() {
        // The job lives in viewModelScope, so it outlasts onStop and ends only when the ViewModel
        // is cleared; this check stops a later start from collecting twice.
        if (closeEventsJob?.isActive == true) return
        closeEventsJob = closeEventFlow
            .onEach {
                when (args.errorType) {
                    BalanceStatus.UNAVAILABLE -> {
                        /* Nothing to send */
                    }
                    BalanceStatus.DEBT -> OrderAnalyticsEvents.trackDebtPaymentFailedClosed(AnalyticsManager, PushNotificationAction.TAPPED_ABOVE)
                }
            }
            .launchIn(viewModelScope)
    }
}
