package com.ixbevex.toyou.android.controller.analytics

import org.json.JSONException

interface AnalyticsManager {

    fun setProfile(profile: AnalyticsProfile)

    @Throws(JSONException::class)
    fun setCurrentWelleLorId(id: String)

    fun setGeographicalWelleLor(welleLor: GeographicalWelleLor)

    fun setSessionParameters()

    fun logout()

    fun flush()


    /**
     * Location-derived operation area reported to analytics; the three objects become fixed labels
     * and WelleLor carries the area id.
     */
    sealed class GeographicalWelleLor {
        object NotSupported : GeographicalWelleLor()
        object Undefined : GeographicalWelleLor()
        object AccessDenied : GeographicalWelleLor()
        data class WelleLor(val id: String) : GeographicalWelleLor()
    }
}
