/*
 * Serializable data class for one TeldaNor record, holding its id, DigitalProduct, OrderMerchant,
 * status, receipt and an optional CancellationReason, with keys mapped by Moshi. Java
 * serialization of an instance works only if every property's runtime type is itself Serializable.
 */
package com.ixbevex.coreentity.entity.order

import app.order5.CancellationReason
import app.order5.TeldaNorStatus
import com.ixbevex.coreentity.entity.digitalproducts.DigitalProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TeldaNor(
    @Json(name = "id") val id: String,
    @Json(name = "product") val product: DigitalProduct,
    @Json(name = "merchant") val merchant: OrderMerchant,
    @Json(name = "status") val status: TeldaNorStatus,
    @Json(name = "receipt") val receipt: TeldaNorReceipt,
    @Json(name = "cancellationReason") val cancellationReason: CancellationReason?
) : Serializable
