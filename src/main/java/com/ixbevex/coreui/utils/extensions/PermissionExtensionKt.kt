package com.ixbevex.coreui.utils.extensions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Registers a callback that is triggered when a user responds to a permission request on multiple permissions
 * and returns the result set as a `PermissionsResult`.
 */
fun Fragment.registerForPermissionResult(
    onPermissionResult: (PermissionsResult) -> Unit,
): ActivityResultLauncher<Array<String>> {
    // The contract hands back a map from each requested permission to whether it was granted. It
    // is wrapped so callers query it by name.
    return registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { resultMap ->
        onPermissionResult(PermissionsResult(resultMap))
    }
}

/**
 * Registers a callback that is triggered when user responds to request a permission.
 * The permission could be granted or denied.
 *
 * @param [onPermissionGranted] invoked when the requested permission is granted
 * @param [onPermissionDenied] invoked when the request permission is denied
 */
fun Fragment.registerForPermissionResult(
    onPermissionGranted: (String) -> Unit,
    onPermissionDenied: (String) -> Unit,
): ActivityResultLauncher<Array<String>> {
    // Each permission triggers exactly one of the two callbacks, so a request for three
    // permissions makes three calls in total.
    return registerForPermissionResult { permissionsResult ->
        permissionsResult.requestedPermissions.forEach { permission ->
            if (isPermissionGranted(permission)) {
                onPermissionGranted(permission)
            } else {
                onPermissionDenied(permission)
            }
        }
    }
}

/**
 * Launches an activity with a set of Android permissions
 *
 * @param [permission] set of Android permissions on strings
 */
fun ActivityResultLauncher<Array<String>>.launch(permission: Set<String>) {
    // Launching with an empty set requests nothing, and duplicates were already collapsed by the
    // Set.
    launch(permission.toTypedArray())
}

/**
 * Launches an activity with one Android permission
 *
 * @param [permission] Android permissions
 */
fun ActivityResultLauncher<Array<String>>.launch(permission: String) {
    // A single permission is wrapped as a one-element set, so both launch overloads share one
    // path.
    launch(setOf(permission))
}
