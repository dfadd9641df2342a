package app.core.args

import f.d_2
import java.lang.ref.WeakReference

class LauncherHolder {
    /**
     * Weak reference, so holding a launcher here does not keep it from being garbage collected.
     */
    private var launcherRef: WeakReference<d_2<*>>? = null

    fun clearLauncher() {
        launcherRef?.clear()
        launcherRef = null
    }

    fun setLauncher(launcher: d_2<*>) {
        launcherRef?.clear()
        launcherRef = WeakReference(launcher)
    }
}
