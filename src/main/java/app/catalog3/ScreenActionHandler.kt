/*
 * Records, for merchant, product or digital product actions, that navigation to the matching
 * details screen came from this handler's screen; other actions are ignored.
 */
package app.catalog3

import app.customizable.NavigationAction
import app.keystore.KeyStore2
import app.route.AppScreen
import app.route.ScreenRoute

class ScreenActionHandler(
    private val navigationSourceCache: KeyStore2,
    private val appScreen: AppScreen,
){

    fun handleAction(action: NavigationAction.Action) {
        val target = when (action) {
            is NavigationAction.Action.OpenMerchant -> AppScreen.MERCHANT_DETAILS
            is NavigationAction.Action.OpenProduct -> AppScreen.PRODUCT_DETAILS
            is NavigationAction.Action.OpenDigitalProduct -> AppScreen.DIGITAL_PRODUCT_DETAILS
            else -> null
        }
        // Both arguments are wrapped as ScreenRoute.Screen, the current screen first and the
        // details target second.
        if (target != null) {
            navigationSourceCache.put(ScreenRoute.Screen(appScreen), ScreenRoute.Screen(target))
        }
    }


}
