/*
 * Builds the search screen's container from loaded blocks, favorite merchant and product ids,
 * merchant display type, a WelleLor value and cart quantities, so coroutine code can run the
 * construction as one step.
 */
package app.cart.flow

import app.catalog.markers.BlockLoader
import app.cart2.CartProductQuantities
import app.ui.promo.C3MerchantDisplayType
import com.ixbevex.coreentity.entity.locale.WelleLor

/**
 * The SearchViewModel.Container constructor as a suspend function.
 */
internal object BlockBuildFunction {
    /**
     * Each argument goes to the Container constructor in the same order; the body never suspends.
     */
    suspend fun buildBlocks(
        blocksResult: BlockLoader.BlocksResult,
        favoriteMerchantIds: Set<String>,
        favoriteProductIds: Set<String>,
        merchantDisplayType: C3MerchantDisplayType,
        welleLor: WelleLor,
        cartProductQuantities: CartProductQuantities
    ): SearchViewModel.Container =
        SearchViewModel.Container(
            blocksResult,
            favoriteMerchantIds,
            favoriteProductIds,
            merchantDisplayType,
            welleLor,
            cartProductQuantities
        )
}
