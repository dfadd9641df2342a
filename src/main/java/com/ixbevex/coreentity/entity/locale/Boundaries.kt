/*
 * Serializable boundaries: included and excluded groups, each an ordered list of Locations.
 */
package com.ixbevex.coreentity.entity.locale

import com.ixbevex.coreentity.entity.geo.Location
import java.io.Serializable

data class Boundaries(
    val included: List<List<Location>>,
    val excluded: List<List<Location>>
) : Serializable
