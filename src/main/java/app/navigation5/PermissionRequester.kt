/*
 * Answers permission checks and requests for the RemoteConfig interface against an activity bound
 * from outside. Until bindActivity runs, isEnabled and isOverridden throw IllegalStateException,
 * while addListener reports a failure Result. A request stores a one-shot callback, which the code
 * receiving the permission result reaches through getPendingCallback.
 */
package app.navigation5

import androidx.fragment.app.FragmentActivity
import app.card.PermissionsResult
import app.card.requestPermissions
import app.media.strip.RemoteConfig
import app.result.ResultLauncher

class PermissionRequester : RemoteConfig {
    /**
     * This holds one request at a time. A second addListener call before the result arrives
     * replaces the first callback.
     */
    private var pendingCallback: ((PermissionsResult) -> Unit)? = null
    private var activity: FragmentActivity? = null
    private var resultLauncher: ResultLauncher? = null

    override fun addListener(
        permission: String,
        callback: (Result<Boolean>) -> Unit,
    ) {
        // The stored callback clears itself after running, so getPendingCallback returns null once
        // the result has been handled.
        pendingCallback = { permissionsResult ->
            callback(
                Result.success(
                    permissionsResult.isGranted(permission)
                )
            )
            pendingCallback = null
        }

        val launcher = resultLauncher
        if (launcher != null) {
            launcher.requestPermissions(permission)
        } else {
            // The callback was already stored before this branch, so getPendingCallback still
            // returns it until a result arrives or a new request replaces it.
            callback(Result.failure(Exception("Activity context is not attached")))
        }
    }

    override fun isEnabled(permission: String): Boolean {
        // The code compares against 0, which is PackageManager.PERMISSION_GRANTED.
        return androidx.core.content.ContextCompat.checkSelfPermission(
            activity ?: error("Activity context is not attached"), permission
        ) == 0
    }

    override fun isOverridden(permission: String): Boolean {
        return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
            activity ?: error("Activity context is not attached"),
            permission
        )
    }

    fun bindActivity(activity: FragmentActivity, resultLauncher: ResultLauncher) {
        this.activity = activity
        this.resultLauncher = resultLauncher
    }

    /**
     * After this call, checks throw and requests fail until the next bindActivity. Any pending
     * callback is kept.
     */
    fun unbindActivity() {
        activity = null
        resultLauncher = null
    }

    fun getPendingCallback(): ((PermissionsResult) -> Unit)? = pendingCallback

    private companion object
}
