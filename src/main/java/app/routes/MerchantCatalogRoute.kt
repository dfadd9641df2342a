/*
 * Turns a /catalog/merchant deep link into an OpenMerchantDetails action from a required
 * merchantId and optional tagId, groupId and merchantHeaderKind, requiring auth plus the account
 * and delivery-location gates.
 */
package app.routes

import android.net.Uri
import app.catalog.model.ImageSize
import app.checkout.util2.getRequiredQueryParameter
import app.deeplink.Deeplink
import app.link.GateState
import deeplink.DeepLinkRoute
import java.util.EnumSet

class MerchantCatalogRoute : DeepLinkRoute(path = "/catalog/merchant") {
    override fun requiresAuth(): Boolean = true
    override val methods: EnumSet<GateState> = EnumSet.of(
        GateState.USER_OR_GUEST_ACCOUNT_REQUIRED,
        GateState.DELIVERY_LOCATION_SPECIFIED
    )
    override suspend fun handle(uri: Uri) = getRequiredQueryParameter(uri, "merchantId").let { merchantId ->
        val tagId = uri.getQueryParameter("tagId")
        val groupId = uri.getQueryParameter("groupId")
        // merchantHeaderKind goes through ImageSize.valueOf, so it must match a constant name
        // exactly, case included, or valueOf throws IllegalArgumentException; when absent it stays
        // null.
        val merchantHeaderKind = uri.getQueryParameter("merchantHeaderKind")?.let {
            ImageSize.valueOf(it)
        }
        Deeplink.DeeplinkAction.OpenMerchantDetails(merchantId, groupId, tagId, merchantHeaderKind)
    }
}
