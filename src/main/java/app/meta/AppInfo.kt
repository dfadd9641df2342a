/*
 * Groups application build details and operating system details into one value.
 */
package app.meta

data class AppInfo(
    val applicationId : String,
    val applicationVersion : String,
    val buildNumber : String,
    val osName : String,
    val osVersion : String,
    val androidVersion: Int
)
