/*
 * Models the stages of loading recommendations for one cart key: not loaded, loading, loaded
 * content, or a failure holding the thrown error.
 */
package cart.recommendation

import app.catalog.model.C3Data

sealed interface RecommendationState {
    /**
     * Every variant carries the key of the request it describes.
     */
    val key: CartRecommendationKey

    data class NotLoaded(override val key: CartRecommendationKey) : RecommendationState
    data class Loading(override val key: CartRecommendationKey) : RecommendationState

    /**
     * The recommendation list and the experiment, model and group fields may each be null even
     * though loading succeeded.
     */
    data class Content(
        override val key: CartRecommendationKey,
        val c3Data: C3Data,
        val recommendedProductIds: List<String>?,
        val experimentId: String?,
        val modelId: String?,
        val group: String?,
    ) : RecommendationState

    data class Error(
        override val key: CartRecommendationKey,
        val error: Throwable,
    ) : RecommendationState
}
