package app.analytics.events

import analytics5.AnalyticsManager
import app.route.AppScreen
import logging.Logger

/**
 * Only the taxi checkout and courier pick-up screens are reported. Any other screen is logged as
 * an error and sends no event, because the screen name is built into the event name itself.
 */
fun AnalyticsManager.trackPermissionDialogShown(appScreen: AppScreen) {
    if (appScreen != AppScreen.TAXI_CHECKOUT && appScreen != AppScreen.COURIER_SELECT_PICK_UP) {
        Logger.e("Unsupported screen for trackCustomDialogToAskPermissionShownEvent: $appScreen")
        return
    }

    trackEvent("""${appScreen.screenName}: custom dialog to ask permission to access location is shown""")
}

/**
 * Report analytics event for an action performed in the bottom sheet asking to turn on precise location.
 * @param [appScreen] Screen that displayed the bottom sheet.
 * @param [action] Selected action.
 */
fun AnalyticsManager.trackPreciseLocationActionSelected(appScreen: AppScreen, action: PreciseLocationAction) {
    // The same two-screen check applies here, although in this event the screen is sent as a
    // property and not as part of the event name.
    if (appScreen != AppScreen.TAXI_CHECKOUT && appScreen != AppScreen.COURIER_SELECT_PICK_UP) {
        Logger.e("Unsupported screen for trackTurnOnPreciseLocationBottomSheetActionEvent: $appScreen")
        return
    }

    trackEvent(
        "Bottom sheet to turn on precise location: selected action",
        mapOf(
            "Action" to action.action,
            "Screen name" to appScreen.screenName,
        ),
    )
}
