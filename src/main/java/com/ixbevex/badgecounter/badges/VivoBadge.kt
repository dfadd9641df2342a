package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal class VivoBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val intent = buildIntent(number)
        context.sendBroadcast(intent)
    }

    private fun buildIntent(number: Int) = Intent(INTENT_ACTION)
        .putExtra(INTENT_EXTRA_PACKAGE_NAME, componentName.packageName)
        .putExtra(INTENT_EXTRA_CLASS_NAME, componentName.className)
        .putExtra(INTENT_EXTRA_NOTIFICATION_NUM, number)

    override fun getSupportedLauncherPackages() = listOf(
        "com.vivo.launcher",
        "com.bbk.launcher2"
    )

    private companion object {
        const val INTENT_ACTION = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
        const val INTENT_EXTRA_PACKAGE_NAME = "packageName"
        const val INTENT_EXTRA_CLASS_NAME = "className"
        const val INTENT_EXTRA_NOTIFICATION_NUM = "notificationNum"
    }
}
