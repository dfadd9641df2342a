/*
 * Checks and requests runtime permissions for the chat media code through an activity that must be
 * attached first. Every check throws and every request fails until attachActivityContext is
 * called, and again after detachActivityContext.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation

import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.ixbevex.chat.ui.newmessage.media.PermissionResolver
import com.ixbevex.coreui.utils.extensions.PermissionsResult
import com.ixbevex.coreui.utils.extensions.launch

import kotlin.Result
import kotlin.Unit

class ChatPermissionResolver : PermissionResolver {

    private var activity: FragmentActivity? = null
    /**
     * Set for each request and cleared after one use. Nothing in this class invokes it, so the
     * launcher's result handler must call it.
     */
    var resultCallback: ((PermissionsResult) -> Unit)? = null
        private set
    private var resultLauncher: ActivityResultLauncher<Array<String>>? = null

    fun attachActivityContext(activity: FragmentActivity, resultLauncher: ActivityResultLauncher<Array<String>>) {
        this.activity = activity
        this.resultLauncher = resultLauncher
    }

    fun detachActivityContext() {
        this.activity = null
        this.resultLauncher = null
    }

    override fun isGranted(permission: String): Boolean {
        return activity?.let { activity ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }?: error("Activity context is not attached")
    }

    /**
     * A second request made before the first result arrives overwrites the pending callback, so
     * only the latest caller is answered.
     */
    override fun requestPermission(permission: String, callback: (Result<Boolean>) -> Unit) {
        resultCallback = {
            callback(Result.success(it.isPermissionGranted(permission)))
            resultCallback = null
        }

        // Without a launcher, the callback gets a failure at once instead of waiting for a result.
        resultLauncher?.launch(permission)?: callback(Result.failure(Exception("Activity context is not attached")))
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return activity?.let { activity ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }?: error("Activity context is not attached")
    }
}
