package com.ixbevex.universalmap.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map in degrees, independent of the map provider; the provider classes copy it into
 * their own LatLng type.
 */
@Parcelize
data class LatLng(
    val latitude: Double,
    val longitude: Double
) : Parcelable
