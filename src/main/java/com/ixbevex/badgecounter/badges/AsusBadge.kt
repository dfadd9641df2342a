/*
 * Sets the icon count for com.asus.launcher through one broadcast per call. It uses the same
 * action and the same package, class and count keys as DefaultBadge.
 */
package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal class AsusBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val intent = buildIntent(number)
        context.sendBroadcast(intent)
    }

    /**
     * On top of the keys shared with DefaultBadge, this always sends badge_vip_count as 0, so only
     * the regular count ever changes.
     */
    private fun buildIntent(number: Int) = Intent(INTENT_ACTION)
        .putExtra(INTENT_EXTRA_BADGE_COUNT, number)
        .putExtra(INTENT_EXTRA_PACKAGE_NAME, componentName.packageName)
        .putExtra(INTENT_EXTRA_ACTIVITY_NAME, componentName.className)
        .putExtra(INTENT_EXTRA_BADGE_VIP_COUNT, 0)

    override fun getSupportedLauncherPackages() = listOf(
        "com.asus.launcher"
    )

    private companion object {
        const val INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE"
        const val INTENT_EXTRA_BADGE_COUNT = "badge_count"
        const val INTENT_EXTRA_BADGE_VIP_COUNT = "badge_vip_count"
        const val INTENT_EXTRA_PACKAGE_NAME = "badge_count_package_name"
        const val INTENT_EXTRA_ACTIVITY_NAME = "badge_count_class_name"
    }
}
