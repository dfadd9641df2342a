/*
 * Handles the /action/subscription deep link, requiring auth plus the account and
 * delivery-location gates, and branches on the user service's fetchSettings result.
 */
package app.routes

import android.net.Uri
import app.checkout.util2.getRequiredQueryParameter
import app.deeplink.Deeplink
import app.link.GateState
import app.service.UserService
import deeplink.DeepLinkRoute
import java.util.EnumSet

class SubscriptionActionRoute(private val deeplinkInteractor: UserService) : DeepLinkRoute(path = "/action/subscription") {
    override fun requiresAuth(): Boolean = true
    override val methods: EnumSet<GateState> = EnumSet.of(
        GateState.USER_OR_GUEST_ACCOUNT_REQUIRED,
        GateState.DELIVERY_LOCATION_SPECIFIED
    )
    override suspend fun handle(uri: Uri): Deeplink<*>? = when {
        // subscriptionId is read only when fetchSettings returns true and is then wrapped in
        // OpenSubscription; otherwise the URI is ignored and OpenProfile is returned.
        deeplinkInteractor.fetchSettings() -> getRequiredQueryParameter(uri, "subscriptionId").let { subscriptionId -> Deeplink.DeeplinkAction.OpenSubscription(subscriptionId) }
        else -> Deeplink.DeeplinkAction.OpenProfile()
    }
}
