/*
 * Wraps a permission grant map; permissions missing from it count as not granted.
 */
package app.card

class PermissionsResult(private val permissionMap: Map<String, Boolean>) {
    val permissionNames = permissionMap.keys
    fun isGranted(permission: String): Boolean = permissionMap.getOrDefault(permission, false)

}
