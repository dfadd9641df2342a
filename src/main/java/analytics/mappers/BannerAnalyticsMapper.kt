/*
 * Turns a widget storefront item into an analytics property map that holds only its title, when it
 * has one.
 */
package analytics.mappers

import app.decoder.StorefrontItem
import app.decoder.StorefrontItem.WidgetItem

class BannerAnalyticsMapper : AnalyticsMapper {

    companion object;

    override fun toAnalytics(analyticsPayload: StorefrontItem) = run {
        val item = analyticsPayload as WidgetItem
        val map = mutableMapOf<String, Any>()
        item.title?.let { map.put("Title", it) }
        map
    }

}
