/*
 * Reports, for GPS, network location, location in general and BLE, whether each is present and
 * whether each is usable.
 */
package com.ixbevex.universallocation.entity

data class LocationSettingsStates(
    val isGpsUsable: Boolean,
    val isGpsPresent: Boolean,
    val isNetworkLocationUsable: Boolean,
    val isNetworkLocationPresent: Boolean,
    val isLocationUsable: Boolean,
    val isLocationPresent: Boolean,
    val isBleUsable: Boolean,
    val isBlePresent: Boolean,
)
