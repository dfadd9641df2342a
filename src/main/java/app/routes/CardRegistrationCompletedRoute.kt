/*
 * Maps the /payment/checkout/cardRegistrationCompleted deep link to a CardRegisterSuccess extra
 * deeplink carrying the cko-session-id query value, read through getRequiredQueryParameter and
 * gated by USER_OR_GUEST_ACCOUNT_REQUIRED.
 */
package app.routes

import android.net.Uri
import app.checkout.util2.getRequiredQueryParameter
import app.deeplink.Deeplink
import app.link.GateState
import deeplink.DeepLinkRoute
import java.util.EnumSet

class CardRegistrationCompletedRoute : DeepLinkRoute(path = "/payment/checkout/cardRegistrationCompleted") {
    override val methods: EnumSet<GateState> = EnumSet.of(GateState.USER_OR_GUEST_ACCOUNT_REQUIRED)
    override suspend fun handle(uri: Uri) = Deeplink.ExtraDeeplink.CardRegisterSuccess(
        getRequiredQueryParameter(uri, "cko-session-id")
    )
}
