package loyalty

import com.squareup.moshi.Json

/**
 * State of a points exchange; only IN_PROGRESS counts as accepted.
 */
enum class ExchangeStatus {
    @Json(name = "IN_PROGRESS")
    IN_PROGRESS,
    @Json(name = "SUCCESSFUL")
    SUCCESSFUL,
    @Json(name = "FAILED")
    FAILED
}
