/*
 * Serializable address suggestion with name, address, integer distance and place ID.
 */
package com.ixbevex.coreentity.entity.geo

import java.io.Serializable

data class AddressPrediction (
    val name: String,
    val address: String,
    val distance: Int,
    val placeId: String
) : Serializable
