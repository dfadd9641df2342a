package com.ixbevex.coreentity.entity.settings

import com.ixbevex.coreentity.entity.locale.Language
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; the map keys are Language values decoded by whatever adapter Moshi
 * has for that type.
 */
@JsonClass(generateAdapter = true)
data class LocalizedMoreOption(
	@Json(name = "localizedResource") val localizedResource: Map<Language, LocalizedUrlResource>,
	@Json(name = "type") val type: String,
)
