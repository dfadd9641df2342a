/*
 * Pairs two update descriptions, force and chat, read from same-named JSON keys.
 */
package com.ixbevex.coreentity.entity.appinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientUpdateInfo(
  @Json(name = "force")
  val force: VersionInfo,

  @Json(name = "chat")
  val chat: VersionInfo
)
