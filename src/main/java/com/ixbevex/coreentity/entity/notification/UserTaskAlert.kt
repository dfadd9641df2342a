/*
 * Alert with a required title plus optional text and sound, under JSON keys of the same names.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTaskAlert(
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String?,
    @Json(name = "sound") val sound: String?,
)
