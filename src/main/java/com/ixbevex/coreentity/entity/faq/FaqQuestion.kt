/*
 * One FAQ entry, an id with its question and answer text, mapped to JSON fields of the same names.
 */
package com.ixbevex.coreentity.entity.faq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqQuestion(
    @Json(name = "id") val id: String,
    @Json(name = "answer") val answer: String,
    @Json(name = "question") val question: String,
)
