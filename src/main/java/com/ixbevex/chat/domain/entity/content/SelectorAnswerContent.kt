/*
 * Carries a required, possibly empty list of answer options.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectorAnswerContent(
    @Json(name = "answers") val answers: List<AnswerOption>
)
