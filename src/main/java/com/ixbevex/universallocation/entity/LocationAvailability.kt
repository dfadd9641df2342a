/*
 * Wraps a single flag that reports whether location is available.
 */
package com.ixbevex.universallocation.entity

data class LocationAvailability(val isLocationAvailable: Boolean)
