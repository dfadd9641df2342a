/*
 * Holds the fields reported for one product recommendation: location, product, merchant,
 * recommended item ids, and optional experiment, model and group values.
 */
package app.recommendation.analytics

import com.ixbevex.coreentity.entity.geo.Location

data class ProductRecommendationAnalyticsData(
    val location: Location,
    val productId: String,
    val productName: String,
    val merchantId: String,
    val merchantName: String?,
    val recommendedItemsIds: List<String?>?,
    val experimentId: String?,
    val modelId: String?,
    val group: String?
)
