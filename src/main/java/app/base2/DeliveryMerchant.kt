package app.base2

import java.io.Serializable
import java.math.BigDecimal

/**
 * A merchant with its optional [deliveryFee] and whether alsalor is enabled for it.
 */
data class DeliveryMerchant(
    val merchantId: String,
    val deliveryFee: BigDecimal?,
    val isAlsalorEnabled: Boolean,
) : Serializable
