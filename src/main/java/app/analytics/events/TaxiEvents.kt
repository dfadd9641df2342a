/*
 * Reports taxi booking analytics: screen views, drop-off and ride choices, comfort level, promo
 * and carousel taps, and the first order. Properties are built with mapOf, so nullable inputs stay
 * in the map as null values instead of being dropped.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.formatScaled
import java.math.BigDecimal

fun AnalyticsManager.trackBookATripScreenShown() {
    trackEvent("Book a trip screen shown")
}

fun AnalyticsManager.trackDropOffLocationButtonTapped() {
    trackEvent("Choose drop-off location button tapped")
}

fun AnalyticsManager.trackFirstOrderPlaced(
    orderId: String,
    promoCodeApplied: Boolean,
    totalPrice: BigDecimal?,
    totalDiscountedPrice: BigDecimal?,
) {
    // A null price skips formatScaled through the safe call and is sent as a null value, while the
    // promo flag goes through booleanText.
    trackEvent("PT First Order Placed", mapOf(
        "Order id" to orderId,
        "Promo code applied" to booleanText(promoCodeApplied),
        "Total price" to totalPrice?.formatScaled(),
        "Total  discounted price" to totalDiscountedPrice?.formatScaled(),
    ))
}

fun AnalyticsManager.trackPtViewed(currency: String) {
    trackEvent("PT View", mapOf(
        "Currency" to currency,
    ))
}

fun AnalyticsManager.trackRideSelected(rideTime: TaxiRideTime) {
    trackEvent("Ride selected", mapOf(
        "Ride time" to rideTime.id,
    ))
}

/**
 * A null comfort level name still produces the key, with a null value.
 */
fun AnalyticsManager.trackComfortLevelChanged(comfortLevelId: String, comfortLevelName: String?) {
    trackEvent("Taxi Comfort level changed", mapOf(
        "Comfort level id" to comfortLevelId,
        "Comfort level name" to comfortLevelName,
    ))
}

fun AnalyticsManager.trackTaxiPromoInfoSelected() {
    trackEvent("Taxi: promo: selected info")
}

fun AnalyticsManager.trackTaxiCarouselCardSelected() {
    trackEvent("Taxi: selected carousel card")
}
