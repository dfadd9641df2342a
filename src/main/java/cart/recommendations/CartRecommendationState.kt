/*
 * Models the three states a cart recommendation slot can be in (content ready, nothing to show,
 * still loading), each tied to a CartRecommendationKey. Each state offers two comparisons.
 * isSameKey matches only the same variant for the same merchantId. isSameContent compares the full
 * key, and for Content also the view state.
 */
package cart.recommendations

import app.actions2.DalneVoViewState
import app.cart.model.RecommendationsContentAnalyticsData
import cart.recommendation.CartRecommendationKey

sealed interface CartRecommendationState {
    val key: CartRecommendationKey

    fun isSameKey(other: CartRecommendationState): Boolean

    fun isSameContent(other: CartRecommendationState): Boolean

    data class Content(
        override val key: CartRecommendationKey,
        val c3ViewState: DalneVoViewState,
        val analyticsData: RecommendationsContentAnalyticsData,
    ) : CartRecommendationState {
        /**
         * Only merchantId counts here. A Content never matches a Loading or Empty for the same
         * merchant, so a switch from loading to content counts as a different item.
         */
        override fun isSameKey(other: CartRecommendationState): Boolean =
            other is Content && key.merchantId == other.key.merchantId

        override fun isSameContent(other: CartRecommendationState): Boolean =
            other is Content && key == other.key && c3ViewState == other.c3ViewState

    }

    data class Empty(
        override val key: CartRecommendationKey,
    ) : CartRecommendationState {
        override fun isSameKey(other: CartRecommendationState): Boolean =
            other is Empty && key.merchantId == other.key.merchantId

        override fun isSameContent(other: CartRecommendationState): Boolean =
            other is Empty && key == other.key
    }

    data class Loading(
        override val key: CartRecommendationKey,
    ) : CartRecommendationState {
        override fun isSameKey(other: CartRecommendationState): Boolean =
            other is Loading && key.merchantId == other.key.merchantId

        override fun isSameContent(other: CartRecommendationState): Boolean =
            other is Loading && key == other.key
    }
}
