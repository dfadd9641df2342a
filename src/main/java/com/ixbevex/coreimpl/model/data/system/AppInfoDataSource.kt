/*
 * Reads the running app's own package info from the package manager and packs it, together with
 * fixed OS data, into an AppInfo. The context is taken from the ContextHolder at each call, so
 * nothing is cached between calls.
 */
package com.ixbevex.coreimpl.model.data.system

import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import javax.inject.Inject

@ApplicationScope
class AppInfoDataSource @Inject constructor(
    private val contextHolder: ContextHolder
) {

    /**
     * Strips a hyphen suffix from the version name: "1.2-debug" becomes "1.2". A name with no
     * hyphen part does not match and is returned unchanged.
     */
    private val regex = "(\\d+.\\d+)(-.*)".toRegex()

    @Suppress("DEPRECATION")
    fun getAppInfo(): AppInfo {
        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, 0 /* flags */)
        with(packageInfo) {
            // The build number comes from PackageInfoCompat, so it is read the same way on old and
            // new API levels and then turned into a string.
            return AppInfo(
                applicationId = packageName,
                applicationVersion = versionName!!.replace(regex, "$1"),
                buildNumber = PackageInfoCompat.getLongVersionCode(this).toString(),
                osName = "Android",
                osVersion = Build.VERSION.RELEASE
            )
        }
    }

    private val context get() = contextHolder.context

}
