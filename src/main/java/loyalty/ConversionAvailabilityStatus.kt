package loyalty

import com.squareup.moshi.Json

/**
 * Whether points can be converted now, and if not, why.
 */
enum class ConversionAvailabilityStatus {
    @Json(name = "CONVERSION_AVAILABLE")
    CONVERSION_AVAILABLE,
    @Json(name = "INSUFFICIENT_POINT_BALANCE")
    INSUFFICIENT_POINT_BALANCE,
    @Json(name = "INSUFFICIENT_ORDERS_COUNT")
    INSUFFICIENT_ORDERS_COUNT,
    @Json(name = "TIME_GAP_NOT_PASSED")
    TIME_GAP_NOT_PASSED
}
