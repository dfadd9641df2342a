/*
 * Holds an application-wide weak reference to one activity result launcher, so other code can
 * reach it without keeping its owner alive.
 */
package com.ixbevex.coreui.utils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ixbevex.coredi.scope.ApplicationScope
import java.lang.ref.WeakReference
import javax.inject.Inject

@ApplicationScope
class SmsRetrieverActivityLauncherManager @Inject constructor() {
    private var _activityResultLauncher: WeakReference<ActivityResultLauncher<Intent>>? = null
    /**
     * Null before any set, after clear, or once the launcher is garbage collected.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent>?
        get() = _activityResultLauncher?.get()

    fun setActivityResultLauncher(launcher: ActivityResultLauncher<Intent>) {
        _activityResultLauncher?.clear()
        _activityResultLauncher = WeakReference(launcher)
    }

    fun clear() {
        _activityResultLauncher?.clear()
        _activityResultLauncher = null
    }
}
