/*
 * Sets the icon count for the launcher packages in getSupportedLauncherPackages. Each call sends
 * one broadcast with INTENT_ACTION, whose extras carry the app's package name, its launch activity
 * class and the count.
 */
package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal class AdwBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val intent = buildIntent(number)
        context.sendBroadcast(intent)
    }

    /**
     * The extra keys are PNAME, CNAME and COUNT, and the number is passed through unchanged as an
     * Int.
     */
    private fun buildIntent(number: Int) = Intent(INTENT_ACTION)
        .putExtra(INTENT_EXTRA_PACKAGE_NAME, componentName.packageName)
        .putExtra(INTENT_EXTRA_CLASS_NAME, componentName.className)
        .putExtra(INTENT_EXTRA_COUNT, number)

    override fun getSupportedLauncherPackages() = listOf(
        "org.adw.launcher",
        "org.adwfreak.launcher"
    )

    private companion object {
        const val INTENT_ACTION = "org.adw.launcher.counter.SEND"
        const val INTENT_EXTRA_COUNT = "COUNT"
        const val INTENT_EXTRA_PACKAGE_NAME = "PNAME"
        const val INTENT_EXTRA_CLASS_NAME = "CNAME"
    }
}
