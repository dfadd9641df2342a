/*
 * Builds an AppInfo for the running app from its own package record and the OS build values:
 * package name, trimmed version name, long version code, and the Android release and SDK level.
 */
package app.device

import com.ixbevex.core.model.data.system.ContextHolder
import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import app.meta.AppInfo

class AppInfoProvider(private val contextHolder: ContextHolder) {

    private val context: Context
        get() = contextHolder.context


    /**
     * Only names with a "-" suffix match. A name like "2.14" passes through unchanged, while
     * "2.14-beta" becomes "2.14".
     */
    private val versionPattern = "(\\d+.\\d+)(-.*)".toRegex()

    private fun getVersionName(info: PackageInfo) = info.versionName.orEmpty()

    fun getAppInfo(): AppInfo {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val packageName = packageInfo.packageName
        val versionName = getVersionName(packageInfo)
        // Drops everything from the "-" suffix on, keeping the leading version number
        val appVersion = versionPattern.replace(versionName, "$1")
        val buildNumber = PackageInfoCompat.getLongVersionCode(packageInfo).toString()
        val os = "Android"
        val osVersion = BuildInfo.getRelease()
        val osSdkInt = BuildInfo.getSdkInt()
        return AppInfo(packageName,appVersion, buildNumber, os, osVersion, osSdkInt)
    }
}
