/*
 * Serializable pair of country and place strings describing a location.
 */
package com.ixbevex.coreentity.entity.geo

import java.io.Serializable

data class LocationDetails(
    val country: String,
    val place: String
): Serializable
