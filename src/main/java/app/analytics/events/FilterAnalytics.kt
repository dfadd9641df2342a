/*
 * Extension functions on AnalyticsManager that record taps and selections in the filtering UI,
 * mostly in a filters bottom sheet. Each sends a fixed event name with a single string parameter:
 * the screen name of the given AppScreen for screen-level actions, or the category or sort-by name
 * as passed in for selections.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import app.route.AppScreen

fun AnalyticsManager.trackClearAllFiltersTapped(appScreen: AppScreen) {
    trackEvent(
        "Tapped clear all filters",
        mapOf<String, String>("Screen name" to appScreen.screenName)
    )
}

fun AnalyticsManager.trackRemoveFilterTapped(appScreen: AppScreen) {
    trackEvent("Tapped remove filter", mapOf<String, String>("Screen name" to appScreen.screenName))
}

/**
 * Selecting and unselecting a category use separate event names with the same Category name key,
 * so the direction of a toggle shows only in the event name.
 */
fun AnalyticsManager.trackFilterCategorySelected(categoryName: String) {
    trackEvent("Filters bottom sheet: Selected category", mapOf<String, String>("Category name" to categoryName))
}

fun AnalyticsManager.trackFilterSortBySelected(filter: String) {
    trackEvent("Filters bottom sheet: Selected sort by", mapOf<String, String>("Name" to filter))
}

fun AnalyticsManager.trackFilterApplyTapped(appScreen: AppScreen) {
    trackEvent("Filters bottom sheet: Tapped Apply", mapOf<String, String>("Screen name" to appScreen.screenName))
}

fun AnalyticsManager.trackFilterResetTapped(appScreen: AppScreen) {
    trackEvent("Filters bottom sheet: Tapped Reset", mapOf<String, String>("Screen name" to appScreen.screenName))
}

fun AnalyticsManager.trackFilterCategoryUnselected(categoryName: String) {
    trackEvent("Filters bottom sheet: Unselected category", mapOf<String, String>("Category name" to categoryName))
}

fun AnalyticsManager.trackFilterSortByUnselected(filter: String) {
    trackEvent("Filters bottom sheet: Unselected sort by", mapOf<String, String>("Name" to filter))
}
