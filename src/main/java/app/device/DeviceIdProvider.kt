/*
 * Returns the device's Settings.Secure ANDROID_ID value, read through the context's content
 * resolver.
 */
package app.device

import android.content.Context
import android.provider.Settings

class DeviceIdProvider(private val context: Context) {
    fun getAndroidId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
