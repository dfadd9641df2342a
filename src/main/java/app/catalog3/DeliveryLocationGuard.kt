/*
 * Guards a location-dependent action: guests, and users whose pending request comes back false,
 * log the need-location empty state for this screen and trigger onUnavailable; otherwise it
 * returns without side effects.
 */
package app.catalog3

import interactor.SessionRevampInteractor
import app.analytics.events.showNeedLocationEmptyState
import app.delivery4.PendingRequestRegistry
import app.route.AppScreen
import analytics5.AnalyticsManager

class DeliveryLocationGuard(
    private val sessionRevampInteractor: SessionRevampInteractor,
    private val appScreen: AppScreen,
    private val deliveryLocationSelectionInteractor: PendingRequestRegistry,
){

    suspend fun ensureDeliveryLocation(
        onUnavailable: () -> Unit,
        requestKey: () -> String
    ) {
        if (sessionRevampInteractor.isGuest()) {
            AnalyticsManager.showNeedLocationEmptyState(appScreen)
            onUnavailable()
            return
        }

        // requestKey is only called for non-guests, so guests never build a key.
        val requestKey = requestKey()
        val isGranted = deliveryLocationSelectionInteractor.await(requestKey)
        if (!isGranted) {
            AnalyticsManager.showNeedLocationEmptyState(appScreen)
            onUnavailable()
        }
    }
}
