/*
 * Holds a string-to-string map that is read from and written to the experiments JSON key.
 */
package com.ixbevex.coreentity.entity.bff

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelneRo(
    @Json(name = "experiments") val experiments: Map<String, String>
)
