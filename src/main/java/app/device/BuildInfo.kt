/*
 * Exposes the device's Android release string and SDK level for callers.
 */
package app.device

import android.os.Build

object BuildInfo {
    fun getRelease(): String = Build.VERSION.RELEASE
    fun getSdkInt(): Int = Build.VERSION.SDK_INT
}
