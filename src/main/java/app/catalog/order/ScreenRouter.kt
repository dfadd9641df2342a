/*
 * Tracks an error screen view for the given screen. Loading records an internet error, Done
 * records a server error, and any other state records nothing.
 */
package app.catalog.order

import analytics5.AnalyticsManager
import app.actions.ContentState
import app.analytics.events.trackInternetErrorScreenShown
import app.analytics.events.trackServerErrorScreenShown
import app.route.AppScreen

fun ContentState.openScreen(appScreen: AppScreen) =
    when (this) {
        is ContentState.Loading -> AnalyticsManager.trackInternetErrorScreenShown(
            appScreen
        )
        is ContentState.Done -> AnalyticsManager.trackServerErrorScreenShown(appScreen)
        else -> {}
    }
