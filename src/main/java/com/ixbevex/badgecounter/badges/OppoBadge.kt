package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal class OppoBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val intent = buildIntent(number)
        context.sendBroadcast(intent)
    }

    private fun buildIntent(number: Int) = Intent(INTENT_ACTION)
        .putExtra(INTENT_EXTRA_PACKAGE_NAME, componentName.packageName)
        .putExtra(INTENT_EXTRA_BADGE_COUNT, number)
        .putExtra(INTENT_EXTRA_BADGE_UPGRADE_NUMBER, number)

    override fun getSupportedLauncherPackages() = listOf(
        "com.oppo.launcher"
    )

    private companion object {
        const val INTENT_ACTION = "com.oppo.unsettledevent"
        // The launcher reads this key with its own spelling.
        const val INTENT_EXTRA_PACKAGE_NAME = "pakeageName"
        const val INTENT_EXTRA_BADGE_COUNT = "number"
        const val INTENT_EXTRA_BADGE_UPGRADE_NUMBER = "upgradeNumber"
    }
}
