/*
 * Order header nested in the announcement content JSON. orderId, orderStatus and merchantName are
 * required, while orderTotalCost, a BigDecimal, and merchantImageURL may be null.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AnnouncementOrderHeader(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "orderStatus") val orderStatus: String,
    @Json(name = "orderTotalCost") val orderTotalCost: BigDecimal?,
    @Json(name = "merchantName") val merchantName: String,
    @Json(name = "merchantImageURL") val merchantImageURL: String?
)
