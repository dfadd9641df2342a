/*
 * Request body with four required profile fields, each sent under the key its @Json name gives,
 * with gender typed as Gender.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.user.Gender

@JsonClass(generateAdapter = true)
data class UpdateUserProfileRequest(
  @Json(name = "appLanguage") val appLanguage: String,
  @Json(name = "firstName") val firstName: String,
  @Json(name = "lastName") val lastName: String,
  @Json(name = "gender") val gender: Gender,
)
