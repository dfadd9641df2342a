/*
 * Holds a merchant's location, recommended item ids and experiment, model and group values for
 * cart recommendations.
 */
package app.base2

import com.ixbevex.coreentity.entity.geo.Location

data class CartRecommendationAnalyticsData(
    val location: Location,
    val merchantId: String,
    val merchantName: String?,
    val recommendedItemsIds: List<String>?,
    val experimentId: String?,
    val modelId: String?,
    val group: String?,
)
