/*
 * Turns a recommendations response into a view component. Each label block in c3Data is mapped
 * through CatalogBlockMapper into one list item, using the given favourite products and cart
 * quantities. With no labels the result is ConversationComponent.Empty; otherwise it is a Success
 * wrapping the items with paging marked finished.
 */
package app.state4

import app.actions2.DalneVoViewState
import app.cart2.CartProductQuantities
import app.catalog.mapper.CatalogBlockMapper
import app.charts.model.PagingState
import app.recommendation.ProductRecommendationsResponse
import app.ui.promo.MerchantDisplayType

class RecommendationLoader(private val c3Mapper: CatalogBlockMapper) {

    suspend fun loadRecommendations(
        recommendations: ProductRecommendationsResponse,
        favoriteProductIds: Set<String>,
        productQuantities: CartProductQuantities
    ): ConversationComponent {
        return fetchRecommendations(recommendations, productQuantities, favoriteProductIds)
    }

    private suspend fun fetchRecommendations(
        recommendations: ProductRecommendationsResponse,
        productQuantities: CartProductQuantities,
        favoriteProductIds: Set<String>
    ): ConversationComponent {
        val labels = recommendations.c3Data.labels
        if (labels.isEmpty()) {
            return ConversationComponent.Empty
        }

        // Keeps label order; each block is mapped without prior block state, with no favourite
        // merchants and the small merchant display type.
        val items = labels.mapTo(ArrayList(labels.size)) {
            c3Mapper.map(
                CatalogBlockMapper.MappingInput(
                    block = it,
                    blockState = null,
                    favoriteProductIds = favoriteProductIds,
                    favoriteMerchantIds = emptySet(),
                    productQuantities = productQuantities,
                    selectedMerchantDisplayType = MerchantDisplayType.SMALL
                )
            )
        }

        // All items come from this single response, so the view state is built with
        // PagingState.FINISHED.
        return ConversationComponent.Success(
            DalneVoViewState(items, null, PagingState.FINISHED)
        )
    }
}
