/*
 * Holds a geographic point as latitude and longitude, plus a zoom level.
 */
package com.ixbevex.chat.domain.entity.content

data class LocationContent(
    val latitude: Double,
    val longitude: Double,
    val zoom: Float
)
