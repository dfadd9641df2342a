/*
 * Keys recommendations by location, merchant and product ids; set equality ignores product order.
 */
package cart.recommendation

import com.ixbevex.coreentity.entity.geo.Location

data class CartRecommendationKey(
    val location: Location,
    val merchantId: String,
    val productIds: Set<String>,
)
