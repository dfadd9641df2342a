package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Checks if the app has the specified [permission].
 */
fun Context.hasPermission(permission: String): Boolean {
    // Any result other than PERMISSION_GRANTED counts as not granted.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
