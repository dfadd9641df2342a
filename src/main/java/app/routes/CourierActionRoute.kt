/*
 * Handles the /action/courier deep link by returning an OpenWallet action whatever the URI holds,
 * requiring auth and three gates: account, MOBILE_SETTINGS and delivery location.
 */
package app.routes

import android.net.Uri
import app.deeplink.Deeplink
import app.link.GateState
import deeplink.DeepLinkRoute
import java.util.EnumSet

class CourierActionRoute : DeepLinkRoute(path = "/action/courier") {
    override fun requiresAuth(): Boolean = true
    override val methods: EnumSet<GateState> = EnumSet.of(
        GateState.USER_OR_GUEST_ACCOUNT_REQUIRED,
        GateState.MOBILE_SETTINGS,
        GateState.DELIVERY_LOCATION_SPECIFIED
    )
    override suspend fun handle(uri: Uri) = Deeplink.DeeplinkAction.OpenWallet()
}
