/*
 * Price pair whose validity is computed once at construction; a null oldPrice counts as valid.
 */
package app.callbacks4

import app.util3.DecimalUtils
import java.math.BigDecimal

data class ProductPriceInfo(
  val price: BigDecimal,
  val oldPrice: BigDecimal?,
) {
  val isValid: Boolean =
    DecimalUtils.isValidAmount(price) && (oldPrice == null || DecimalUtils.isValidAmount(oldPrice))
}
