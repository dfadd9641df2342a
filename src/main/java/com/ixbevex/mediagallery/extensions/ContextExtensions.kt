/*
 * Context helpers that resolve a color resource through ContextCompat and check whether a
 * permission's current status equals PERMISSION_GRANTED.
 */
package com.ixbevex.mediagallery.extensions

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal fun Context.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

internal fun Context.isPermissionGranted(permission: String) =
  ContextCompat.checkSelfPermission(this, permission) == PERMISSION_GRANTED
