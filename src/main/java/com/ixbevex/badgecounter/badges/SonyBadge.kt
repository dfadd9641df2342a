package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal class SonyBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val intent = buildIntent(number)
        context.sendBroadcast(intent)
    }

    private fun buildIntent(number: Int) = Intent(INTENT_ACTION)
        .putExtra(INTENT_EXTRA_PACKAGE_NAME, componentName.packageName)
        .putExtra(INTENT_EXTRA_ACTIVITY_NAME, componentName.className)
        .putExtra(INTENT_EXTRA_MESSAGE, number.toString())
        .putExtra(INTENT_EXTRA_SHOW_MESSAGE, number > 0)

    override fun getSupportedLauncherPackages() = listOf(
        "com.sonyericsson.home",
        "com.sonymobile.home"
    )

    private companion object {
        const val INTENT_ACTION = "com.sonyericsson.home.action.UPDATE_BADGE"
        const val INTENT_EXTRA_PACKAGE_NAME = "com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME"
        const val INTENT_EXTRA_ACTIVITY_NAME = "com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME"
        const val INTENT_EXTRA_MESSAGE = "com.sonyericsson.home.intent.extra.badge.MESSAGE"
        const val INTENT_EXTRA_SHOW_MESSAGE = "com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE"
    }
}
