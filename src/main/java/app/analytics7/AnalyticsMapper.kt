/*
 * Maps a content state into the recommendation analytics record: product and merchant fields come
 * from its key, while item ids, experiment, model and group are null whenever recommendations
 * carry no data.
 */
package app.analytics7

import app.recommendation.analytics.ProductRecommendationAnalyticsData
import app.state4.ContentState

fun ContentState.Content.toAnalyticsData(): ProductRecommendationAnalyticsData {
    return ProductRecommendationAnalyticsData(
        productId = key.productId,
        productName = key.productName,
        merchantId = key.merchantId,
        merchantName = key.merchantName,
        recommendationType = key.recommendationType,
        recommendedItemsIds = recommendations.data?.recommendedProductIds,
        experimentId = recommendations.data?.experimentId,
        modelId = recommendations.data?.modelId,
        group = recommendations.data?.group
    )
}
