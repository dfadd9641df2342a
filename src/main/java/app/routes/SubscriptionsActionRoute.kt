/*
 * Handles the /action/subscriptions deep link, requiring auth plus the account and
 * delivery-location gates.
 */
package app.routes

import android.net.Uri
import app.deeplink.Deeplink
import app.link.GateState
import app.service.UserService
import deeplink.DeepLinkRoute
import java.util.EnumSet

class SubscriptionsActionRoute(private val deeplinkInteractor: UserService) : DeepLinkRoute(path = "/action/subscriptions") {
    override fun requiresAuth(): Boolean = true
    override val methods: EnumSet<GateState> = EnumSet.of(
        GateState.USER_OR_GUEST_ACCOUNT_REQUIRED,
        GateState.DELIVERY_LOCATION_SPECIFIED
    )
    /**
     * The Boolean from fetchSettings decides the result: true yields OpenPromotions and false
     * yields OpenProfile, and no query parameter is read.
     */
    override suspend fun handle(uri: Uri) = when {
        deeplinkInteractor.fetchSettings() -> Deeplink.DeeplinkAction.OpenPromotions()
        else -> Deeplink.DeeplinkAction.OpenProfile()
    }
}
