/*
 * Links an id and an upgradeTo string to the discount rule in SubscriptionConditionsDetails. The
 * nested type is also Serializable, so the whole object can be Java-serialized.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UpgradePlanConditions(
    @Json(name = "id") val id: String,
    @Json(name = "upgradeTo") val upgradeTo: String,
    @Json(name = "conditionDetails") val conditionDetails: SubscriptionConditionsDetails,
) : Serializable
