package com.ixbevex.more.ui.city.delegates

/**
 * Single marker in the mixed city list; no delegate here claims it.
 */
object CityLoadingItem
