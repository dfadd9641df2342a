/*
 * Maps an event's internal name to its Firebase label: a few names have fixed labels, the other
 * known names are converted with EventNameFormatter, and unknown names log a warning and yield
 * null.
 */
package analytics.events2

import analytics5.AnalyticsEvent
import logging.Logger

class FirebaseEventNameMapper : LabelResolver {
    override fun resolveLabel(eventName: AnalyticsEvent): String? {
        // Matching is exact and case-sensitive, so a name must be listed here before it gets a
        // label.
        return when (eventName.name) {
            "Sign up completed" -> "sign_up"
            "Product added to cart" -> "add_to_cart"

            "Product details shown" -> "view_product"
            "Checkout viewed" -> "initiated_checkout"

            "Food view item" -> EventNameFormatter.toSnakeCase(eventName.name)
            "Food First Order Placed" -> EventNameFormatter.toSnakeCase(eventName.name)
            "Food Orders Placed" -> EventNameFormatter.toSnakeCase(eventName.name)
            "Grocery view item" -> EventNameFormatter.toSnakeCase(eventName.name)
            "Grocery First Order Placed" -> EventNameFormatter.toSnakeCase(eventName.name)
            "Grocery Orders Placed" -> EventNameFormatter.toSnakeCase(eventName.name)
            "First order placed" -> EventNameFormatter.toSnakeCase(eventName.name)
            "Second order placed" -> EventNameFormatter.toSnakeCase(eventName.name)
            "Order placed" -> EventNameFormatter.toSnakeCase(eventName.name)

            "PT View" -> EventNameFormatter.toSnakeCase(eventName.name)
            "PT First Order Placed" -> EventNameFormatter.toSnakeCase(eventName.name)
            "PT Order Placed" -> EventNameFormatter.toSnakeCase(eventName.name)

            "First App Open" -> EventNameFormatter.toSnakeCase(eventName.name)
            else -> {
                // Unlisted names are logged and return null instead of being formatted.
                Logger.warn("Unsupported firebase event name: ${eventName.name}")
                null
            }
        }
    }
}
