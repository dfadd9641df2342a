/*
 * Handles the /action/signup deep link, requiring auth but taking its gates from
 * NoTypeSets.emptyTypes.
 */
package app.routes

import android.net.Uri
import app.deeplink.Deeplink
import app.link.GateState
import app.service.UserService
import deeplink.DeepLinkRoute
import deeplink.NoTypeSets
import java.util.EnumSet

class SignupActionRoute(private val deeplinkInteractor: UserService) : DeepLinkRoute(path = "/action/signup") {
    override fun requiresAuth(): Boolean = true
    override val methods: EnumSet<GateState> = NoTypeSets.emptyTypes
    /**
     * The Boolean from logout picks the action: true gives OpenProfile, false gives OpenFavorites,
     * and the URI is not read.
     */
    override suspend fun handle(uri: Uri): Deeplink<*>? = when {
        deeplinkInteractor.logout() -> Deeplink.DeeplinkAction.OpenProfile()
        else -> Deeplink.DeeplinkAction.OpenFavorites()
    }
}
