/*
 * Decides whether an update is required by checking if a target version string is greater than the
 * installed version. A conditional fallback target replaces the main version while the device OS
 * is below the condition's threshold.
 */
package app.util3

import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import app.meta.AppInfo

fun VersionInfo.isUpdateRequired(appInfo: AppInfo): Boolean {
    // The fallback version only applies while the OS version is below the condition's threshold
    val fallbackVersion = conditions?.takeIf { appInfo.androidVersion < it.fromOsVersion }
    // If conditions applies but has no fallbackAppVersion, the main version is used instead.
    val fallbackAppVersion = fallbackVersion?.fallbackAppVersion

    return if (fallbackAppVersion != null) {
        fallbackAppVersion.isVersionGreater(appInfo.applicationVersion)
    } else {
        version.isVersionGreater(appInfo.applicationVersion)
    }
}

private fun String.isVersionGreater(compareWith: String): Boolean {
    val thisParts = split(".", "-").parseVersionParts()
    val compareWithParts = compareWith.split(".", "-").parseVersionParts()

    // Parts are compared as numbers, so "2.10" vs "2.9" returns true because 10 > 9. When the
    // shared parts are equal, the longer version wins: "1.2.1" beats "1.2", and equal versions
    // return false.
    for (i in 0 until minOf(thisParts.size, compareWithParts.size)) {
        when {
            thisParts[i] > compareWithParts[i] -> return true
            thisParts[i] < compareWithParts[i] -> return false
        }
    }

    return thisParts.size > compareWithParts.size
}

/**
 * Parsing stops at the first part that is not numeric, so "1.4-beta.2" yields [1, 4] and an empty
 * string yields an empty list.
 */
private fun List<String>.parseVersionParts(): List<Int> =
    takeWhile { it.toIntOrNull() != null }.map { it.toInt() }
