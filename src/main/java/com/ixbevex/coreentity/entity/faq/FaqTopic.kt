/*
 * An FAQ topic with its id, a display name read from the JSON key topic, a mobileScreen string and
 * its questions.
 */
package com.ixbevex.coreentity.entity.faq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqTopic(
    @Json(name = "id") val id: String,
    @Json(name = "topic") val name: String,
    @Json(name = "mobileScreen") val mobileScreen: String,
    @Json(name = "questions") val questions: List<FaqQuestion>,
)
