/*
 * Extension functions on Analytics that report taxi-related user actions by calling send with a
 * fixed event name, and for two of them a property map. TaxiEvents holds the same names and
 * property keys as internal constants. The functions pass string literals rather than these
 * constants, so renaming a constant alone leaves the sent names unchanged.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

public fun Analytics.trackTaxiPromoSelectedInfoEvent() {
    send("Taxi: promo: selected info")
}

public fun Analytics.trackTaxiSelectedCarouselCardEvent() {
    send("Taxi: selected carousel card")
}

public fun Analytics.trackTaxiComfortLevelChangedEvent(comfortLevelId: String, comfortLevelName: String?) {
    // comfortLevelName is nullable, so the map can carry a null value under the name key while the
    // id is always present.
    send("Taxi Comfort level changed", eventProperties = mapOf("Comfort level id" to comfortLevelId, "Comfort level name" to comfortLevelName))
}

public fun Analytics.trackRideSelectedEvent(rideTime: RideTime) {
    // The property value is rideTime.id, not the object itself.
    send("Ride selected", eventProperties = mapOf("Ride time" to rideTime.id))
}
object TaxiEvents {
    internal const val TAXI_PROMO_SELECTED_INFO = "Taxi: promo: selected info"
    internal const val TAXI_SELECTED_CAROUSEL_CARD = "Taxi: selected carousel card"
    internal const val TAXI_COMFORT_LEVEL_CHANGED = "Taxi Comfort level changed"
    internal const val COMFORT_LEVEL_ID = "Comfort level id"
    internal const val COMFORT_LEVEL_NAME = "Comfort level name"

    internal const val RIDE_SELECTED = "Ride selected"
    internal const val RIDE_TIME = "Ride time"
}
