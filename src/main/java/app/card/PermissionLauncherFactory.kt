/*
 * Wraps the multiple-permissions result contract: a fragment registers a launcher whose callback
 * receives the grant map as a PermissionsResult, and the launcher starts with one permission or a
 * set. The handler variant reports each requested permission to a granted or denied callback.
 */
package app.card

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

fun ActivityResultLauncher<Array<String>>.launchPermission(permission: String) =
    launchPermissions(setOf(permission))

fun ActivityResultLauncher<Array<String>>.launchPermissions(permission: Set<String>) =
    launch(permission.toTypedArray())

fun Fragment.registerPermissionResult(
    onPermissionResult: (PermissionsResult) -> Unit,
): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        onPermissionResult(PermissionsResult(result))
    }
}


fun Fragment.registerPermissionHandler(
    onPermissionGranted: (permission: String) -> Unit,
    onPermissionDenied: (permission: String) -> Unit,
): ActivityResultLauncher<Array<String>> {
    return registerPermissionResult { permissionsResult ->
        permissionsResult.permissionNames.forEach { permission ->
            if (requireContext().hasPermission(permission)) {
                onPermissionGranted(permission)
            } else {
                onPermissionDenied(permission)
            }
        }
    }
}
