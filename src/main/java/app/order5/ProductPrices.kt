/*
 * Computes line totals for catalog items and turns product options into a map from option value id
 * to quantity.
 */
package app.order5

import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.ProductOption
import java.math.BigDecimal

/**
 * The discounted price wins over the regular price, and a missing price gives zero whatever the
 * options are. For example, a price of 10 with option values of quantity 2 at 1.5 and quantity 1
 * with no price gives (10 + 3) × item quantity 2 = 26.
 */
fun CatalogProductItem.itemTotal(): BigDecimal =
    (product?.discountedPrice ?: product?.price).let { price ->
        price?.add(
            productOptions?.mapIndexed { _, productOption ->
                productOption.values.mapIndexed { _, productValueItem ->
                    productValueItem.quantity.toBigDecimal().multiply(productValueItem.price ?: BigDecimal.ZERO)
                }.fold(BigDecimal.valueOf(0L)) { totalOptionValuesPrice, productItemPrice ->
                    totalOptionValuesPrice.add(productItemPrice)
                }
            }?.fold(BigDecimal.valueOf(0L)) { totalOptionsPrice, totalOptionValuesPrice ->
                totalOptionsPrice.add(totalOptionValuesPrice)
            } ?: BigDecimal.ZERO
        )?.multiply(quantity.toBigDecimal())
    } ?: BigDecimal.ZERO

fun List<ProductOption>.toOptionPriceMap(
): Map<String, Int> =
    flatMap { option ->
        option.values.map {
            // toMap keeps the last pair for a repeated id, so duplicates across options collapse
            // to the later quantity.
            it.id to it.quantity
        }
    }.toMap()
