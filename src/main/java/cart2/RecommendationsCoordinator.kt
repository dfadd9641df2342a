/*
 * Passes updates, clearing, single loads and observation straight to the injected products
 * provider, and builds cart-wide loads itself. For a cart, each item becomes one Single keyed by
 * location, merchant id and that item's product id set. Immediate loads turn errors into Error
 * states and queued items yield NotLoaded. Everything is zipped into one list whose order follows
 * the cart items.
 */
package cart2

import io.reactivex.Observable
import io.reactivex.Single
import cart.recommendation.CartRecommendationKey
import cart.recommendation.RecommendationState
import app.cart2.ShoppingCart
import app.merchant.products.MerchantProductsProvider
import app.recommendations.MerchantProductGroup
import app.recommendations.RecommendationsService
import com.ixbevex.coreentity.entity.geo.Location

/**
 * Loads recommendations for the merchants of a cart.
 */
class RecommendationsCoordinator(
    private val recommendationsRepository: MerchantProductsProvider,
) : RecommendationsService {

    override fun updateRecommendations(
        location: Location,
        added: List<MerchantProductGroup>,
        updated: List<MerchantProductGroup>,
        removed: List<MerchantProductGroup>,
    ) {
        recommendationsRepository.updateRecommendations(location, added, updated, removed)
    }

    override fun clear() {
        recommendationsRepository.clear()
    }

    override fun loadRecommendations(location: Location, merchantProducts: MerchantProductGroup): Single<RecommendationState> {
        // Single-merchant loads pass false as the third argument, whereas every cart load and
        // enqueue passes true.
        return recommendationsRepository.loadRecommendations(location, merchantProducts, false)
    }

    override fun observeRecommendations(): Observable<List<RecommendationState>> {
        return recommendations
    }

    // The first three merchants are loaded now; the rest are only queued and reported as not loaded.
    override fun loadCartRecommendations(cart: ShoppingCart, location: Location): Single<List<RecommendationState>> {
        // Each of these loads is wrapped with onErrorReturn, so one failing merchant becomes an
        // Error entry instead of failing the whole zipped result.
        val immediate = cart.items.take(3).map { item ->
            val merchantId = item.merchant.id
            val grabedProductIds = item.products.map { it.id }.toSet()
            val grabedMerchantProducts = MerchantProductGroup(merchantId, grabedProductIds)
            val single = recommendationsRepository.loadRecommendations(location, grabedMerchantProducts, true)
            single.onErrorReturn { error ->
                RecommendationState.Error(
                    recommendationKey = CartRecommendationKey(location, merchantId, grabedProductIds),
                    reason = error
                )
            }
        }

        val delayed = cart.items.drop(3).map { item ->
            val merchantId = item.merchant.id
            val grabedProductIds = item.products.map { it.id }.toSet()
            val grabedMerchantProducts = MerchantProductGroup(merchantId, grabedProductIds)
            // Enqueueing happens eagerly while this list is built, before anyone subscribes to the
            // returned Single.
            recommendationsRepository.enqueueRecommendations(location, grabedMerchantProducts, true)
            Single.just<RecommendationState>(
                RecommendationState.NotLoaded(CartRecommendationKey(location, merchantId, grabedProductIds))
            )
        }

        val singles = immediate + delayed
        // An empty cart is answered directly with an empty list rather than zipping no sources.
        return if (singles.isEmpty()) {
            Single.just<List<RecommendationState>>(emptyList())
        } else {
            Single.zip(singles, RecommendationFilter::filterRecommendations)
        }
    }

    private object RecommendationFilter {
        /**
         * Zip delivers results as an untyped array; entries that are not RecommendationState are
         * dropped, so the list can be shorter than the cart.
         */
        fun filterRecommendations(recommendationsArray: Array<Any?>): List<RecommendationState> =
            recommendationsArray.mapNotNull { it as? RecommendationState }
    }

    /**
     * The provider's stream is fetched once at construction, and the same instance is returned by
     * every observeRecommendations call.
     */
    private val recommendations = recommendationsRepository.observeRecommendations()
}
