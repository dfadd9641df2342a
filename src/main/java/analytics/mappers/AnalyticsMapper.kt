package analytics.mappers

import app.decoder.StorefrontItem

/**
 * Turns one kind of storefront item into the properties its tap event carries.
 */
interface AnalyticsMapper {
    fun toAnalytics(analyticsPayload: StorefrontItem): Map<String, Any?>
}
