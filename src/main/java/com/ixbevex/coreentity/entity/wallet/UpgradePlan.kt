/*
 * Holds one upgrade offer read from JSON: the plan it upgrades to, its cost in a currency and a
 * period count. UpgradePlanJsonAdapter maps each property to the key of the same name.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Currency
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UpgradePlan(
    @Json(name = "id")
    val id: String,
    @Json(name = "bundleId")
    val bundleId: String,
    @Json(name = "upgradeTo")
    val upgradeTo: String,
    @Json(name = "cost")
    val cost: BigDecimal,
    @Json(name = "currency")
    val currency: Currency,
    @Json(name = "periods")
    val periods: Int
) : Serializable
