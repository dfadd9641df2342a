/*
 * Maps the /payment/tamara/failure deep link to a payment extra deeplink chosen by its
 * paymentStatus query value, with gates from NoTypeSets.emptyTypes.
 */
package app.routes

import android.net.Uri
import app.deeplink.Deeplink
import app.link.GateState
import deeplink.DeepLinkRoute
import deeplink.NoTypeSets
import java.util.EnumSet

// Tamara Failure Route
class TamaraFailureRoute : DeepLinkRoute(path = "/payment/tamara/failure") {
    override val methods: EnumSet<GateState> = NoTypeSets.emptyTypes
    /**
     * Only the exact, case-sensitive value canceled gives PaymentReceipt; any other value, or a
     * missing parameter, gives PaymentAuthorized.
     */
    override suspend fun handle(uri: Uri) = when (uri.getQueryParameter("paymentStatus")) {
        "canceled" -> Deeplink.ExtraDeeplink.PaymentReceipt()
        else -> Deeplink.ExtraDeeplink.PaymentAuthorized()
    }
}
