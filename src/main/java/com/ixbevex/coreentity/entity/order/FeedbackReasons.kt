/*
 * Holds the feedback reason lists for each star rating from one to five and picks the list that
 * matches a given rating.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FeedbackReasons(
    @Json(name = "oneStar") val oneStar: List<FeedbackReason>,
    @Json(name = "twoStars") val twoStars: List<FeedbackReason>,
    @Json(name = "threeStars") val threeStars: List<FeedbackReason>,
    @Json(name = "fourStars") val fourStars: List<FeedbackReason>,
    @Json(name = "fiveStars") val fiveStars: List<FeedbackReason>
) : Serializable {
    /**
     * Ratings outside 1..5, such as 0 or 6, return null rather than an empty list, so callers must
     * handle a missing list.
     */
    fun reasonsForRating(rating: Int) = when (rating) {
        1 -> oneStar
        2 -> twoStars
        3 -> threeStars
        4 -> fourStars
        5 -> fiveStars
        else -> null
    }
}
