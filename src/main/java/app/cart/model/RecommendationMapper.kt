/*
 * Converts recommendation states into cart recommendation view states inside a coroutine, run on
 * the given context through rxSingle and exposed as an Rx Single. Content with catalog items goes
 * through the catalog block mapper, together with the favourite product ids and the cart's current
 * quantities. Content without items, and every non-content state, become lightweight states
 * carrying the same key.
 */
package app.cart.model

import app.actions2.DalneVoViewState
import app.catalog.mapper.CatalogBlockMapper
import app.charts.model.PagingState
import app.cart2.ShoppingCart
import app.cart2.toItemQuantities
import app.ui.promo.MerchantDisplayType
import cart.recommendation.RecommendationState
import cart.recommendations.CartRecommendationState
import com.ixbevex.coreentity.entity.Product
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.rxSingle

class RecommendationMapper(
    private val c3Mapper: CatalogBlockMapper
) {

    /**
     * The result keeps the input's order and size, with one output state per input state.
     */
    fun buildRecommendations(
        recommendations: List<RecommendationState>,
        favorites: List<Product>,
        cart: ShoppingCart,
        coroutineContext: CoroutineContext
    ) = rxSingle(coroutineContext) {
        recommendations.map { mapRecommendation(it, cart, favorites) }
    }

    private suspend fun mapRecommendation(
        recommendation: RecommendationState,
        cart: ShoppingCart,
        favorites: List<Product>
    ): CartRecommendationState {
        // NotLoaded, Loading and Error all map to Loading with the same key.
        return when (recommendation) {
            is RecommendationState.Content -> mapSelectedRecommendation(recommendation, favorites, cart)
            is RecommendationState.NotLoaded,
            is RecommendationState.Loading,
            is RecommendationState.Error -> CartRecommendationState.Loading(recommendation.key)
        }
    }

    private suspend fun mapSelectedRecommendation(
        recommendation: RecommendationState.Content,
        favorites: List<Product>,
        cart: ShoppingCart
    ): CartRecommendationState {
        // Content with no catalog items becomes Empty rather than a Content state with an empty
        // list.
        if (recommendation.c3Data.items.isEmpty()) {
            return CartRecommendationState.Empty(recommendation.key)
        }
        val items = recommendation.c3Data.items.map {
            // Each item is mapped with the small merchant display, no favourite merchants and no
            // fetched products. Favourite flags and quantities come from the arguments.
            c3Mapper.map(
                CatalogBlockMapper.MappingInput(
                    response = it,
                    favoriteMerchants = null,
                    favoriteProducts = favorites.map(Product::id).toSet(),
                    fetchedProducts = emptySet(),
                    quantitiesByProducts = cart.toItemQuantities(),
                    merchantDisplayType = MerchantDisplayType.SMALL
                )
            )
        }
        // Paging is set to FINISHED, so the view state holds the complete list with no further
        // pages.
        val content =
            DalneVoViewState(items, null, PagingState.FINISHED)
        return CartRecommendationState.Content(
            key = recommendation.key,
            viewState = content,
            analyticsData = RecommendationsContentAnalyticsData(
                recommendedProductIds = recommendation.recommendedProductIds,
                experimentId = recommendation.experimentId,
                modelId = recommendation.modelId,
                group = recommendation.group
            )
        )
    }
}
