package com.ixbevex.badgecounter.badges

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.net.Uri

internal class NovaBadge(
    private val context: Context,
    private val componentName: ComponentName,
) : Badge {

    override fun set(number: Int) {
        val values = ContentValues().apply {
            put(COLUMN_TAG, componentName.packageName + "/" + componentName.className)
            put(COLUMN_COUNT, number)
        }
        context.contentResolver.insert(Uri.parse(CONTENT_URI), values)
    }

    override fun getSupportedLauncherPackages() = listOf(
        "com.teslacoilsw.launcher"
    )

    private companion object {
        const val CONTENT_URI = "content://com.teslacoilsw.notifier/unread_count"
        const val COLUMN_TAG = "tag"
        const val COLUMN_COUNT = "count"
    }
}
