package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.a_2

/**
 * Checks if the app has the specified [permission].
 */
fun Context.hasPermission(permission: String): Boolean {
    // Any result other than PERMISSION_GRANTED counts as not granted.
    return a_2.a(this, permission) == PackageManager.PERMISSION_GRANTED
}
