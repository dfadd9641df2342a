/*
 * Maps an event's internal name to the name sent to Facebook through a fixed lookup of exact,
 * case-sensitive strings; an unknown name logs a warning and yields null.
 */
package analytics.events2

import analytics5.AnalyticsEvent
import logging.Logger

class FacebookEventNameMapper : NameResolver {
    override fun resolveName(eventName: AnalyticsEvent): String? {
        // A name differing only in case or spacing, such as "Sign Up Completed", falls to the else
        // branch, so entries that map to themselves still matter: dropping one would make that
        // name return null.
        return when (eventName.name) {

            "Sign up completed" -> "Signup"
            "Product added to cart" -> "Add to Cart"

            "Product details shown" -> "View Product"
            "Checkout viewed" -> "Initiated checkout"

            "Food view item" -> "Food View item"
            "Food First Order Placed" -> "Food First Order Placed"
            "Food Orders Placed" -> "Food Orders Placed"
            "Grocery view item" -> "Grocery View item"
            "Grocery First Order Placed" -> "Grocery First Order Placed"
            "Grocery Orders Placed" -> "Grocery Orders Placed"
            "First order placed" -> "First Order Placed"
            "Second order placed" -> "Second Order Placed"
            "Order placed" -> "Order placed"

            "PT View" -> "PT View PT"
            "PT First Order Placed" -> "PT First Order Placed"
            "PT Order Placed" -> "PT Orders Placed"

            else -> {
                // The warning is the only trace of an unmapped name, since the caller just
                // receives null.
                Logger.warn("Unsupported facebook event name: ${eventName.name}")
                null
            }
        }
    }
}
