/*
 * Sets the icon count with two broadcasts per call, both carrying the same number. The
 * notification broadcast names the app by its flattened short component string. The shortcut
 * broadcast names it by its package name only. The two are sent one after the other, and
 * sendBroadcast does not wait for receivers.
 */
package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal class HtcBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val notificationIntent = buildNotificationIntent(number)
        context.sendBroadcast(notificationIntent)

        // Sent no matter what happens to the first broadcast, so a receiver that handles either
        // form gets the count.
        val shortcutIntent = buildShortcutIntent(number)
        context.sendBroadcast(shortcutIntent)
    }

    private fun buildNotificationIntent(number: Int) = Intent(NOTIFICATION_INTENT_ACTION)
        .putExtra(INTENT_EXTRA_NOTIFICATION_COMPONENT, componentName.flattenToShortString())
        .putExtra(INTENT_EXTRA_NOTIFICATION_COUNT, number)

    private fun buildShortcutIntent(number: Int) = Intent(SHORTCUT_INTENT_ACTION)
        .putExtra(INTENT_EXTRA_SHORTCUT_PACKAGE_NAME, componentName.packageName)
        .putExtra(INTENT_EXTRA_SHORTCUT_COUNT, number)

    override fun getSupportedLauncherPackages() = listOf(
        "com.htc.launcher"
    )

    private companion object {
        const val NOTIFICATION_INTENT_ACTION = "com.htc.launcher.action.SET_NOTIFICATION"
        const val INTENT_EXTRA_NOTIFICATION_COMPONENT = "com.htc.launcher.extra.COMPONENT"
        const val INTENT_EXTRA_NOTIFICATION_COUNT = "com.htc.launcher.extra.COUNT"

        const val SHORTCUT_INTENT_ACTION = "com.htc.launcher.action.UPDATE_SHORTCUT"
        const val INTENT_EXTRA_SHORTCUT_PACKAGE_NAME = "packagename"
        const val INTENT_EXTRA_SHORTCUT_COUNT = "count"
    }
}
