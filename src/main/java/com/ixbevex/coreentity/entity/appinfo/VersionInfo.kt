package com.ixbevex.coreentity.entity.appinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every field except conditions is required; conditions may be absent or JSON null.
 */
@JsonClass(generateAdapter = true)
data class VersionInfo(
  @Json(name = "version")
  val version: String,

  @Json(name = "updateUrl")
  val updateUrl: Languages,

  @Json(name = "title")
  val title: Languages,

  @Json(name = "description")
  val description: Languages,

  @Json(name = "actionTitle")
  val actionTitle: Languages,

  @Json(name = "conditions")
  val conditions: Conditions?
): Serializable
