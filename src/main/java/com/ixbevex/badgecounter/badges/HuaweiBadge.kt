package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle

internal class HuaweiBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val extras = buildExtras(number)
        context.contentResolver.call(Uri.parse(CONTENT_URI), METHOD_CHANGE_BADGE, null, extras)
    }

    private fun buildExtras(number: Int) = Bundle().apply {
        putString(EXTRA_PACKAGE_NAME, componentName.packageName)
        putString(EXTRA_CLASS_NAME, componentName.className)
        putInt(EXTRA_BADGE_NUMBER, number)
    }

    override fun getSupportedLauncherPackages() = listOf(
        "com.huawei.android.launcher"
    )

    private companion object {
        const val CONTENT_URI = "content://com.huawei.android.launcher.settings/badge/"
        const val METHOD_CHANGE_BADGE = "change_badge"
        const val EXTRA_PACKAGE_NAME = "package"
        const val EXTRA_CLASS_NAME = "class"
        const val EXTRA_BADGE_NUMBER = "badgenumber"
    }
}
