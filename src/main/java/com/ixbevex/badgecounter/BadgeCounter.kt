/*
 * Sets the app icon's count on the home screen by choosing one Badge per instance and passing each
 * number to it. The choice happens lazily on the first set. With no launch component it is
 * NotSupportedBadge. Otherwise the installed home apps are queried, the default one is moved to
 * the front, and the first Badge whose package list holds one of their packages wins. If none
 * matches, the choice falls back to Build.MANUFACTURER. Errors thrown while choosing or setting
 * are logged through Timber and not rethrown.
 */
package com.ixbevex.badgecounter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import com.ixbevex.badgecounter.badges.AdwBadge
import com.ixbevex.badgecounter.badges.ApexBadge
import com.ixbevex.badgecounter.badges.AsusBadge
import com.ixbevex.badgecounter.badges.Badge
import com.ixbevex.badgecounter.badges.DefaultBadge
import com.ixbevex.badgecounter.badges.HtcBadge
import com.ixbevex.badgecounter.badges.HuaweiBadge
import com.ixbevex.badgecounter.badges.NotSupportedBadge
import com.ixbevex.badgecounter.badges.NovaBadge
import com.ixbevex.badgecounter.badges.OppoBadge
import com.ixbevex.badgecounter.badges.SonyBadge
import com.ixbevex.badgecounter.badges.VivoBadge
import com.ixbevex.badgecounter.badges.ZteBadge
import timber.log.Timber

class BadgeCounter(private val context: Context) {

    private val packageManager = context.packageManager

    /**
     * Computed on first access; initBadge reads componentName, so that lazy value is resolved
     * before any badge is built.
     */
    private val badge: Badge by lazy { initBadge() }
    /**
     * Null when the app has no launch intent; the other members dereference it with !!, so
     * initBadge must check it first.
     */
    private val componentName: ComponentName? by lazy { initComponentName() }

    /**
     * Sets value in badge
     *
     * @param number Number which you want to set
     */
    fun set(number: Int) {
        // The lazy badge lookup also runs inside this try, so a failing query or broadcast never
        // reaches the caller.
        try {
            if (badge is NotSupportedBadge) return
            badge.set(number)
        } catch (error: Throwable) {
            Timber.e(error)
        }
    }

    internal fun initBadge(): Badge {
        // This guard is what keeps the later componentName!! calls from throwing.
        if (componentName == null) return NotSupportedBadge()
        return getBadgeByLauncherPackage()
            ?: getBadgeByManufacturer()
    }

    internal fun initComponentName(): ComponentName? {
        val appPackageName: String = context.packageName
        val launchIntent = packageManager.getLaunchIntentForPackage(appPackageName)
        return launchIntent?.component
    }

    private fun getBadgeByLauncherPackage(): Badge? {
        val infos = getResolveInfoObjects()
        return findSupportedBadge(infos)
    }

    private fun getResolveInfoObjects(): MutableList<ResolveInfo> {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
        val infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        // The default home app is moved to index 0 after its duplicate entries are removed, so it
        // is matched before any other installed launcher; if nothing resolves, the query order
        // stays as it is.
        packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.let {
            infos.removeAll { info -> info.activityInfo.packageName == it.activityInfo.packageName }
            infos.add(0, it)
        } ?: return infos
        return infos
    }

    private fun findSupportedBadge(resolveInfos: List<ResolveInfo>): Badge? {
        val vendorBadges = getVendorBadges()
        // Launcher order decides priority, and badge order only breaks ties for one package.
        // Example: if the default home package is com.htc.launcher, HtcBadge is returned even when
        // an ADW launcher is also installed.
        resolveInfos.forEach { info ->
            val packageName = info.activityInfo.packageName
            vendorBadges.forEach { badge ->
                if (badge.getSupportedLauncherPackages().contains(packageName)) return badge
            }
        }
        return null
    }

    /**
     * A new list is built on each call. DefaultBadge comes first, so it wins whenever another
     * badge lists the same package.
     */
    private fun getVendorBadges() = listOf(
        DefaultBadge(context, componentName!!),
        AdwBadge(context, componentName!!),
        ApexBadge(context, componentName!!),
        AsusBadge(context, componentName!!),
        HuaweiBadge(context, componentName!!),
        HtcBadge(context, componentName!!),
        NovaBadge(context, componentName!!),
        OppoBadge(context, componentName!!),
        SonyBadge(context, componentName!!),
        VivoBadge(context, componentName!!),
        ZteBadge(context, componentName!!),
    )

    private fun getBadgeByManufacturer(): Badge {
        // Uppercased so that mixed-case manufacturer strings still match the constants; any other
        // manufacturer gets DefaultBadge.
        return when (Build.MANUFACTURER.uppercase()) {
            VIVO_MANUFACTURER -> VivoBadge(context, componentName!!)
            OPPO_MANUFACTURER -> OppoBadge(context, componentName!!)
            ZTE_MANUFACTURER -> ZteBadge(context, componentName!!)
            else -> DefaultBadge(context, componentName!!)
        }
    }

    /**
     * Clear value in the badge
     */
    fun clear() = set(0)

    private companion object {
        const val VIVO_MANUFACTURER = "VIVO"
        const val OPPO_MANUFACTURER = "OPPO"
        const val ZTE_MANUFACTURER = "ZTE"
    }
}
