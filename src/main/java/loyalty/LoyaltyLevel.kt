package loyalty

import com.squareup.moshi.Json

/**
 * Loyalty tier of a customer as the backend sends it, lowest first.
 */
enum class LoyaltyLevel {
    @Json(name = "TIER1")
    TIER1,
    @Json(name = "TIER2")
    TIER2,
    @Json(name = "TIER3")
    TIER3,
    @Json(name = "TIER4")
    TIER4,
    @Json(name = "TIER5")
    TIER5
}
