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
): Serializable {

  /**
   * True when this version is above the installed one. On devices below the conditions' OS version
   * the fallback version is compared instead. Numeric parts are compared left to right ("2.10" is
   * above "2.9"); on an equal prefix the longer one is above.
   */
  fun isNewerThan(applicationVersion: String): Boolean {
    val required = conditions
      ?.takeIf { android.os.Build.VERSION.SDK_INT < it.fromOsVersion }
      ?.fallbackAppVersion
      ?: version
    val thisParts = required.versionParts()
    val installedParts = applicationVersion.versionParts()
    for (i in 0 until minOf(thisParts.size, installedParts.size)) {
      if (thisParts[i] != installedParts[i]) return thisParts[i] > installedParts[i]
    }
    return thisParts.size > installedParts.size
  }

  private fun String.versionParts(): List<Int> =
    split(".", "-").takeWhile { it.toIntOrNull() != null }.map { it.toInt() }
}
