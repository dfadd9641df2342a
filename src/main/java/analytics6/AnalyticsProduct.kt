/*
 * Holds a product's identifier and a price that may be null.
 */
package analytics6

import java.math.BigDecimal

data class AnalyticsProduct(
    val id: String,
    val price: BigDecimal?,
)
