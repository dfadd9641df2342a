/*
 * Turns a promo code banner item into a fixed analytics map: item kind, action details, home
 * screen name and rule id.
 */
package analytics.mappers

import app.decoder.StorefrontItem
import app.decoder.StorefrontItem.PromoCodeBannerItem
import app.route.AppScreen

class PromoBannerAnalyticsMapper : AnalyticsMapper {

    companion object;

    override fun toAnalytics(analyticsPayload: StorefrontItem) = run {
        val item = analyticsPayload as PromoCodeBannerItem
        val action = item.decoder
        // A missing action, or any missing action field, reads "Undefined".
        mapOf(
            "Item kind" to "PROMO_CODE_BANNER",
            "Action kind" to (action?.actionKind ?: "Undefined"),
            "Action sub kind" to (action?.actionSubKind ?: "Undefined"),
            "Target id" to (action?.targetId ?: "Undefined"),
            "Screen name" to AppScreen.HOME.screenName,
            "Rule id" to item.ruleId,
        )
    }
}
