/*
 * Defines the closed set of user intents a product card can emit, each carrying only the ids and
 * payloads its handler needs. Because the interface is sealed, a `when` over ProductAction can be
 * exhaustive without an else branch.
 */
package app.favorite

import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import app.actions2.Action
import app.charts.model.AddToCartAnimationData
import app.charts.model.ProductDetailsAnalytics
import app.customizable.NavigationAction
import app.decoder.AnalyticsData2

sealed interface ProductAction : Action {
    data class FavoriteAction(
        val id: String,
        val isAdd: Boolean,
        val analytics: ProductDetailsAnalytics?
    ) : ProductAction

    data class ClickAction(
        val id: String,
        val action: NavigationAction?
    ) : ProductAction

    data class SpecialAction(
        val action: NavigationAction
    ) : ProductAction

    /**
     * Only cart data and product-details analytics may be null here; analytics data and animation
     * data must always be supplied.
     */
    data class AddToCartAction(
        val productId: String,
        val merchantId: String,
        val addToCartData: AddToCartData?,
        val analyticsData: AnalyticsData2,
        val animationData: AddToCartAnimationData,
        val productDetailsAnalytics: ProductDetailsAnalytics?
    ) : ProductAction

    data class RemoveFromCartAction(
        val id: String,
        val name: String
    ) : ProductAction
}
