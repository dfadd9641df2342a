package com.ixbevex.coredi

import javax.inject.Qualifier

/**
 * Qualifier separating the Google geo API base URL (autocomplete, place details, geocoding, static
 * maps) from other injected strings.
 */
@Qualifier
annotation class GoogleGeoApiUrl
