package com.ixbevex.coreentity.entity.appinfo

/**
 * The URI scheme the app's deep links and payment redirects use, without "://".
 */
data class UriAppScheme(
    val value: String
)
