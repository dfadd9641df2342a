/*
 * Sealed merchant model with one case holding fee, distance, eta and promo strings, a BigDecimal
 * loyalty rate and an AppScreen. Only eta, id, name and screen are non-null.
 */
package app.merchant2

import app.route.AppScreen
import java.math.BigDecimal

sealed class MerchantModel {

    data class Merchant(
        val actualDeliveryFee: String?,
        val deliveryDistance: String?,
        val discountedDeliveryFee: String?,
        val eta: String,
        val merchantId: String,
        val merchantName: String,
        val promoType: String?,
        val screen: AppScreen,
        val loyaltyLevel: String?,
        val loyaltyPointsPerSar: BigDecimal?,
        val labels: List<String>?,
        val ribbon: String?,
    ) : MerchantModel()
}
