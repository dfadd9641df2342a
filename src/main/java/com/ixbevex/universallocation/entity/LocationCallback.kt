/*
 * Base class for location listeners whose equality and hash follow a random per-instance id, so
 * two separate instances stay distinct as set members or map keys.
 */
package com.ixbevex.universallocation.entity

import android.location.Location
import java.util.UUID

abstract class LocationCallback {
    private val uniqueId = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean =
        this === other || (other is LocationCallback && this.uniqueId == other.uniqueId)

    override fun hashCode(): Int = uniqueId.hashCode()

    abstract fun onLocation(location: Location)
}
