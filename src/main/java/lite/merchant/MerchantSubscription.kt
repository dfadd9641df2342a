/*
 * One subscription with display name, colour and optional discounted delivery fee.
 */
package lite.merchant

import androidx.compose.ui.graphics.Color
import java.math.BigDecimal

data class MerchantSubscription(
    val name: String,
    val color: Color,
    val discountedDeliveryFee: BigDecimal?,
)
