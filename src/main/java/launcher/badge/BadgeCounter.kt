/*
 * Sets the app icon's count badge through a Badge implementation that is chosen lazily on first
 * use. Without a launch component for this package, a no-op badge is used. Otherwise home
 * activities are scanned, default launcher first, for a badge that lists that launcher's package.
 * If none matches, the badge is picked by device manufacturer. Errors while updating are logged
 * and not rethrown.
 */
package launcher.badge

import com.ixbevex.badgecounter.badges.AdwBadge
import app.badge.Badge
import com.ixbevex.badgecounter.badges.DefaultBadge
import com.ixbevex.badgecounter.badges.HtcBadge
import com.ixbevex.badgecounter.badges.HuaweiBadge
import badges.LgBadge
import app.badge2.NoBadge
import com.ixbevex.badgecounter.badges.NovaBadge
import com.ixbevex.badgecounter.badges.OppoBadge
import badges.SamsungBadge
import com.ixbevex.badgecounter.badges.SonyBadge
import com.ixbevex.badgecounter.badges.VivoBadge
import com.ixbevex.badgecounter.badges.ZteBadge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

import java.util.Locale

import logging.Logger

internal class BadgeCounter(
    private val context: Context
) {
    /**
     * Resolved on the first setCount; initBadge reads componentName, so both lazy values are
     * computed at that point, inside the try.
     */
    private val badge: Badge by lazy(::initBadge)
    private val componentName: ComponentName? by lazy(::initComponentName)
    private val packageManager = context.packageManager

    fun setCount(count: Int) {
        try {
            if (badge is NoBadge) return
            badge.updateCount(count)
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    fun reset() = setCount(0)

    private fun initBadge(): Badge {
        if (componentName == null) return NoBadge()
        return findLauncherBadge() ?: createManufacturerBadge()
    }

    private fun findLauncherBadge(): Badge? {
        val activities = queryHomeActivities()
        val supportedBadges = createBadges()
        // The default launcher is checked first. Within one launcher, the first badge in
        // createBadges order that lists its package wins, so DefaultBadge beats any later badge
        // that lists the same package.
        activities.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            supportedBadges.forEach { badge ->
                if (packageName in badge.supportedLaunchers()) {
                    return badge
                }
            }
        }
        return null
    }

    private fun createManufacturerBadge(): Badge {
        // Locale.ROOT keeps the match independent of the device locale, e.g. "vivo" becomes
        // "VIVO"; any other maker gets DefaultBadge.
        val deviceManufacturer = Build.MANUFACTURER.uppercase(Locale.ROOT)
        return when (deviceManufacturer) {
            "VIVO" -> VivoBadge(context, componentName!!)
            "OPPO" -> OppoBadge(context, componentName!!)
            "ZTE" -> ZteBadge(context, componentName!!)
            else -> DefaultBadge(context, componentName!!)
        }
    }

    private fun initComponentName(): ComponentName? {
        return packageManager.getLaunchIntentForPackage(context.packageName)?.component
    }

    // Home activities, with the default launcher moved to the front
    private fun queryHomeActivities(): MutableList<ResolveInfo> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // If no default launcher resolves, the list stays in the package manager's order.
        val defaultLauncher = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) ?: return activities
        // Dropping entries with the default's package before inserting it at index 0 leaves the
        // default once and in first place.
        activities.removeAll { it.activityInfo.packageName == defaultLauncher.activityInfo.packageName }
        activities.add(index = 0, element = defaultLauncher)
        return activities
    }

    /**
     * A new list is built on each call, and it is only reached after initBadge has found
     * componentName non-null.
     */
    private fun createBadges(): List<Badge> =
        listOf(
            DefaultBadge(context, componentName!!),
            AdwBadge(context, componentName!!),
            NovaBadge(context, componentName!!),
            SonyBadge(context, componentName!!),
            LgBadge(context, componentName!!),
            HtcBadge(context, componentName!!),
            SamsungBadge(context, componentName!!),
            OppoBadge(context, componentName!!),
            HuaweiBadge(context, componentName!!),
            VivoBadge(context, componentName!!),
            ZteBadge(context, componentName!!)
        )

    private companion object
}
