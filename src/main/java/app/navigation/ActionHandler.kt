package app.navigation

import app.action2.Destination
import tracking.DeepLinkParams

/**
 * A screen that takes a destination in place: MainActivity hands an incoming destination to the
 * shown fragment that implements this, instead of opening a new deep link screen.
 */
interface ActionHandler {
    fun onResult(deeplinkData: Destination, notificationTrackingData: DeepLinkParams)
}
