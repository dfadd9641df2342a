package overview

import com.squareup.moshi.Json

/**
 * Kind of an order in the orders overview.
 */
enum class OrderOverviewKind {
    @Json(name = "DELIVERY")
    DELIVERY,
    @Json(name = "COURIER")
    COURIER,
    @Json(name = "TAXI")
    TAXI,
    @Json(name = "DIGITAL")
    DIGITAL,
    @Json(name = "UNKNOWN")
    UNKNOWN
}
