package com.ixbevex.corestorageimpl.model.wellelor.migration

/**
 * One point as read from the SharedPreferences JSON, before conversion to proto.
 */
internal class PreferencesLocation(
    val lat: Double,
    val lon: Double
)
