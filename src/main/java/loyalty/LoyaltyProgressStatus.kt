package loyalty

import com.squareup.moshi.Json

/**
 * What the customer's progress this period leads to.
 */
enum class LoyaltyProgressStatus {
    @Json(name = "UPGRADE")
    UPGRADE,
    @Json(name = "KEEP_CURRENT")
    KEEP_CURRENT,
    @Json(name = "AVOID_DOWNGRADE")
    AVOID_DOWNGRADE
}
