package app.order5

import com.squareup.moshi.Json

/**
 * Status of a digital product order (TeldaNor) as the backend sends it.
 */
enum class TeldaNorStatus {
    @Json(name = "PROCESSING")
    PROCESSING,
    @Json(name = "COMPLETED")
    COMPLETED,
    @Json(name = "CANCELLED")
    CANCELLED
}
