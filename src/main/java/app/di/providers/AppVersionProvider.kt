/*
 * Reads the version name and code of the package named by packageId through the package manager of
 * the held context. Returns AppVersion.UndefinedVersion when that package is not installed.
 */
package app.di.providers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.meta.AppVersion
import com.ixbevex.core.model.data.system.ContextHolder

    class AppVersionProvider (
        private val contextHolder: ContextHolder,
        private val packageId: String): VersionProvider{
        override fun getAppVersion(): AppVersion {
            return try {
                val packageManager = getCurrentContext().packageManager
                // API 33 added the PackageInfoFlags overload, and older releases take the int
                // flags form. Both ask for no extra package data.
                val pinfo = if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getPackageInfo(packageId, PackageManager.PackageInfoFlags.of(0L))
                } else {
                    packageManager.getPackageInfo(packageId, 0)
                }
                AppVersion.VersionData(getVersionName(pinfo), PackageInfoCompat.getLongVersionCode(pinfo))
            } catch (e: PackageManager.NameNotFoundException) {
                AppVersion.UndefinedVersion
            }
        }

        private fun getCurrentContext(): Context {
            return contextHolder.context
        }

        private fun getVersionName(info: PackageInfo): String {
            // A null versionName becomes an empty string instead of failing.
            return info.versionName ?: ""
        }

    }
