/*
 * Extension functions on AnalyticsManager that turn address-selection, favorite, history, courier
 * and taxi pick-up or drop-off actions into named analytics events with string parameter maps.
 * Most functions call trackEvent directly with a fixed event name and at most a small map.
 * Favorite add, update and remove share one private helper, so their payloads are built the same
 * way. logLocationSearched alone wraps its data in an AnalyticsEvent and passes it to dispatch. No
 * state is shared between the functions, so callers may invoke them in any order.
 */
package app.analytics.events

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.describeStatus
import app.availability.LocationSelection
import com.ixbevex.coreentity.entity.location.LocationStatus
import app.analytics5.TransferType
import com.ixbevex.analytics.events.SearchedLocationResultPresent
import com.ixbevex.analytics.events.SpecifiedAddressSource

/**
 * Shared by logFavoriteUpdated, logFavoriteRemoved and logFavoriteAdded, so those three events
 * always carry the same parameter keys. Latitude and longitude are sent as their plain toString
 * text, not rounded or formatted.
 */
private fun AnalyticsManager.logFavoriteAddressEvent(
    eventName: String,
    deliveryLocation: LocationSelection.SavedLocation.Favorite,
) {
    // The custom name is only reported for favorites of type OTHER
    val favoriteName = deliveryLocation.name.takeIf {
        deliveryLocation.type == LocationSelection.SavedLocation.FavoriteType.OTHER
    }
    val eventParams = buildMap {
        put("Type", deliveryLocation.type.name)
        // takeIf yields null for every type other than OTHER, so the "Other value" key is left out
        // of the map instead of being sent empty.
        favoriteName?.let { put("Other value", it) }
        put("Point latitude", deliveryLocation.location.lat.toString())
        put("Point longitude", deliveryLocation.location.lng.toString())
    }
    trackEvent(eventName, eventParams)
}

fun AnalyticsManager.logAddressSelectionViewed() {
    trackEvent("Viewed address selection")
}

fun AnalyticsManager.logFavoriteChosen(source: SelectionList) {
    trackEvent(
        "Select address (with map): Chose favorite address",
        mapOf("Place" to source.id),
    )
}

/**
 * The Action value comes from enabledLabel: true is sent as "Enable" and false as "Disable".
 */
fun AnalyticsManager.logFavoriteToggled(isFavorite: Boolean) {
    trackEvent(
        "Select address (with map): Switched favorite address toggle",
        mapOf("Action" to enabledLabel(isFavorite)),
    )
}

fun AnalyticsManager.logSaveNewAddressTapped() {
    trackEvent("Select address (with map): Tapped to save new address")
}

fun AnalyticsManager.logBackTapped() {
    trackEvent("Select address (with map): Tapped upon Back button")
}

fun AnalyticsManager.logAddressSaveTapped() {
    trackEvent("Address details: Tapped upon Save")
}

fun AnalyticsManager.logSelectLocationTapped() {
    trackEvent("Select address (with map): Tapped upon Select location button")
}

/**
 * Search string and Session ID are omitted from the map when null. A call that passes only the
 * source therefore sends a one-entry payload.
 */
fun AnalyticsManager.logSpecifiedAddress(
    source: SpecifiedAddressSource,
    searchString: String? = null,
    sessionId: String? = null,
) {
    val payload = buildMap {
        put("Source", source.id)
        searchString?.let { put("Search string", it) }
        sessionId?.let { put("Session ID", it) }
    }
    trackEvent("Specified address", payload)
}

/**
 * All five parameters are always present. googleApiUsed is turned into text by booleanText rather
 * than Boolean.toString.
 */
fun AnalyticsManager.logLocationSearched(
    searchString: String,
    currentWelleLorId: String,
    sessionId: String,
    resultPresent: SearchedLocationResultPresent,
    googleApiUsed: Boolean,
) {
    // This goes through dispatch with an explicit AnalyticsEvent instead of trackEvent, unlike the
    // other address events.
    dispatch(
        AnalyticsEvent(
            "Searched location",
            mapOf(
                "Search string" to searchString,
                "Current operation area ID" to currentWelleLorId,
                "Session ID" to sessionId,
                "Results present" to resultPresent.id,
                "Google API used" to booleanText(googleApiUsed),
            ),
        ),
    )
}

/**
 * Public so other analytics code can reuse the same wording for a boolean toggle.
 */
fun enabledLabel(isFavorite: Boolean): String = if (isFavorite) "Enable" else "Disable"

/**
 * "Current location" is chosen only when both flags are true. For example, hasLocation = true with
 * isWelleLorSet = false gives "OA center".
 */
fun AnalyticsManager.logDefineAddressShown(hasLocation: Boolean, isWelleLorSet: Boolean) {
    val addressLabel =
        if (hasLocation && isWelleLorSet) "Current location" else "OA center"
    trackEvent(
        "Select address (with map): shown by app request to define delivery address",
        mapOf("Address type" to addressLabel),
    )
}

fun AnalyticsManager.logFavoriteUpdated(deliveryLocation: LocationSelection.SavedLocation.Favorite) {
    logFavoriteAddressEvent("Favorite address: Updated address in list", deliveryLocation)
}

fun AnalyticsManager.logFavoriteRemoved(deliveryLocation: LocationSelection.SavedLocation.Favorite) {
    logFavoriteAddressEvent("Favorite address: Removed address from list", deliveryLocation)
}

fun AnalyticsManager.logFavoriteAdded(deliveryLocation: LocationSelection.SavedLocation.Favorite) {
    logFavoriteAddressEvent("Favorite address: Added address to list", deliveryLocation)
}

/**
 * History entries report only their coordinates, unlike favorites, which also send Type.
 */
fun AnalyticsManager.logHistoryAddressDeleted(deliveryLocation: LocationSelection.SavedLocation.History) {
    trackEvent(
        "More Address list: Deleted history address",
        mapOf(
            "Point latitude" to deliveryLocation.location.lat.toString(),
            "Point longitude" to deliveryLocation.location.lng.toString(),
        ),
    )
}

fun AnalyticsManager.logDropOffAddressTapped() {
    trackEvent("Select address (with map): friend tapped upon Select drop off address (Delivery)")
}

/**
 * Type is orderType.type. The pick-up variant below uses the same key, so the two events are told
 * apart only by their names.
 */
fun AnalyticsManager.logCourierDropOffTypeSelected(orderType: TransferType) {
    trackEvent(
        "Select address (with map): friend tapped upon Select drop off (Courier)",
        mapOf("Type" to orderType.type),
    )
}

fun AnalyticsManager.logCourierPickUpTypeSelected(orderType: TransferType) {
    trackEvent(
        "Select address (with map): friend tapped upon Select pick up (Courier)",
        mapOf("Type" to orderType.type),
    )
}

fun AnalyticsManager.logDeliveryAddressDefined(
    deliveryLocation: LocationSelection,
    locationStatus: LocationStatus,
) {
    // Only Favorite, History and Dismissed selections are reported. Any other LocationSelection
    // makes the when yield null, and the elvis return then exits before trackEvent, so no event is
    // sent at all.
    val addressType = when (deliveryLocation) {
        is LocationSelection.SavedLocation.Favorite -> "Favorite"
        is LocationSelection.SavedLocation.History -> "Last used"
        is LocationSelection.Dismissed -> "User defined"
        else -> null
    } ?: return
    // Location access allowed is the text from describeStatus on the given LocationStatus.
    trackEvent(
        "Delivery address defined by system",
        mapOf(
            "Address type" to addressType,
            "Location access allowed" to locationStatus.describeStatus(),
        ),
    )
}

fun AnalyticsManager.logShareLocationTapped() {
    trackEvent("Select address (with map): tapped upon Select location to share location with chat")
}

fun AnalyticsManager.logCourierDropOffSelected() {
    trackEvent("Courier: Selected drop off address")
}

fun AnalyticsManager.logCourierPickUpSelected() {
    trackEvent("Courier: Selected pick up address")
}

fun AnalyticsManager.logTaxiDropOffSelected() {
    trackEvent("Taxi: Selected drop off address")
}

fun AnalyticsManager.logTaxiPickUpSelected() {
    trackEvent("Taxi: Selected pick up address")
}

fun AnalyticsManager.logMoreAddressSelected() {
    trackEvent("More: Selected address")
}
