/*
 * One-shot effects for confirm pickup. MoveToLocation carries a Location, EnableLocation carries a
 * ResolvableApiException, and AllowLocation carries nothing; the view gets them through
 * handleEffect.
 */
package com.ixbevex.courier.presentation.confirmpickup

import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.universalcore.entity.exception.ResolvableApiException

sealed interface Effect {
    data class MoveToLocation(
            val location: Location
    ) : Effect
    object AllowLocation: Effect
    data class EnableLocation(
            val error: ResolvableApiException
    ) : Effect
}
