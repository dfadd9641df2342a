/*
 * Turns a /action/checkout/digitalProduct deep link into an OpenDigitalProductCheckout action
 * built from its merchantId and productId query values, requiring auth, the delivery-location gate
 * and USER_ACCOUNT_REQUIRED rather than USER_OR_GUEST_ACCOUNT_REQUIRED.
 */
package app.routes

import android.net.Uri
import app.checkout.util2.getRequiredQueryParameter
import app.deeplink.Deeplink
import app.link.GateState
import deeplink.DeepLinkRoute
import java.util.EnumSet

class DigitalProductCheckoutRoute : DeepLinkRoute(path = "/action/checkout/digitalProduct") {
    override fun requiresAuth(): Boolean = true
    override val methods: EnumSet<GateState> = EnumSet.of(
        GateState.USER_ACCOUNT_REQUIRED,
        GateState.DELIVERY_LOCATION_SPECIFIED
    )
    override suspend fun handle(uri: Uri) = Deeplink.DeeplinkAction.OpenDigitalProductCheckout(
        merchantId = getRequiredQueryParameter(uri, "merchantId"),
        digitalItemId = getRequiredQueryParameter(uri, "productId")
    )
}
