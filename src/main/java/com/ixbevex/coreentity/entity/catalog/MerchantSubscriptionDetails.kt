/*
 * Holds one subscription attached to a merchant, mapped from JSON keys of the same names, and
 * answers questions about its state. Because it is Serializable, every field value must also be
 * serializable for Java serialization to succeed.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.catalog.model.SubscriptionStatus
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MerchantSubscriptionDetails(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "color")
    val color: String?,
    @Json(name = "state")
    val state: SubscriptionStatus,
    @Json(name = "upgradePlans")
    val upgradePlans: List<UpgradePlanConditions>?,
    @Json(name = "conditionDetails")
    val conditionDetails: SubscriptionConditionsDetails?,
    @Json(name = "estimatedDeliveryFeeAfterSubscription")
    val estimatedDeliveryFeeAfterSubscription: BigDecimal?,
) : Serializable {

    /**
     * True for ACTIVE or ACTIVE_LIMIT_REACHED; any other SubscriptionStatus gives false.
     */
    fun isActiveOrLimitReached(): Boolean = isActive() || isActiveLimitReached()

    fun isActiveLimitReached(): Boolean = state == SubscriptionStatus.ACTIVE_LIMIT_REACHED
    fun isActive(): Boolean = state == SubscriptionStatus.ACTIVE
}
