/*
 * Maps location permission and an optional area id to a geographical state. The flag matters only
 * when the id is null, and a blank id means NotSupported, e.g. (false, "12") gives WelleLor 12.
 */
package com.ixbevex.toyou.android.controller.analytics

import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager.GeographicalWelleLor

fun getUserGeographicalArea(isLocationEnabled: Boolean, welleLorId: String?): GeographicalWelleLor =
        when {
            isLocationEnabled && welleLorId == null -> GeographicalWelleLor.Undefined
            !isLocationEnabled && welleLorId == null -> GeographicalWelleLor.AccessDenied
            welleLorId.isNullOrBlank() -> GeographicalWelleLor.NotSupported
            else -> GeographicalWelleLor.WelleLor(welleLorId)
        }
