package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle

internal class ZteBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val extras = Bundle().apply {
            putInt(EXTRA_BADGE_COUNT, number)
            putString(EXTRA_COMPONENT_NAME, componentName.flattenToString())
        }
        context.contentResolver.call(Uri.parse(CONTENT_URI), METHOD_SET_UNREAD_COUNT, null, extras)
    }

    // ZTE launchers are found by manufacturer, not by launcher package.
    override fun getSupportedLauncherPackages() = emptyList<String>()

    private companion object {
        const val CONTENT_URI = "content://com.android.launcher3.cornermark.unreadbadge"
        const val METHOD_SET_UNREAD_COUNT = "setAppUnreadCount"
        const val EXTRA_BADGE_COUNT = "app_badge_count"
        const val EXTRA_COMPONENT_NAME = "app_badge_component_name"
    }
}
