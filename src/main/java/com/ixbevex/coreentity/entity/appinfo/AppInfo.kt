/*
 * Immutable value holder for application id, version, build number and OS details.
 */
package com.ixbevex.coreentity.entity.appinfo

data class AppInfo(
  val applicationId: String,
  val applicationVersion: String,
  val buildNumber: String,
  val osName: String,
  val osVersion: String
)
