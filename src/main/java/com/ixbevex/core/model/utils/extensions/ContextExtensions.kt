/*
 * Reports whether device location is switched on, using LocationManager from API 28 and the secure
 * LOCATION_MODE setting on older versions.
 */
package com.ixbevex.core.model.utils.extensions

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

val Context.isLocationEnabled: Boolean
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The !! throws a NullPointerException if no LocationManager is returned.
        ContextCompat.getSystemService(this, LocationManager::class.java)!!.isLocationEnabled
    } else {
        // This is Deprecated in API 28
        val mode = try {
            Settings.Secure.getInt(this.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            // A missing setting counts as off, so the property is false.
            Settings.Secure.LOCATION_MODE_OFF
        }
        mode != Settings.Secure.LOCATION_MODE_OFF
    }
