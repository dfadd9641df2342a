/*
 * Describes one active subscription as it arrives in JSON. It is decoded by the generated
 * ActiveSubscriptionInfoJsonAdapter and is Serializable, so it can travel through Java
 * serialization.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal
import java.time.Instant

/**
 * Only bundleId, periods and nextPaymentDate are non-null. nextPaymentDate is bound to the JSON
 * key "dueDatetime", so the Kotlin name and the wire name differ.
 */
@JsonClass(generateAdapter = true)
class ActiveSubscriptionInfo(@Json(name = "bundleId") val bundleId: String,
                             @Json(name = "cost") val cost: BigDecimal?,
                             @Json(name = "costWithoutBundleDiscount") val costWithoutBundleDiscount: BigDecimal?,
                             @Json(name = "costPerPeriod") val costPerPeriod: BigDecimal?,
                             @Json(name = "periods") val periods: Int,
                             @Json(name = "renewalDate") val renewalDate: Instant?,
                             @Json(name = "dueDatetime") val nextPaymentDate: Instant,
                             @Json(name = "remainingPeriods") val remainingPeriods: Int?) : Serializable
