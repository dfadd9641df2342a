/*
 * Sets the icon count for com.anddoes.launcher. Each call sends one COUNTER_CHANGED broadcast
 * naming the app's package, its launch activity class and the count.
 */
package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal class ApexBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val intent = buildIntent(number)
        context.sendBroadcast(intent)
    }

    /**
     * It has the same shape as the other single-broadcast badges, but its extras use the lowercase
     * keys package, class and count.
     */
    private fun buildIntent(number: Int) = Intent(INTENT_ACTION)
        .putExtra(INTENT_EXTRA_PACKAGE_NAME, componentName.packageName)
        .putExtra(INTENT_EXTRA_CLASS, componentName.className)
        .putExtra(INTENT_EXTRA_COUNT, number)

    override fun getSupportedLauncherPackages() = listOf(
        "com.anddoes.launcher"
    )

    private companion object {
        const val INTENT_ACTION = "com.anddoes.launcher.COUNTER_CHANGED"
        const val INTENT_EXTRA_PACKAGE_NAME = "package"
        const val INTENT_EXTRA_CLASS = "class"
        const val INTENT_EXTRA_COUNT = "count"
    }
}
