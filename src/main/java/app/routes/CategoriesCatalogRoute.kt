/*
 * Turns a /catalog/categories deep link into an OpenCategories action holding the categoryId query
 * value and a value built by the user service, requiring auth plus the account and
 * delivery-location gates.
 */
package app.routes

import android.net.Uri
import app.availability.LocationSelection
import app.checkout.util2.getRequiredQueryParameter
import app.deeplink.Deeplink
import app.link.GateState
import app.service.UserService
import deeplink.DeepLinkRoute
import java.util.EnumSet

class CategoriesCatalogRoute(private val deeplinkInteractor: UserService) : DeepLinkRoute(path = "/catalog/categories") {
    override fun requiresAuth(): Boolean = true
    override val methods: EnumSet<GateState> = EnumSet.of(
        GateState.USER_OR_GUEST_ACCOUNT_REQUIRED,
        GateState.DELIVERY_LOCATION_SPECIFIED
    )
    /**
     * clearSession must run first, because its result, cast to LocationSelection.SavedLocation,
     * supplies the location that updateLocation receives along with categoryId.
     */
    override suspend fun handle(uri: Uri) = getRequiredQueryParameter(uri, "categoryId").let { categoryId ->
        Deeplink.DeeplinkAction.OpenCategories(
            categoryId,
            deeplinkInteractor.updateLocation(
                categoryId,
                (deeplinkInteractor.clearSession() as LocationSelection.SavedLocation).location
            )
        )
    }
}
