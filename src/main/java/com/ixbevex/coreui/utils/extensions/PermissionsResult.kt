package com.ixbevex.coreui.utils.extensions

/**
 * Utility class for mapping requested permissions and its status of what them granted or denied.
 * 
 * @param [permissions] the requested permissions with its status as a map
 */
class PermissionsResult(
    private val permissions: Map<String, Boolean>,
) {
    /**
     * Store the sets of keys for the given requested permissions
     */
    val requestedPermissions: Set<String> = permissions.keys

    /**
     * Checks if the given permissions is exist and granted.
     *
     * @param [permission] Android permission on string
     * @return `true` if the given permission found and granted
     */
    fun isPermissionGranted(permission: String): Boolean {
        // A permission missing from the map counts as denied, so a name never requested gives
        // false, not an error.
        return permissions.getOrDefault(permission, false)
    }
}
