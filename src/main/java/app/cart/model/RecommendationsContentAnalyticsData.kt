/*
 * Experiment details attached to shown recommendation content; any field may be null.
 */
package app.cart.model

data class RecommendationsContentAnalyticsData(
    val recommendedProductIds: List<String>?,
    val experimentId: String?,
    val modelId: String?,
    val group: String?,
)
