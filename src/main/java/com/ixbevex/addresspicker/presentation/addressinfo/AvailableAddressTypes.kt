/*
 * Holds the favorite types to offer and, when none are given, defaults to HOME, WORK and OTHER in
 * that order.
 */
package com.ixbevex.addresspicker.presentation.addressinfo

import app.availability.LocationSelection

class AvailableAddressTypes(
    val listOfAvailableTypes: List<LocationSelection.SavedLocation.FavoriteType> = listOf(
        LocationSelection.SavedLocation.FavoriteType.HOME,
        LocationSelection.SavedLocation.FavoriteType.WORK,
        LocationSelection.SavedLocation.FavoriteType.OTHER,
    ),
)
