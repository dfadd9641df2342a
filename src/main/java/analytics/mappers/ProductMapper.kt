/*
 * Copies just a product's id and price into an analytics product.
 */
package analytics.mappers

import analytics6.AnalyticsProduct
import com.ixbevex.coreentity.entity.Product

fun Product.toAnalyticsProduct() = AnalyticsProduct(
    id = id,
    price = price,
)
