/*
 * Reports whether this context currently holds the given runtime permission, using the AndroidX
 * compatibility check.
 */
package com.ixbevex.universallocation.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}
