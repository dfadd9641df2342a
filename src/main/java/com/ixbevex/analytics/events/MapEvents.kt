/*
 * Reports precise-location map interactions to analytics, but each event accepts only a fixed set
 * of screens. For any other AppScreen, the call writes a Timber debug line and sends nothing. The
 * tap event accepts four screens. The bottom-sheet and permission-dialog events accept only
 * TAXI_CHECKOUT and COURIER_SELECT_PICK_UP.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import timber.log.Timber

object MapEvents {
    const val MAP_TAPPED_PRECISE_LABEL = "Map: tapped upon \"Precise\" label"
    const val TURN_ON_PRECISE_LOCATION_BOTTOM_SHEET_ACTION =
        "Bottom sheet to turn on precise location: selected action"
    const val CUSTOM_DIALOG_TO_ASK_LOCATION_PERMISSION_SHOWN =
        "%s: custom dialog to ask permission to access location is shown"

    const val SCREEN_NAME = "Screen name"
    const val ACTION = "Action"
}

fun Analytics.trackTappedOnPreciseOffLabelEvent(appScreen: AppScreen) {
    when (appScreen) {
        AppScreen.TAXI_CHECKOUT, AppScreen.COURIER_SELECT_PICK_UP, AppScreen.COURIER_SELECT_DROP_OFF, AppScreen.SELECT_ADDRESS_SCREEN_WITH_MAP ->
            send(
                MapEvents.MAP_TAPPED_PRECISE_LABEL, mapOf(MapEvents.SCREEN_NAME to appScreen.screenName)
            )

        else -> Timber.d("Unsupported screen for trackTappedOnPreciseOffLabelEvent: $appScreen")
    }
}

fun Analytics.trackTurnOnPreciseLocationBottomSheetActionEvent(
    appScreen: AppScreen, action: TurnOnPreciseLocationBottomSheetAction
) {
    // The property map carries both the chosen action and the screen, so one event name covers
    // both screens.
    when (appScreen) {
        AppScreen.TAXI_CHECKOUT, AppScreen.COURIER_SELECT_PICK_UP -> send(
            MapEvents.TURN_ON_PRECISE_LOCATION_BOTTOM_SHEET_ACTION,
            mapOf(MapEvents.ACTION to action.action, MapEvents.SCREEN_NAME to appScreen.screenName)
        )

        else -> Timber.d("Unsupported screen for trackTurnOnPreciseLocationBottomSheetActionEvent: $appScreen")
    }
}

fun Analytics.trackCustomDialogToAskPermissionShownEvent(appScreen: AppScreen) {
    when (appScreen) {
        AppScreen.TAXI_CHECKOUT, AppScreen.COURIER_SELECT_PICK_UP -> {
            // A screenName of S gives the event name "S: custom dialog to ask permission to access
            // location is shown".
            val eventName =
                String.format(MapEvents.CUSTOM_DIALOG_TO_ASK_LOCATION_PERMISSION_SHOWN, appScreen.screenName)
            send(eventName)
        }

        else -> Timber.d("Unsupported screen for trackCustomDialogToAskPermissionShownEvent: $appScreen")
    }
}
