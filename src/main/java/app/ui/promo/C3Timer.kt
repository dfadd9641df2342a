/*
 * Module-internal timer: required text attributes and a nullable Long end value.
 */
package app.ui.promo

import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes

internal data class C3Timer(
    val timerEnd: Long?,
    val textAttributes: C3TextAttributes
)
