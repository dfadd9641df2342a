/*
 * Holds one parsed address place; the five text fields may be absent, while both coordinates are
 * required.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress.migration

internal class PreferencesAddressPlace(
    val name: String? = null,
    val address: String? = null,
    val apartment: String? = null,
    val userNote: String? = null,
    val placeId: String? = null,

    val locationLat: Double,
    val locationLon: Double
)
