/*
 * Wraps only a MerchantCartInfo under the required, non-null JSON key "merchantCartInfo"; other
 * keys are ignored when read.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.core.cart.MerchantCartInfo

@JsonClass(generateAdapter = true)
data class RemoveCartItemMerchantResponse(
    @param:Json(name = "merchantCartInfo")
    val merchantCartInfo: MerchantCartInfo,
)
