/*
 * Maps the /payment/checkout/cardPaymentCompleted deep link to a CardRegisterRetry extra deeplink
 * without reading the URI, gated only by USER_OR_GUEST_ACCOUNT_REQUIRED.
 */
package app.routes

import android.net.Uri
import app.deeplink.Deeplink
import app.link.GateState
import deeplink.DeepLinkRoute
import java.util.EnumSet

class CardPaymentCompletedRoute : DeepLinkRoute(path = "/payment/checkout/cardPaymentCompleted") {
    override val methods: EnumSet<GateState> = EnumSet.of(GateState.USER_OR_GUEST_ACCOUNT_REQUIRED)
    override suspend fun handle(uri: Uri) = Deeplink.ExtraDeeplink.CardRegisterRetry()
}
