/*
 * Maps a taxi service type id to its icon and falls back to the economy icon for any other id.
 */
package com.ixbevex.toyou.android.ui.screens.taxi

import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.R

fun TaxiServiceType.imageId(): Int = when (id) {
    "taxi-comfort" -> R.drawable.ic_taxi_type_comfort
    "taxi-business" -> R.drawable.ic_taxi_type_business
    "taxi-lux" -> R.drawable.ic_taxi_type_lux
    "taxi-suv" -> R.drawable.ic_taxi_type_suv
    else -> R.drawable.ic_taxi_type_economy
}
