/*
 * Builds location and location-settings providers from a Context and returns Gms implementations
 * behind the FusedLocationProvider and LocationSettingsProvider interfaces; each call constructs a
 * new provider, so a caller that needs one instance must keep it.
 */
package com.ixbevex.universallocation

import android.content.Context
import com.ixbevex.universallocation.model.data.FusedLocationProvider
import com.ixbevex.universallocation.model.data.GmsFusedLocationProvider
import com.ixbevex.universallocation.model.data.GmsLocationSettingsProvider
import com.ixbevex.universallocation.model.data.LocationSettingsProvider

object LocationServices {
    fun getFusedLocationProvider(context: Context): FusedLocationProvider =
        GmsFusedLocationProvider(context)

    fun getLocationSettingsProvider(context: Context): LocationSettingsProvider =
        GmsLocationSettingsProvider(context)


}
