/*
 * Checks and requests runtime permissions, and requestPermission reports its outcome through a
 * Result callback.
 */
package com.ixbevex.chat.ui.newmessage.media

interface PermissionResolver {

    fun isGranted(permission: String): Boolean

    fun shouldShowRequestPermissionRationale(permission: String): Boolean

    fun requestPermission(permission: String, callback: (result: Result<Boolean>) -> Unit)
}
