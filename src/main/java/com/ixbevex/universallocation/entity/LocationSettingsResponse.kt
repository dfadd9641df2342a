/*
 * Wraps the LocationSettingsStates given as the result of a settings check.
 */
package com.ixbevex.universallocation.entity

data class LocationSettingsResponse(
    val locationSettingsStates: LocationSettingsStates,
)
