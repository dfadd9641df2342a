/*
 * Holds at most one activity result launcher through a weak reference, so this holder does not
 * keep the launcher alive. Setting or clearing a launcher first clears the old reference.
 */
package app.core.args

import androidx.activity.result.ActivityResultLauncher
import java.lang.ref.WeakReference

class LauncherHolder {
    private var launcherRef: WeakReference<ActivityResultLauncher<*>>? = null

    fun clearLauncher() {
        launcherRef?.clear()
        launcherRef = null
    }

    fun setLauncher(launcher: ActivityResultLauncher<*>) {
        launcherRef?.clear()
        launcherRef = WeakReference(launcher)
    }
}
