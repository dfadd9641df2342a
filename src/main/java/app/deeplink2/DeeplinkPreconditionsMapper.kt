/*
 * Turns a gate state into the resolver that checks it, giving each resolver the same user service.
 */
package app.deeplink2

import app.link.GateState
import app.link.DeepLinkResolver
import app.deeplink.resolve.ForceUpdateDeeplinkResolver
import app.deeplink.resolve.DeliveryLocationDeeplinkResolver
import app.deeplink.resolve.StartupDeeplinkResolver
import app.deeplink.resolve.UserAuthorizedDeeplinkResolver
import app.deeplink.resolve.UserLoginDeeplinkResolver
import app.service.UserService

class DeeplinkPreconditionsMapper(
    private val interactor: UserService
) {

    /**
     * A new resolver is built on every call, so nothing is cached between checks.
     */
    fun createPrecondition(preconditionType: GateState): DeepLinkResolver {
        // The when lists all five states with no else branch, so a new state needs its own branch
        // here before this compiles.
        return when (preconditionType) {
            GateState.FORCE_UPDATE_REQUIRED -> ForceUpdateDeeplinkResolver(interactor)
            GateState.DELIVERY_LOCATION_SPECIFIED -> DeliveryLocationDeeplinkResolver(interactor)
            GateState.MOBILE_SETTINGS -> StartupDeeplinkResolver(interactor)
            GateState.USER_ACCOUNT_REQUIRED -> UserAuthorizedDeeplinkResolver(interactor)
            GateState.USER_OR_GUEST_ACCOUNT_REQUIRED -> UserLoginDeeplinkResolver(interactor)
        }
    }

}
