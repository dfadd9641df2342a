/*
 * Holds a guest-mode address read from the old JSON preference, before conversion to protobuf.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress.migration

internal class PreferencesGuestModeAddress(
    val name: String,
    val type: PreferencesType,
    val welleLorId: String,
    val welleLorName: String,
    val addressPlace: PreferencesAddressPlace
)
