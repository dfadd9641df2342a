/*
 * Forwards each item-displayed callback to the tracker, adding the screen this listener was built
 * for.
 */
package app.tracking3

import app.merchant2.MerchantModel
import app.route.AppScreen
import cartbutton.CartActionCallback

internal class ItemDisplayedListener(
    private val appScreen: AppScreen,
    private val c3ItemDisplayedTracker: ItemDisplayedTracker,
) : CartActionCallback {
    override fun onItemDisplayed(item: MerchantModel) {
        c3ItemDisplayedTracker.track(item, appScreen)
    }
}
