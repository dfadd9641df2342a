/*
 * Pairs an optional timer end value with required text attributes for JSON mapping.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3Timer(
    @Json(name = "timerEnd")val timerEnd: Long?,
    @Json(name = "textAttributes")val textAttributes: C3TextAttributes,
)
