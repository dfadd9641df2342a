/*
 * Models the states of loading product recommendations for a key: Idle carries no key, Error may
 * lack both key and cause, and Content holds the key together with cart quantities and the
 * response.
 */
package app.state4

import app.cart2.CartProductQuantities
import app.recommendation.ProductRecommendationsKey
import app.recommendation.ProductRecommendationsResponse

sealed interface ContentState {
    data object Idle : ContentState

    data class Loading(val key: ProductRecommendationsKey) : ContentState

    data class Error(
        val key: ProductRecommendationsKey?,
        val error: Throwable?,
    ) : ContentState

    data class Content(
        val key: ProductRecommendationsKey,
        val productQuantities: CartProductQuantities,
        val recommendations: ProductRecommendationsResponse,
    ) : ContentState
}
