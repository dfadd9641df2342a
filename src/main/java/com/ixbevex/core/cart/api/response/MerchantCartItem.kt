/*
 * Groups a merchant with its cart items, the products list and the merchant's cart info. All four
 * fields are required and non-null, and each maps to the JSON key of the same name.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.core.cart.MerchantCartInfo
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant

@JsonClass(generateAdapter = true)
data class MerchantCartItem(
    @Json(name = "merchant") val merchant: Merchant,
    @Json(name = "cartItems") val cartItems: List<ProductCartItem>,
    @Json(name = "products") val products: List<Product>,
    @Json(name = "merchantCartInfo") val merchantCartInfo: MerchantCartInfo
)
