package com.ixbevex.universalcore.entity.service

/**
 * Context.getMobileService returns GMS for every context.
 */
enum class MobileServices {
    GMS,
    HMS,
}
