/*
 * Holds a merchant, its product items, charges, costs, cash availability, payment parts and
 * payment flags as one immutable value that Moshi reads from and writes to JSON. Each property is
 * bound to a JSON key of the same name. The four nullable properties may be null or absent, and
 * the adapter rejects input that lacks any of the others.
 */
package com.ixbevex.core.model.interactor.delivery

import app.checkout.model2.InstallmentOption
import com.ixbevex.core.cart.CartItem
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi resolves this class's adapter by the name DeliveryToFriendCheckoutJsonAdapter in this
 * package. Renaming a property or key therefore also means changing that adapter's key list, reads
 * and writes.
 */
@JsonClass(generateAdapter = true)
data class DeliveryToFriendCheckout(
    @Json(name = "merchant") val merchant: Merchant,
    @Json(name = "productItems") val productItems: List<ProductItem>,
    @Json(name = "charges") val charges: Charges,
    @Json(name = "costs") val costs: OrderCosts,
    @Json(name = "cashAvailability") val cashAvailability: CashAvailability,
    @Json(name = "minBasketCost") val minBasketCost: BigDecimal?,
    @Json(name = "promoCodeInfo") val promoCodeInfo: AppliedPromoCodeInfo?,
    @Json(name = "paymentParts") val paymentParts: List<PaymentPart>,
    @Json(name = "costToReachMinBasket") val costToReachMinBasket: BigDecimal?,
    @Json(name = "is3dsRequired") val is3dsRequired: Boolean,
    @Json(name = "isPayNowEnabled") val isPayNowEnabled: Boolean,
    @Json(name = "paymentContext") val paymentContext: String?,
    @Json(name = "payLaterBannerTypes") val payLaterBannerTypes: List<InstallmentOption>
) {
    /**
     * Pairs a cart entry with its product. Its adapter is
     * DeliveryToFriendCheckout_ProductItemJsonAdapter, and it rejects input that lacks either
     * property.
     */
    @JsonClass(generateAdapter = true)
    data class ProductItem(
        @Json(name = "cartItem") val cartItem: CartItem,
        @Json(name = "product") val product: Product
    )
}
