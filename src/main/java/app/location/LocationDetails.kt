/*
 * Immutable country and place pair that supports Java serialization.
 */
package app.location

import java.io.Serializable

data class LocationDetails(val country: String, val place: String): Serializable
