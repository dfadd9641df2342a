/*
 * Declares a check of whether a Location lies within a WelleLor.
 */
package com.ixbevex.core.model.utils

import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor

interface LocationHelper {

    fun isLocationInWelleLor(location: Location, welleLor: WelleLor): Boolean
}
