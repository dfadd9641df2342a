package com.ixbevex.more.ui.city.delegates

/**
 * Single marker in the mixed city list; CityLoadingDelegate shows it as a placeholder row.
 */
object CityLoadingItem
