/*
 * Short names for Google location classes and for no-argument callbacks that return nothing.
 */
package com.ixbevex.universalmap

typealias FusedLocationProviderClient = com.google.android.gms.location.FusedLocationProviderClient
typealias LocationRequest = com.google.android.gms.location.LocationRequest
typealias Function = () -> Unit
