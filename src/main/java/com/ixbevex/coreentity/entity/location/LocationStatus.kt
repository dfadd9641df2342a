/*
 * Location permission state: either denied, or allowed with a flag for precise accuracy.
 */
package com.ixbevex.coreentity.entity.location

sealed interface LocationStatus {
    object Denied : LocationStatus
    data class Allowed(val isPrecise: Boolean) : LocationStatus
}
